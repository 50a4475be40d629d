/*
 * Binds each MenuRowItem to a grid_cell through GridCellAdapter, taking the cell's icon from the
 * item's menu picture and its label from the item's menu label.
 */
package com.veldelix.free.hookup.dating.mingle.tingle;

import android.content.Context;

import java.util.List;

/**
 * The adapter of the menu grid: one cell, an icon over its label, for each MenuRowItem.
 */
public class MenuCustomAdapter extends GridCellAdapter<MenuRowItem> {

    public MenuCustomAdapter(Context context, List<MenuRowItem> rowItems) {
        super(context, rowItems);
    }

    @Override
    protected int getPic(MenuRowItem item) {
        return item.getMenuPic();
    }

    @Override
    protected String getLabel(MenuRowItem item) {
        return item.getMenuLabel();
    }
}
