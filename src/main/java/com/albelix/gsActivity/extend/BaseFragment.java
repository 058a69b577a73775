/*
 * Base fragment that holds shared UI helpers. A progress wheel is created lazily, attached to a
 * given container and then detached and dropped. The Module is unwrapped lazily from the fragment
 * arguments. The helpers also set the action bar title, colour swipe-refresh spinners and tint
 * options-menu icons with the theme contrast colour.
 */
package com.albelix.gsActivity.extend;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.albelix.gsActivity.views.MFProgressWheel;
import com.albelix.module.Module;
import com.albelix.myfitapplib.R;
import com.albelix.utils.BaseActivity;
import com.albelix.utils.MFStyle;

import org.parceler.Parcels;

public class BaseFragment extends Fragment {
    private MFProgressWheel progress;
    private Module module;

    /**
     * A view can have only one parent, so the wheel is detached from any earlier container before
     * it is added, which avoids IllegalStateException.
     */
    protected void showProgressWheel (ViewGroup container){
        //removing progress view if already exist
        ViewGroup currentParent = (ViewGroup)getProgress().getParent();
        if(currentParent != null){
            currentParent.removeView(getProgress());
        }
        //adding progress view into view
        FrameLayout content = (FrameLayout)getActivity().findViewById(android.R.id.content);

        container.addView(getProgress());

    }
    /**
     * After removal the reference is dropped, so the next show builds a new wheel; if the wheel
     * was not attached, it is kept.
     */
    protected void hideProgressWheel(boolean animatedHide){
        //removing progress view
        ViewGroup currentParent = (ViewGroup)getProgress().getParent();
        if(currentParent != null){
            currentParent.removeView(getProgress());
            this.progress = null;
        }
    }
    /**
     * Built with the host activity as its context, so the fragment must be attached.
     */
    public MFProgressWheel getProgress() {
        if(this.progress==null)
            this.progress = new MFProgressWheel(this.getActivity());
        return progress;
    }

    public Module getModule() {
        if(module==null){
            // Requires arguments holding a parcel under "Module_PARCEL_KEY"; the unwrapped Module
            // is cached after the first call.
            module = Parcels.unwrap(getArguments().getParcelable("Module_PARCEL_KEY"));
        }
        return module;
    }
    public void setTitle(String title){
        // The host activity must be a BaseActivity with a support action bar, or the cast or the
        // calls fail.
        BaseActivity activity = (BaseActivity)this.getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setIcon(new ColorDrawable(ContextCompat.getColor(this.getContext(), android.R.color.transparent)));
        actionBar.setTitle(title);
    }

    public void updateRefreshColor(SwipeRefreshLayout mSwipeRefreshLayout){

        mSwipeRefreshLayout.setColorSchemeResources(R.color.android_violet_dark, R.color.android_red,
                R.color.android_green_dark);
    }
    /**
     * @param mnuColorMenu
     * update the color of menu icons
     */
    public void updateMenuColor(Menu mnuColorMenu){
        // An item whose icon tinting throws is left unchanged, and the loop goes on to the next
        // item.
        for (int i = 0; i < mnuColorMenu.size(); i++) {
            try {
                Drawable drawable = DrawableCompat.wrap(mnuColorMenu.getItem(i).getIcon());
                DrawableCompat.setTint(drawable, MFStyle.getInstance().getThemeContrastColor());
                mnuColorMenu.getItem(i).setIcon(drawable);
            }catch (Exception e){

            }
        }
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Icons are tinted before the superclass handles the menu.
        updateMenuColor(menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
    /**
     * Does nothing here; subclasses can override it.
     */
    protected void showErrorToast(int errorTitle,int errorDetailId){
    }


}
