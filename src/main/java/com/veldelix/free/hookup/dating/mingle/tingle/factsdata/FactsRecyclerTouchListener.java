/*
 * A single GestureDetector turns raw touches on a RecyclerView into row taps and row long presses
 * for a ClickListener. Taps are caught in onInterceptTouchEvent, which feeds each event to the
 * detector and calls onClick when it answers true. Long presses arrive through the detector's own
 * onLongPress, which finds the row under the press itself. Both report the row view under the
 * event's coordinates together with its adapter position.
 */
package com.veldelix.free.hookup.dating.mingle.tingle.factsdata;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * FactsRecyclerTouchListener
 *
 * Turns a tap on a row of the RecyclerView into ClickListener.onClick, and a long press on a
 * row into ClickListener.onLongClick, each with the row's view and adapter position.
 */

public class FactsRecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector gestureDetector;
    private ClickListener clickListener;

    /**
     * Receives the taps and long presses on the rows
     */
    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    public FactsRecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
        this.clickListener = clickListener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector's onTouchEvent answer true for the up event
                // that ends a single tap, which is the answer onInterceptTouchEvent checks for.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && clickListener != null) {
                    // The position can be RecyclerView.NO_POSITION (-1) when the row's data is
                    // changing in the adapter.
                    clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Every event of a gesture on a row goes through the detector; it answers true once the
        // gesture is a single tap.
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // Because of the short-circuit, the detector sees an event only when a row lies under it
        // and a listener is set, so touches in the gaps between rows never reach it.
        if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
            clickListener.onClick(child, rv.getChildAdapterPosition(child));
        }
        // Returning false never claims the gesture, so the RecyclerView does not route it to
        // onTouchEvent below and keeps scrolling and dispatching to its rows as usual.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
