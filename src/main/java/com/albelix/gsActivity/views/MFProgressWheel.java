package com.albelix.gsActivity.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.albelix.utils.MFStyle;

/*
 * spinning progress indicator laid over a screen while it loads; it takes the touches meant for the screen below
 */
public class MFProgressWheel extends FrameLayout {

    public MFProgressWheel(Context context) {
        super(context);
        setBackgroundColor(Color.argb(64, 0, 0, 0));
        setClickable(true);

        ProgressBar wheel = new ProgressBar(context);
        wheel.setIndeterminate(true);
        wheel.getIndeterminateDrawable().mutate().setColorFilter(MFStyle.getInstance().getThemeColor(), android.graphics.PorterDuff.Mode.SRC_IN);
        addView(wheel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
