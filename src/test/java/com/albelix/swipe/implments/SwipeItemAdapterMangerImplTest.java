/*
 * Uses a three-row BaseAdapter whose getView builds SwipeLayout rows and hands them to
 * SwipeItemAdapterMangerImpl. New rows are initialized and recycled rows are rebound through
 * updateConvertView. The rows are never attached to a window, so each test measures and lays them
 * out by hand. The tests check that opening one row closes the other, and that a recycled view
 * shows the open state of the position it is bound to. They also check that a touch drag opens a
 * row.
 */
package com.albelix.swipe.implments;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.albelix.swipe.SwipeLayout;
import com.albelix.swipe.interfaces.SwipeAdapterInterface;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An open swipe row stays open when its view is recycled for it again; in single mode opening one closes the other; a finger drag opens a row. */
@RunWith(RobolectricTestRunner.class)
public class SwipeItemAdapterMangerImplTest {

    /**
     * Each row gets this id, and getSwipeLayoutResourceId returns the same one; the two are kept
     * equal.
     */
    private static final int SWIPE_ID = 0x7f0a0001;

    /** A list's adapter with a swipe row per position, as the app's swipe lists bind them. */
    static class Rows extends BaseAdapter implements SwipeAdapterInterface {
        /**
         * The manager is built with this adapter, so it works through the adapter's own methods.
         */
        final SwipeItemAdapterMangerImpl manager = new SwipeItemAdapterMangerImpl(this);
        final Activity activity;

        Rows(Activity activity) {
            this.activity = activity;
        }

        public int getSwipeLayoutResourceId(int position) {
            return SWIPE_ID;
        }

        public int getCount() {
            return 3;
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // A null convertView means a new row, which is initialized for its position; otherwise
            // the view is rebound to the new position.
            if (convertView == null) {
                SwipeLayout row = new SwipeLayout(activity);
                row.setId(SWIPE_ID);
                row.addView(new TextView(activity));
                row.addView(new TextView(activity));
                manager.initialize(row, position);
                return row;
            }
            manager.updateConvertView(convertView, position);
            return convertView;
        }
    }

    /**
     * requestLayout followed by measure and layout at 300x50 makes a rebound row apply its state,
     * since no window lays it out.
     */
    private static void layout(View row) {
        row.requestLayout();
        row.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 300, 50);
    }

    @Test
    public void openRowSurvivesRecyclingAndClosesTheOthers() {
        Rows rows = new Rows(Robolectric.buildActivity(Activity.class).setup().get());
        SwipeLayout first = (SwipeLayout) rows.getView(0, null, null);
        SwipeLayout second = (SwipeLayout) rows.getView(1, null, null);
        first.open(false, true);

        second.open(false, true);

        // Opening the second row closed the first.
        assertEquals(SwipeLayout.Status.Close, first.getOpenStatus());
        // getOpenItems lists open positions, so only position 1 remains.
        assertEquals(Arrays.asList(1), rows.manager.getOpenItems());
        // Reusing the open view for position 2, which is not open, shows it closed after layout.
        rows.getView(2, second, null);
        layout(second);
        assertEquals(SwipeLayout.Status.Close, second.getOpenStatus());
        // Rebinding the same view to position 1 reopens it, because the manager remembers position
        // 1 as open.
        rows.getView(1, second, null);
        layout(second);
        assertEquals(SwipeLayout.Status.Open, second.getOpenStatus());
    }

    private static void drag(View row, float fromX, float toX) {
        // Down, move and up at y=25, the middle of the 50 px row, at times 0, 50 and 100.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 25, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, toX, 25, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, toX, 25, 0));
    }

    @Test
    public void fingerDragOpensARowAndClosesTheOpenOne() {
        Rows rows = new Rows(Robolectric.buildActivity(Activity.class).setup().get());
        SwipeLayout first = (SwipeLayout) rows.getView(0, null, null);
        SwipeLayout second = (SwipeLayout) rows.getView(1, null, null);
        layout(first);
        layout(second);
        // Drags 200 px leftward across the 300 px row, from x=250 to x=50.
        drag(first, 250, 50);
        assertEquals(SwipeLayout.Status.Open, first.getOpenStatus());

        drag(second, 250, 50);

        assertEquals(SwipeLayout.Status.Open, second.getOpenStatus());
        assertEquals(SwipeLayout.Status.Close, first.getOpenStatus());
        // The drag left only position 1 open.
        assertEquals(Arrays.asList(1), rows.manager.getOpenItems());
    }
}
