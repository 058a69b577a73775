/*
 * Tracks which rows of an adapter are open, by position, for an adapter checked to implement
 * SwipeAdapterInterface. Single mode keeps one position in mOpenPosition, and Multiple mode keeps
 * a set in mOpenPositions. Each mode ignores the other's holder, and setMode clears both. openItem
 * and closeItem change the stored state and then refresh the adapter. Per row, OnLayoutListener
 * pushes the stored state into the view after layout without callbacks, while SwipeMemory writes
 * the user's swipes back into the state. mShownLayouts is only read, removed from and cleared
 * here.
 */
package com.albelix.swipe.implments;

import android.view.View;
import android.widget.BaseAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.albelix.swipe.SimpleSwipeListener;
import com.albelix.swipe.SwipeLayout;
import com.albelix.swipe.interfaces.SwipeAdapterInterface;
import com.albelix.swipe.interfaces.SwipeItemMangerInterface;
import com.albelix.swipe.util.Attributes;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/*
 * keeps which swipe rows of an adapter are open by position, so a recycled row view shows the state of the
 * row it now holds. In Single mode opening a row closes the others.
 */
public abstract class SwipeItemMangerImpl implements SwipeItemMangerInterface {

    public static final int INVALID_POSITION = -1;

    /**
     * Single until setMode is called.
     */
    private Attributes.Mode mode = Attributes.Mode.Single;

    /**
     * The one open row in Single mode, or INVALID_POSITION when none is open.
     */
    protected int mOpenPosition = INVALID_POSITION;
    protected Set<Integer> mOpenPositions = new HashSet<>();
    /**
     * Acted on directly by closeAllExcept, closeAllItems and getOpenLayouts.
     */
    protected Set<SwipeLayout> mShownLayouts = new HashSet<>();

    /**
     * Either a BaseAdapter or a RecyclerView.Adapter; notifyDataSetChanged picks the call by its
     * type.
     */
    protected Object adapter;

    public SwipeItemMangerImpl(BaseAdapter adapter) {
        // Because of this check, the cast in getSwipeLayoutId cannot fail.
        if (adapter == null || !(adapter instanceof SwipeAdapterInterface)) {
            throw new IllegalArgumentException("adapter should implement the SwipeAdapterInterface");
        }
        this.adapter = adapter;
    }

    public SwipeItemMangerImpl(RecyclerView.Adapter adapter) {
        if (adapter == null || !(adapter instanceof SwipeAdapterInterface)) {
            throw new IllegalArgumentException("adapter should implement the SwipeAdapterInterface");
        }
        this.adapter = adapter;
    }

    public int getSwipeLayoutId(int position) {
        return ((SwipeAdapterInterface) adapter).getSwipeLayoutResourceId(position);
    }

    public abstract void initialize(View target, int position);

    public abstract void updateConvertView(View target, int position);

    public abstract void bindView(View target, int position);

    @Override
    public Attributes.Mode getMode() {
        return mode;
    }

    @Override
    public void setMode(Attributes.Mode mode) {
        // No row's state survives a change of mode. Views are not closed here.
        this.mode = mode;
        mOpenPositions.clear();
        mShownLayouts.clear();
        mOpenPosition = INVALID_POSITION;
    }

    @Override
    public void openItem(int position) {
        if (mode == Attributes.Mode.Multiple) {
            // Being a set, opening a position that is already open changes nothing.
            mOpenPositions.add(position);
        } else {
            // Replaces the previous row; that row's view shows closed once its layout listener
            // runs again.
            mOpenPosition = position;
        }
        notifyDataSetChanged();
    }

    @Override
    public void closeItem(int position) {
        if (mode == Attributes.Mode.Multiple) {
            // Set.remove takes an Object, so the int is boxed and removes that value.
            mOpenPositions.remove(position);
        } else if (mOpenPosition == position) {
            mOpenPosition = INVALID_POSITION;
        }
        notifyDataSetChanged();
    }

    @Override
    public void closeAllExcept(SwipeLayout layout) {
        // Only views are closed here. Stored positions change through each layout's
        // SwipeMemory.onClose, and only layouts that were open fire it.
        for (SwipeLayout s : mShownLayouts) {
            if (s != layout) {
                s.close();
            }
        }
    }

    @Override
    public void closeAllItems() {
        // State is cleared first, so the onClose callbacks that follow find nothing to remove.
        if (mode == Attributes.Mode.Multiple) {
            mOpenPositions.clear();
        } else {
            mOpenPosition = INVALID_POSITION;
        }
        for (SwipeLayout s : mShownLayouts) {
            s.close();
        }
    }

    @Override
    public void removeShownLayouts(SwipeLayout layout) {
        mShownLayouts.remove(layout);
    }

    @Override
    public List<Integer> getOpenItems() {
        if (mode == Attributes.Mode.Multiple) {
            // A copy, in HashSet order rather than sorted.
            return new ArrayList<>(mOpenPositions);
        }
        List<Integer> open = new ArrayList<>();
        if (mOpenPosition != INVALID_POSITION) {
            open.add(mOpenPosition);
        }
        return open;
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        // Taken from each shown view's own status rather than from the stored positions.
        List<SwipeLayout> open = new ArrayList<>();
        for (SwipeLayout s : mShownLayouts) {
            if (s.getOpenStatus() == SwipeLayout.Status.Open) {
                open.add(s);
            }
        }
        return open;
    }

    @Override
    public boolean isOpen(int position) {
        if (mode == Attributes.Mode.Multiple) {
            return mOpenPositions.contains(position);
        }
        return mOpenPosition == position;
    }

    private void notifyDataSetChanged() {
        if (adapter instanceof BaseAdapter) {
            ((BaseAdapter) adapter).notifyDataSetChanged();
        } else {
            ((RecyclerView.Adapter) adapter).notifyDataSetChanged();
        }
    }

    /**
     * Groups the two listeners of one row with the position they serve.
     */
    class ValueBox {
        OnLayoutListener onLayoutListener;
        SwipeMemory swipeMemory;
        int position;

        ValueBox(int position, SwipeMemory swipeMemory, OnLayoutListener onLayoutListener) {
            this.swipeMemory = swipeMemory;
            this.onLayoutListener = onLayoutListener;
            this.position = position;
        }
    }

    // after a (recycled) row is laid out, show the state remembered for the position it now holds
    class OnLayoutListener implements SwipeLayout.OnLayout {

        private int position;

        OnLayoutListener(int position) {
            this.position = position;
        }

        /**
         * Lets one listener follow a recycled view to the position it now holds.
         */
        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onLayout(SwipeLayout v) {
            if (isOpen(position)) {
                // Neither smooth nor notified, so the view jumps into place. No SwipeMemory
                // callback fires, so restoring never changes the stored state or closes other
                // rows.
                v.open(false, false);
            } else {
                v.close(false, false);
            }
        }
    }

    // remembers the rows the member opens and closes
    class SwipeMemory extends SimpleSwipeListener {

        private int position;

        SwipeMemory(int position) {
            this.position = position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClose(SwipeLayout layout) {
            // Only a finished close is recorded; onStartClose is left empty.
            if (mode == Attributes.Mode.Multiple) {
                mOpenPositions.remove(position);
            } else if (mOpenPosition == position) {
                mOpenPosition = INVALID_POSITION;
            }
        }

        @Override
        public void onStartOpen(SwipeLayout layout) {
            // Other rows start closing as soon as this one begins to open.
            if (mode == Attributes.Mode.Single) {
                closeAllExcept(layout);
            }
        }

        @Override
        public void onOpen(SwipeLayout layout) {
            if (mode == Attributes.Mode.Multiple) {
                mOpenPositions.add(position);
            } else {
                // Any other shown layout still open is closed again; then this position becomes
                // the one open row.
                closeAllExcept(layout);
                mOpenPosition = position;
            }
        }
    }
}
