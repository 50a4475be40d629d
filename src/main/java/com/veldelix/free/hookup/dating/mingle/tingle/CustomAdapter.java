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
 * The adapter of the dating apps grid: one cell, the app's logo over its label, for each RowItem.
 */
public class CustomAdapter extends BaseAdapter {

    private Context context;
    private List<RowItem> rowItems;

    public CustomAdapter(Context context, List<RowItem> rowItems) {
        this.context = context;
        this.rowItems = rowItems;
    }

    @Override
    public int getCount() {
        return rowItems.size();
    }

    /**
     * Returns the RowItem itself; the grid's click listener casts it to read its label.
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
        RowItem item = rowItems.get(position);
        ((ImageView) convertView.findViewById(R.id.cellIcon)).setImageResource(item.getAppPic());
        ((TextView) convertView.findViewById(R.id.cellLabel)).setText(item.getAppText());
        return convertView;
    }
}
