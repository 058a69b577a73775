/*
 * A banner view built in code that inflates its title, subtitle and button into itself and starts
 * out gone. Callers fill in the texts, may set a button listener, then call present(); hide()
 * removes the banner at once or after a fade. present() and hide() share the view's alpha and its
 * property animator, so a fade still running is cancelled when the banner is shown again.
 */
package com.albelix.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albelix.myfitapplib.R;

/*
 * in-screen message banner (an error, or a hint to log in) with an optional button, e.g. retry;
 * hidden until present()
 */
public class FlashMessage extends LinearLayout {

    public interface OnClickRefreshListener {
        void onClicked(FlashMessage flashMessage);
    }

    private TextView titleView;
    private TextView subTitleView;
    private Button button;
    private OnClickRefreshListener onButtonClickListener;

    public FlashMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 12 dp is turned into pixels for the current screen density and used on all four sides.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(0xE6333333);
        LayoutInflater.from(context).inflate(R.layout.flash_message_view, this, true);
        titleView = findViewById(R.id.flash_message_title);
        subTitleView = findViewById(R.id.flash_message_subtitle);
        button = findViewById(R.id.flash_message_button);
        // The listener field is read at click time, so it may be set or replaced after
        // construction; with none set, a tap does nothing.
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    onButtonClickListener.onClicked(FlashMessage.this);
                }
            }
        });
        setVisibility(GONE);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setSubTitleText(String subTitle) {
        subTitleView.setText(subTitle);
        // A null or empty subtitle collapses its row, so the title stands alone.
        subTitleView.setVisibility(subTitle == null || subTitle.length() == 0 ? GONE : VISIBLE);
    }

    public void setButtonText(String text) {
        button.setText(text);
        // Setting any text shows the button again, even after hideButton().
        button.setVisibility(VISIBLE);
    }

    public void setReTryButtonText(String text) {
        setButtonText(text);
        showButtonIcon();
    }

    public void setOnButtonClickListener(OnClickRefreshListener listener) {
        this.onButtonClickListener = listener;
    }

    public void hideButton() {
        button.setVisibility(GONE);
    }

    public void showButtonIcon() {
        button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_refresh_white_24dp, 0, 0, 0);
    }

    public void hideButtonIcon() {
        button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    public void present() {
        // Cancelling a running fade keeps its end action from hiding the banner right after it was
        // shown.
        animate().cancel();
        setAlpha(1f);
        setVisibility(VISIBLE);
        bringToFront();
    }

    public void hide(boolean animated) {
        // When the hide is not animated or the banner is not visible, there is nothing to fade, so
        // it goes at once.
        if (!animated || getVisibility() != VISIBLE) {
            setVisibility(GONE);
            return;
        }
        animate().alpha(0f).setDuration(250).withEndAction(new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
                // Alpha goes back to 1 so the view is opaque whenever it is next made visible.
                setAlpha(1f);
            }
        });
    }
}
