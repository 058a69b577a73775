/*
 * Tracks swipe state for RecyclerView rows, doing all the work in bindView because initialize and
 * updateConvertView do nothing here. A row's SwipeLayout tag under its layout id tells a first
 * bind from a rebind. A first bind attaches new listeners and records the layout in mShownLayouts.
 * A rebind only moves the existing listeners to the new position.
 */
package com.albelix.swipe.implments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.albelix.swipe.SwipeLayout;

public class SwipeItemRecyclerMangerImpl extends SwipeItemMangerImpl {

    protected RecyclerView.Adapter mAdapter;

    public SwipeItemRecyclerMangerImpl(RecyclerView.Adapter adapter) {
        super(adapter);
        mAdapter = adapter;
    }

    @Override
    public void initialize(View target, int position) {
        // Do nothing, binding is handled in bindView().
    }

    @Override
    public void updateConvertView(View target, int position) {
        // Do nothing, binding is handled in bindView().
    }

    @Override
    public void bindView(View view, int position) {
        int resId = getSwipeLayoutId(position);
        // A listener is built on every call but used only on the first bind.
        OnLayoutListener onLayoutListener = new OnLayoutListener(position);
        SwipeLayout swipeLayout = view.findViewById(resId);
        if (swipeLayout == null) {
            throw new IllegalStateException("can not find SwipeLayout in target view");
        }
        // A null tag means this view has never been set up. Without this check every rebind would
        // add another pair of listeners to the same layout.
        if(swipeLayout.getTag(resId) == null) {
            SwipeMemory swipeMemory = new SwipeMemory(position);
            swipeLayout.addSwipeListener(swipeMemory);
            swipeLayout.addOnLayoutListener(onLayoutListener);
            swipeLayout.setTag(resId, new ValueBox(position, swipeMemory, onLayoutListener));
            mShownLayouts.add(swipeLayout);
        }
        else {
            ValueBox valueBox = (ValueBox) swipeLayout.getTag(resId);
            valueBox.swipeMemory.setPosition(position);
            valueBox.onLayoutListener.setPosition(position);
            valueBox.position = position;
        }
    }
}
