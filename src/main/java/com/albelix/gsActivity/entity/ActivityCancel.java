/*
 * Holds the title and description shown after a cancellation succeeds. Each setter replaces null
 * or text shorter than two characters with a default string resource.
 */
package com.albelix.gsActivity.entity;

import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;

public class ActivityCancel  {

    private String successTitle;
    private String successDescription;

    public ActivityCancel() {
    }

    public String getSuccessTitle() {
        return successTitle;
    }

    public void setSuccessTitle(String successTitle) {
        this.successTitle = successTitle;
        // An empty string or "x" gets the default. "OK" is long enough to keep.
        if (successTitle == null || successTitle.length() < 2) {
            this.successTitle = App.instance().getResources().getString(R.string.activity_cancel_success_message_title);
        } 
    }

    /**
     * Returns null until setSuccessDescription has been called.
     */
    public String getSuccessDescription() {
        return successDescription;
    }

    public void setSuccessDescription(String successDescription) {
        this.successDescription = successDescription;
        if (successDescription == null || successDescription.length() < 2) {
           this.successDescription = App.instance().getResources().getString(R.string.activity_cancel_success_message);
        }
    }
    
}
