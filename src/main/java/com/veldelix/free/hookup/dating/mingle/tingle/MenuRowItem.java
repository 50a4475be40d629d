/*
 * Holds one front-menu cell: its label and the drawable resource id of its picture, where
 * FrontMenuActivity stores -1 for a missing icon entry.
 */
package com.veldelix.free.hookup.dating.mingle.tingle;

public class MenuRowItem {

    private String menuLabel;
    private int menuPic;

    public MenuRowItem(String menuLabel, int menuPic) {
        this.menuLabel = menuLabel;
        this.menuPic = menuPic;
    }

    public String getMenuLabel() {
        return menuLabel;
    }

    public void setMenuLabel(String menuLabel) {
        this.menuLabel = menuLabel;
    }

    public int getMenuPic() {
        return menuPic;
    }

    public void setMenuPic(int menuPic) {
        this.menuPic = menuPic;
    }
}
