/*
 * Fills a grid from a list, one grid_cell view per item, and leaves only the choice of icon and
 * label to subclasses through getPic and getLabel. The list is kept by reference, and getCount
 * reads its size on every call.
 */
package com.veldelix.free.hookup.dating.mingle.tingle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * The adapter of a grid whose cells are an icon over a label, one cell for each item.
 */
public abstract class GridCellAdapter<T> extends BaseAdapter {

    private Context context;
    private List<T> items;

    public GridCellAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Returns the item itself; the grids' click listeners cast it.
     */
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the ID, so IDs follow list order rather than identifying the
        // items themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell already has the grid_cell layout, so inflation happens only for a null
        // convertView. The icon and label are set again either way, so nothing from the cell's
        // previous item remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.grid_cell, parent, false);
        }
        T item = items.get(position);
        ((ImageView) convertView.findViewById(R.id.cellIcon)).setImageResource(getPic(item));
        ((TextView) convertView.findViewById(R.id.cellLabel)).setText(getLabel(item));
        return convertView;
    }

    /**
     * Must return a drawable resource ID, since getView passes it to setImageResource.
     */
    protected abstract int getPic(T item);

    protected abstract String getLabel(T item);
}
