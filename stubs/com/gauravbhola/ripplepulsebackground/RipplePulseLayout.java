/*
 * Stand-in for com.gauravbhola.ripplepulsebackground.RipplePulseLayout (library 1.0.1, not on Maven Central):
 * a RelativeLayout whose background pulses in rings while the animation runs; here it draws no pulse.
 * Used by home.NFCReader (layout nfc_scanning_layout).
 */
package com.gauravbhola.ripplepulsebackground;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RipplePulseLayout extends RelativeLayout {

    public RipplePulseLayout(Context context) {
        super(context);
    }

    public RipplePulseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RipplePulseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startRippleAnimation() {
    }

    public void stopRippleAnimation() {
    }
}
