/*
 * Exposes app, user, club and device details, plus share actions, to JavaScript running in a
 * WebView. Each method marked @JavascriptInterface can be called from page script once the object
 * is registered on the WebView. The getters return strings taken from the constructor fields,
 * Config, App or Build. The send methods build Intents and start them through the stored Context.
 * The constructor is package-private, so instances are created inside this package.
 */
package com.albelix.myfitapplib;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.albelix.config.Config;
import com.albelix.modal.AppUser;
import com.albelix.myfitapplib.network.DeviceUuidFactory;

import java.util.Locale;

public class WebViewJavaScriptBridge {
    private static final String TAG = App.class.getName();

    /**
     * Used to start the share activities; no new-task flag is added, so this needs to be an
     * Activity context.
     */
    Context mContext;
    WebView webView;
    /**
     * Must be non-null, because getModuleId calls toString on it.
     */
    Long moduleId;
    String clubName;

    WebViewJavaScriptBridge(Context context, WebView webView, Long moduleId, String clubName) {
        mContext = context;
        this.webView = webView;
        this.moduleId = moduleId;
        this.clubName = clubName;
    }
    @JavascriptInterface
    public String getUid() {
        // Builds a new DeviceUuidFactory on each call and returns its UUID as text.
        return new DeviceUuidFactory (mContext).getDeviceUuid().toString();
    }

    @JavascriptInterface
    public String getUserId() {
        AppUser user  = Config.getInstance().getCurrentUser();
        // When no current user is set, script gets an empty string instead of null.
        if( user  != null )
            return user.getMemberId();
        return "";
    }

    @JavascriptInterface
    public String getClubId() {
        return String.valueOf (Config.getInstance().getDefaultClubId());
    }

    @JavascriptInterface
    public String getClubName() {
        return this.clubName;
    }

    @JavascriptInterface
    public String getModuleId() {
        return moduleId.toString();
    }

    @JavascriptInterface
    public String getModuleName() {
        return "";
    }

    @JavascriptInterface
    public String getDeviceModel() {
        return Build.MODEL;
    }

    @JavascriptInterface
    public String getDeviceVersion() {
        return Build.VERSION.RELEASE;
    }

    @JavascriptInterface
    public String getDeviceSystemName() {
        return "Android";
    }
    @JavascriptInterface
    public String getPlatform() {
        return "Android";
    }

    @JavascriptInterface
    public String getDeviceLocale() {
        // Joins the language and country codes, so en and US give "en_US"; a locale without a
        // country gives a trailing underscore, as in "en_".
        return Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry();
    }

    @JavascriptInterface
    public String getAppId() {
        return Config.getAppId ();
    }

    @JavascriptInterface
    public String getAppIdentifier() {
        return App.instance().getString(R.string.app_identifier);
    }


    @JavascriptInterface
    public String getAppDisplayName() {
        return App.instance().getAppName();
    }

    @JavascriptInterface
    public String getAppVersion() {
        return App.instance().getVersion ();
    }

    @JavascriptInterface
    public String getAppBuildVersion() {
        return App.instance().getVersionCode();
    }

    @JavascriptInterface
    public void sendSMS(String recipients,String body, String url) {

        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
        smsIntent.putExtra("sms_body",body);
        // Commas become " ; " separators, so "111,222" turns into "111 ; 222"; trim only strips
        // whitespace at the ends. recipients must be non-null.
        smsIntent.putExtra("address",recipients.replace(",", " ; ").trim());
        // The bare sms: URI lets an SMS app handle the view action, with the number and text
        // passed as extras.
        smsIntent.setData(Uri.parse("sms:"));
        mContext.startActivity(smsIntent);
    }

    @JavascriptInterface
    public void sendEmail(String to, String cc, String bcc, String body, String subject, Boolean isHtml, String s) {

        // ACTION_SENDTO with a mailto: URI limits the choice to email apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        if (to.length () > 0) {
            intent.putExtra(Intent.EXTRA_EMAIL, to.split(","));
        }

        if (cc.length () > 0) {
            intent.putExtra (Intent.EXTRA_CC, cc.split(","));
        }

        if (bcc.length () > 0) {
            intent.putExtra (Intent.EXTRA_BCC, bcc.split(","));
        }

        mContext.startActivity(Intent.createChooser(intent, App.instance().getString(R.string.WEBVIEW_SEND_EMAIL_CHOOSER_TITLE).trim()));
    }

    @JavascriptInterface
    public void sendWhatsApp(String body, String subject) {

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // setPackage limits the share target to that single package, so the chooser can offer only
        // that app.
        intent.setPackage("com.whatsapp");
        intent.putExtra(Intent.EXTRA_TEXT, body);
        mContext.startActivity(Intent.createChooser(intent, App.instance().getString(R.string.WEBVIEW_SEND_WHATSAPP_CHOOSER_TITLE).trim()));
    }
}
