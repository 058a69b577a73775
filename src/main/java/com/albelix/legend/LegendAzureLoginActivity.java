package com.albelix.legend;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.albelix.config.Config;
import com.albelix.modal.AppUser;
import com.albelix.myfitapplib.ActivityWebView;
import com.albelix.myfitapplib.MFWebViewClient;

/*
 * the web (OAuth) login of an identity provider (extra "providerId"): the module's page is the provider's login;
 * when it returns to the app with an access_token (in the query or the fragment), the token is stored as the
 * provider's user and the screen closes with RESULT_OK
 */
public class LegendAzureLoginActivity extends ActivityWebView {

    private String providerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        providerId = getIntent().getStringExtra("providerId");
        super.onCreate(savedInstanceState);

        myWebView.setWebViewClient(new MFWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (didReceiveToken(url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                didReceiveToken(url);
            }
        });
    }

    private boolean didReceiveToken(String url) {
        if (url == null || isFinishing()) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String token = uri.getQueryParameter("access_token");
        if (token == null && uri.getFragment() != null) {
            token = Uri.parse("?" + uri.getFragment()).getQueryParameter("access_token");
        }
        if (token == null) {
            return false;
        }

        AppUser user = new AppUser();
        user.setProviderId(providerId);
        user.setProviderType("legend");
        user.setAccountId(Config.getCurrentAccountId());
        user.setAccessToken(token);
        user.save();

        setResult(RESULT_OK);
        finish();
        return true;
    }
}
