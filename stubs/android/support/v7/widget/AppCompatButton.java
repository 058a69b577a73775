/*
 * Stand-in for the support library's android.support.v7.widget.AppCompatButton, which the real robototextview 4.0.0
 * (RobotoButton) is built on: as Jetifier would map it, it is androidx's AppCompatButton. Only RobotoButton's constructors.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AppCompatButton extends androidx.appcompat.widget.AppCompatButton {

    public AppCompatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
