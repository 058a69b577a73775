/*
 * Shows a web module's page in a WebView with JavaScript and DOM storage on, and gives the page
 * script a WebViewJavaScriptBridge built from the module id and the active club's name. onCreate
 * reads the module through getModule(), installs a WebViewClient and then loads url. The client
 * sends off-site web links to an outside viewer, shows the progress wheel while a page loads, and
 * injects the module's stylesheet and script after each load. A load error shows a FlashMessage
 * whose retry button reloads url. Back steps through the WebView history, and the WebView is
 * paused, resumed and destroyed along with the activity.
 */
package com.albelix.myfitapplib;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import com.albelix.config.Club;
import com.albelix.config.Config;
import com.albelix.module.WebModule;
import com.albelix.utils.ActionBarUtils;
import com.albelix.utils.BaseActivity;
import com.albelix.utils.FlashMessage;

import org.json.JSONObject;

/*
 * a web module's page (WebModule.webViewUrl) in a WebView; the page's script reaches the app
 * through WebViewJavaScriptBridge, under the name JS_BRIDGE_NAME; links to other sites open outside
 */
public class ActivityWebView extends BaseActivity {

    public static final String JS_BRIDGE_NAME = "WebViewJavaScriptBridge";

    protected WebView myWebView;
    protected String url;
    private FlashMessage flashMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        updateActionBar();
        ActionBarUtils.setActionBar(this, true);

        // The cast requires the intent's module to be a WebModule; any other module type throws
        // ClassCastException here.
        WebModule webModule = (WebModule) getModule();
        getActiveActionBar().setTitle(webModule.getName());
        // Kept in a field because the link check and the retry button both work from this first
        // page, not from the page now shown.
        url = webModule.getWebViewUrl();

        flashMessage = (FlashMessage) findViewById(R.id.flash_message);
        myWebView = (WebView) findViewById(R.id.web_view);
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setDomStorageEnabled(true);

        // Stays null when no club is active, and the bridge then receives null.
        String clubName = null;
        Club club = Config.getInstance().getActiveClub();
        if (club != null) {
            clubName = club.getName();
        }
        myWebView.addJavascriptInterface(new WebViewJavaScriptBridge(this, myWebView, webModule.getId(), clubName), JS_BRIDGE_NAME);
        myWebView.setWebViewClient(new MFWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String pageUrl) {
                // a web link off the module's own site (scheme, host and port) opens outside the app, out of the bridge's reach
                Uri page = Uri.parse(String.valueOf(pageUrl));
                // String.valueOf turns a null url into "null", so Uri.parse is never given null.
                // Ports are compared as parsed: a link that spells out port 443 while url leaves
                // it out counts as off-site, since getPort gives 443 against -1.
                Uri site = Uri.parse(String.valueOf(url));
                boolean isWebLink = "http".equals(page.getScheme()) || "https".equals(page.getScheme());
                boolean onModuleSite = isWebLink && page.getScheme().equals(site.getScheme()) && page.getHost() != null
                        && page.getHost().equalsIgnoreCase(site.getHost()) && page.getPort() == site.getPort();
                if (isWebLink && !onModuleSite) {
                    try {
                        // Every "#openexternal" marker is stripped before the viewer gets the
                        // link. If no app can open it, the exception is swallowed, and returning
                        // true still keeps the WebView from loading it.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl.replace("#openexternal", ""))));
                    } catch (ActivityNotFoundException e) {
                    }
                    return true;
                }
                // On-site links and non-web schemes are left to MFWebViewClient.
                return super.shouldOverrideUrlLoading(view, pageUrl);
            }

            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                super.onPageStarted(view, pageUrl, favicon);
                // showProgressWheel adds at most one wheel, so a repeated page start does not
                // stack wheels.
                showProgressWheel();
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                super.onPageFinished(view, pageUrl);
                hideProgressWheel(true);
                // Runs after every finished load, including in-site navigation, so each new
                // document gets the stylesheet and script again.
                injectModuleFiles(webModule);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                hideProgressWheel(true);
                showLoadError(description);
            }
        });

        gotoPage(url);
    }

    protected void gotoPage(String url) {
        myWebView.loadUrl(url);
    }

    /*
     * the page could not be loaded: the error banner offers to load it again
     */
    private void showLoadError(String description) {
        flashMessage.setTitleText(getString(R.string.default_no_networks_error_title));
        flashMessage.setSubTitleText(description);
        flashMessage.setReTryButtonText(getString(R.string.re_try));
        flashMessage.setOnButtonClickListener(new FlashMessage.OnClickRefreshListener() {
            @Override
            public void onClicked(FlashMessage message) {
                // The banner is hidden before the reload, and the reload goes to the module's
                // start page rather than to the page that failed.
                flashMessage.hide(true);
                gotoPage(url);
            }
        });
        flashMessage.present();
    }

    /*
     * adds the module's stylesheet and script (with its params as window.injectJsParams) to the loaded page
     */
    private void injectModuleFiles(WebModule webModule) {
        // Example: with only a CSS URL set, the script holds one link-element statement. With only
        // a JS URL set, it holds the injectJsParams assignment followed by the script element, so
        // the loaded script can already read its params.
        String script = "";
        if (webModule.getInjectCssUrl() != null && webModule.getInjectCssUrl().length() > 0) {
            // JSONObject.quote makes the URL a valid, escaped JavaScript string literal.
            script += "var l=document.createElement('link');l.rel='stylesheet';l.href=" + JSONObject.quote(webModule.getInjectCssUrl()) + ";document.head.appendChild(l);";
        }
        if (webModule.getInjectJsUrl() != null && webModule.getInjectJsUrl().length() > 0) {
            script += "window.injectJsParams=" + webModule.injectJsParams().toString() + ";"
                    + "var s=document.createElement('script');s.src=" + JSONObject.quote(webModule.getInjectJsUrl()) + ";document.head.appendChild(s);";
        }
        // Nothing is evaluated when both URLs are null or empty. The function wrapper keeps l and
        // s out of the page's global scope.
        if (script.length() > 0) {
            myWebView.evaluateJavascript("(function(){" + script + "})();", null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's home arrow closes this screen at once instead of going back through the
        // page history.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous page while the WebView has history, and leaves the screen only
        // from the first page.
        if (myWebView.canGoBack()) {
            myWebView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        myWebView.onResume();
    }

    @Override
    protected void onPause() {
        // The WebView is paused before, and destroyed before, the activity's own teardown.
        myWebView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        myWebView.destroy();
        super.onDestroy();
    }
}
