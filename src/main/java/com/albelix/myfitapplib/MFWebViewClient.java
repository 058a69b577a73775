/*
 * Decides for each URL whether the WebView loads it itself or hands it to another app through an
 * ACTION_VIEW intent.
 */
package com.albelix.myfitapplib;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/*
 * keeps web pages in the app's WebView; links for other apps (mailto:, tel:, sms:, ...) and
 * links marked #openexternal open outside
 */
public class MFWebViewClient extends WebViewClient {

    public MFWebViewClient() {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A null URL is left to the WebView by returning false.
        if (url == null) {
            return false;
        }
        boolean isWebLink = url.startsWith("http://") || url.startsWith("https://") || url.startsWith("about:") || url.startsWith("data:") || url.startsWith("file:");
        if (isWebLink && !url.contains("#openexternal")) {
            return false;
        }
        try {
            // The marker text is removed before the URL goes into the intent.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.replace("#openexternal", "")));
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
        return true;
    }
}
