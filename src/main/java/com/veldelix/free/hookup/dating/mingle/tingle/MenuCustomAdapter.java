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
 * The adapter of the menu grid: one cell, an icon over its label, for each MenuRowItem.
 */
public class MenuCustomAdapter extends BaseAdapter {

    private Context context;
    private List<MenuRowItem> rowItems;

    public MenuCustomAdapter(Context context, List<MenuRowItem> rowItems) {
        this.context = context;
        this.rowItems = rowItems;
    }

    @Override
    public int getCount() {
        return rowItems.size();
    }

    /**
     * Returns the MenuRowItem itself; the grid's click listener casts it.
     */
    @Override
    public Object getItem(int position) {
        return rowItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.grid_cell, parent, false);
        }
        MenuRowItem item = rowItems.get(position);
        ((ImageView) convertView.findViewById(R.id.cellIcon)).setImageResource(item.getMenuPic());
        ((TextView) convertView.findViewById(R.id.cellLabel)).setText(item.getMenuLabel());
        return convertView;
    }
}
