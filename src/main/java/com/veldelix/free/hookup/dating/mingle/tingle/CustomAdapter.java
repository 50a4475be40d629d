/*
 * Binds each RowItem to a grid_cell through GridCellAdapter, taking the cell's icon from the
 * item's picture resource and its label from the item's app text.
 */
package com.veldelix.free.hookup.dating.mingle.tingle;

import android.content.Context;

import java.util.List;

/**
 * The adapter of the dating apps grid: one cell, the app's logo over its label, for each RowItem.
 */
public class CustomAdapter extends GridCellAdapter<RowItem> {

    public CustomAdapter(Context context, List<RowItem> rowItems) {
        super(context, rowItems);
    }

    @Override
    protected int getPic(RowItem item) {
        return item.getAppPic();
    }

    @Override
    protected String getLabel(RowItem item) {
        return item.getAppText();
    }
}
