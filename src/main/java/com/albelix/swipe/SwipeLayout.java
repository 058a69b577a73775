/*
 * status is the only record of open or closed, and placeSurface turns it into the surface's
 * translation. onInterceptTouchEvent runs every event through onTouchEvent, and takes the gesture
 * from the children once a horizontal drag passes the touch slop. While dragging, the surface's
 * translationX stays between minus the bottom view's width and 0. On release, open or close snaps
 * it and sets status. Swipe listeners are called only when status really changes, while layout
 * listeners run after every layout so a recycled row can be reset.
 */
package com.albelix.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/*
 * a list row whose top (last) child slides left to show the view under it (the first child), e.g. a cancel button.
 * Listeners hear it open and close; layout listeners are told after each layout (list rows are recycled).
 */
public class SwipeLayout extends FrameLayout {

    /**
     * Changed only by open and close; dragging moves the surface without changing it.
     */
    public enum Status {
        Open, Close
    }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    public interface OnLayout {
        void onLayout(SwipeLayout v);
    }

    private List<SwipeListener> swipeListeners = new ArrayList<>();
    private List<OnLayout> onLayoutListeners = new ArrayList<>();
    private Status status = Status.Close;
    /**
     * Field initializers run after the superclass constructor, so getContext() is already set
     * here.
     */
    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    /**
     * One tracker serves the view's whole life and is cleared at each down.
     */
    private final VelocityTracker velocityTracker = VelocityTracker.obtain();
    /**
     * The finger x minus the surface's translation at the down, so a drag on an open row carries
     * on from there. Example: width 200, open at -200, down at 300 gives downX 500. Moving to 250
     * gives -250, clamped to -200.
     */
    private float downX;
    /**
     * Set once this gesture has passed the slop; it is also what onInterceptTouchEvent returns.
     */
    private boolean dragging;

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addSwipeListener(SwipeListener l) {
        swipeListeners.add(l);
    }

    public void addOnLayoutListener(OnLayout l) {
        onLayoutListeners.add(l);
    }

    public Status getOpenStatus() {
        return status;
    }

    public void open() {
        open(true, true);
    }

    public void open(boolean smooth, boolean notify) {
        // Callbacks fire only on a real change, while a repeated open still places the surface
        // again.
        notify = notify && status != Status.Open;
        if (notify) {
            for (SwipeListener l : swipeListeners) l.onStartOpen(this);
        }
        // Set before placeSurface, because placeSurface reads it.
        status = Status.Open;
        placeSurface(smooth);
        if (notify) {
            for (SwipeListener l : swipeListeners) l.onOpen(this);
        }
    }

    public void close() {
        close(true, true);
    }

    public void close(boolean smooth, boolean notify) {
        notify = notify && status != Status.Close;
        if (notify) {
            for (SwipeListener l : swipeListeners) l.onStartClose(this);
        }
        status = Status.Close;
        placeSurface(smooth);
        if (notify) {
            for (SwipeListener l : swipeListeners) l.onClose(this);
        }
    }

    // the surface is moved left by the width of the bottom view while open
    private void placeSurface(boolean smooth) {
        // Without both a bottom view and a surface nothing moves, though status has already
        // changed.
        if (getChildCount() < 2) {
            return;
        }
        View surface = getChildAt(getChildCount() - 1);
        // The width is read at call time. Before the first layout it is 0, so an open row ends up
        // placed by the later onLayout pass.
        float x = status == Status.Open ? -getChildAt(0).getWidth() : 0;
        if (smooth) {
            // The animation starts from the current translation, for example from -130 where a
            // finger let go.
            surface.animate().translationX(x);
        } else {
            surface.setTranslationX(x);
        }
    }

    // a horizontal drag is taken from the children; a tap still reaches them
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once this returns true, the children get a cancel and later events go straight to
        // onTouchEvent; a tap leaves dragging false and reaches them.
        onTouchEvent(ev);
        return dragging;
    }

    // the surface follows the finger; on release the row opens past half the width of the bottom view
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With fewer than two children it acts like a plain FrameLayout.
        if (getChildCount() < 2) {
            return super.onTouchEvent(ev);
        }
        View surface = getChildAt(getChildCount() - 1);
        int width = getChildAt(0).getWidth();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A snap that is still running stops, so the finger takes over from where the surface
            // is.
            surface.animate().cancel();
            downX = ev.getX() - surface.getTranslationX();
            dragging = false;
            velocityTracker.clear();
        }
        velocityTracker.addMovement(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Clamped to the range from -width to 0. Example: width 200, raw -250 gives -200; any
            // positive value gives 0.
            float x = Math.max(-width, Math.min(0, ev.getX() - downX));
            // The slop is measured on the clamped x, so dragging right on a closed row never
            // starts a drag.
            if (!dragging && Math.abs(x - surface.getTranslationX()) > touchSlop) {
                dragging = true;
                if (getParent() != null) {
                    // Stops a scrolling parent list from taking over the horizontal drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
            if (dragging) {
                surface.setTranslationX(x);
                // getX() is the child's left plus its translation.
                for (SwipeListener l : swipeListeners) l.onUpdate(this, (int) surface.getX(), surface.getTop());
            }
        } else if (dragging && (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL)) {
            dragging = false;
            // Velocities are in pixels per second.
            velocityTracker.computeCurrentVelocity(1000);
            for (SwipeListener l : swipeListeners) l.onHandRelease(this, velocityTracker.getXVelocity(), velocityTracker.getYVelocity());
            // Example: width 200, released at -120 gives 120 > 100 and opens; released at -80 it
            // closes. Dragging back to the same state just snaps back with no callbacks.
            if (-surface.getTranslationX() > width / 2f) {
                open();
            } else {
                close();
            }
        }
        // Every event is consumed once both children exist, so after a down the later moves keep
        // arriving.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after the children are laid out, so listeners see their final widths.
        for (OnLayout l : onLayoutListeners) l.onLayout(this);
    }
}
