package com.veldelix.free.hookup.dating.mingle.tingle;

/**
 * The data entity of the Grid View.
 * It has data members for application logo and label
 */
public class RowItem {

    private int appPic;
    private String appText;

    /**
     * imageId is a drawable resource id, or -1 when appPicsArray lacks an entry.
     */
    public RowItem(int imageId, String desc) {
        this.appPic = imageId;
        this.appText = desc;
    }

    public int getAppPic() {
        return appPic;
    }

    public String getAppText() {
        return appText;
    }

}
