/*
 * Tracks swipe state for the rows of a BaseAdapter-backed list. initialize runs on a newly created
 * row: it attaches a SwipeMemory and an OnLayoutListener to the row's SwipeLayout, stores them in
 * a ValueBox tagged on that layout, and records the layout in mShownLayouts. updateConvertView
 * runs on a recycled row and moves the stored listeners to the new position, so it needs
 * initialize to have run on that view first. bindView does nothing here.
 */
package com.albelix.swipe.implments;

import android.view.View;
import android.widget.BaseAdapter;

import com.albelix.swipe.SwipeLayout;

public class SwipeItemAdapterMangerImpl extends SwipeItemMangerImpl {

    protected BaseAdapter mAdapter;

    public SwipeItemAdapterMangerImpl(BaseAdapter adapter) {
        super(adapter);
        mAdapter = adapter;
    }

    @Override
    public void bindView(View view, int position) {
    }

    @Override
    public void initialize(View target, int position) {
        // The layout id can depend on the position, and the same id is used both to find the view
        // and as the tag key.
        int resId = getSwipeLayoutId(position);
        OnLayoutListener onLayoutListener = new OnLayoutListener(position);
        SwipeLayout swipeLayout = target.findViewById(resId);
        if (swipeLayout == null) {
            throw new IllegalStateException("can not find SwipeLayout in target view");
        }
        SwipeMemory swipeMemory = new SwipeMemory(position);
        swipeLayout.addSwipeListener(swipeMemory);
        swipeLayout.addOnLayoutListener(onLayoutListener);
        // The tag is keyed by resId so updateConvertView can find this box again when the view is
        // reused.
        swipeLayout.setTag(resId, new ValueBox(position, swipeMemory, onLayoutListener));
        mShownLayouts.add(swipeLayout);
    }

    @Override
    public void updateConvertView(View target, int position) {
        int resId = getSwipeLayoutId(position);
        SwipeLayout swipeLayout = target.findViewById(resId);
        if (swipeLayout == null) {
            throw new IllegalStateException("can not find SwipeLayout in target view");
        }
        // The cast assumes initialize already tagged this layout; on an untagged view valueBox is
        // null and the next line fails.
        ValueBox valueBox = (ValueBox) swipeLayout.getTag(resId);
        valueBox.swipeMemory.setPosition(position);
        valueBox.onLayoutListener.setPosition(position);
        valueBox.position = position;
    }
}
