/*
 * Supplies RecyclerView rows for a list of FactsRowItem objects. Each row is inflated from
 * facts_list_view, and its holder's fact text, category and network image are filled from the item
 * at that position. The adapter keeps the list reference it is given, so FactsDataActivity appends
 * parsed items to that same list and then calls notifyDataSetChanged to show them.
 */
package com.veldelix.free.hookup.dating.mingle.tingle.factsdata;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.veldelix.free.hookup.dating.mingle.tingle.R;
import com.veldelix.free.hookup.dating.mingle.tingle.network.VolleySingleton;

import java.util.List;

/**
 * FactsAdapter
 *
 * This class facilitates the functioning of a RecyclerView
 */

public class FactsAdapter extends RecyclerView.Adapter<FactsAdapter.MyViewHolder>{
    private Context context;
    /**
     * This is the same list object the caller passed in, so items added to it appear once the
     * caller makes a notify call.
     */
    private List<FactsRowItem> factsList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView fact, factCategory;
        public NetworkImageView factPic;

        public MyViewHolder(View view) {
            super(view);
            factPic = (NetworkImageView) view.findViewById(R.id.factPic);
            fact = (TextView) view.findViewById(R.id.fact);
            factCategory = (TextView) view.findViewById(R.id.factCategory);
        }
    }

    public FactsAdapter(Context context, List<FactsRowItem> factsList) {
        this.context = context;
        this.factsList = factsList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself, while passing
        // parent still lets the row's layout params apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.facts_list_view, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        FactsRowItem item = factsList.get(position);

        holder.fact.setText(item.getFact());
        holder.factCategory.setText(item.getFactCategory());

        // Image fetching goes through the ImageLoader from VolleySingleton, the same singleton
        // both activities queue their requests on.
        ImageLoader mImageLoader = VolleySingleton.getInstance(context.getApplicationContext()).getImageLoader();

        holder.factPic.setImageUrl(item.getFactPicUrl(),mImageLoader);
    }

    @Override
    public int getItemCount() {
        return factsList.size();
    }

}
