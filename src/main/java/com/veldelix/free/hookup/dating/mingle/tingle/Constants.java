/*
 * Holds global values: two content addresses and the AppLink enum, which pairs each listed dating
 * app's display label with the Android package name that MainActivity opens. MainActivity turns a
 * tapped grid label into an AppLink constant name and looks it up with valueOf, so the constant
 * names must match the names it maps to exactly.
 */
package com.veldelix.free.hookup.dating.mingle.tingle;

/**
 * Contains Constants to be used Globally
 */
public class Constants {

    public static final String FACTS_URL = "http://content-host.example/dating/facts.json";
    public static final String GALLERY_URL = "http://content-host.example/dating/gallery.php";

    /**
     * Enum defined to store the app names and package names
     */
    public enum AppLink {

        /**
         * valueOf resolves these constant names, not the labels, so renaming a constant breaks the
         * lookup in MainActivity unless its label is mapped to the new name there.
         */
        Zoosk("Zoosk", "com.zoosk.zoosk"),
        /**
         * The label carries a trade mark sign, which MainActivity maps back to Match before the
         * lookup.
         */
        Match("Match\u2122", "com.match.android.matchmobile.asiapac"),
        OkCupid("OkCupid", "com.okcupid.okcupid"),
        Joyride("Joyride", "com.jaumo.casual"),
        Moco("Moco", "com.jnj.mocospace.android"),
        CMB("CMB", "com.coffeemeetsbagel"),
        Chispa("Chispa", "com.affinityapps.chispa"),
        HotorNot("Hot or Not", "com.hotornot.app"),
        BBW("BBW", "com.mason.wooplus"),
        Hinge("Hinge", "co.hinge.app"),
        FreeVeldeLix("Match with Singles", "dating.app.chat.flirt.wgbcv"),
        Clover("Clover", "co.clover.clover"),
        Hily("Hily", "com.hily.android"),
        eharmony("eharmony", "com.eharmony"),
        BlackPeopleMeet("Black People Meet", "com.peoplemedia.blackpeoplemeet"),
        Once("Once", "com.once.android"),
        Blendr("Blendr", "com.blendr.mobile"),
        FindRealLove("Find Real Love", "com.jaumo.prime"),
        Sudy("Sudy", "com.sudyapp"),
        Mingle2("Mingle2", "mingle.android.mingle2"),
        CougarDatingLife("Cougar Dating Life", "com.cougardating.olderwomendating"),
        StrangerChat("Stranger Chat", "net.mugcat.ranchat"),
        OurTime("OurTime", "com.peoplemedia.ourtime"),
        HookUpMessenger("Hook Up Messenger", "com.dating.apps.cupid"),
        BLK("BLK", "com.affinityapps.blk"),
        FastMeet("FastMeet", "com.wildec.fastmeet"),
        MatchLatino("Match.com Latino", "com.match.android.matchmobile.asiapac"),
        BeWild("BeWild", "com.bewild.dating.android"),
        YoCutie("YoCutie", "de.appfiction.yocutiegoogle"),
        SugarMommas("Sugar Mommas", "com.wSugarMommasDating_4791482");

        /**
         * Display label; getLink is the only accessor, so lookups go by constant name rather than
         * by this text.
         */
        private String appText;
        private String link;

        AppLink(String appText, String link) {
            this.appText = appText;
            this.link = link;
        }

        /**
         * Returns the package name that MainActivity.openApp launches or looks up on the store.
         */
        public String getLink() {
            return link;
        }
    }

}
