package com.albelix.home;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albelix.config.Config;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.Preferences;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.StubServer;

/*
 * Runs the app in its host (Robolectric): the stand-in server on a club data file (-Drun.data=path, default the
 * sample stubs/server/club.json), the app's server setting and club pointed at it, then the launcher; prints what
 * the screen shows and saves a screenshot (-Drun.screenshot=path, default target/run-app.png).
 *   mvn -B -ntp test -Dtest=RunApp [-Drun.data=path]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void run() throws Exception {
        // The data file comes from -Drun.data, defaulting to the sample club.
        StubServer server = StubServer.start(0, System.getProperty("run.data", "stubs/server/club.json"));
        try {
            // The club id is read from the data file, so the app asks for the club that file
            // holds.
            pointAppAt(server, server.data.getJSONObject("club").getInt("id"));
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            View screen = home.getWindow().getDecorView();
            waitForHomeScreen(home);

            System.out.println("== " + home.getSupportActionBar().getTitle());
            printTexts(screen);
            File shot = new File(System.getProperty("run.screenshot", "target/run-app.png"));
            // The bitmap takes the decor view's laid-out size. Native graphics mode is what makes
            // draw() produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(shot)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + shot.getAbsolutePath());
        } finally {
            // The server is stopped even if the wait or the screenshot throws.
            server.stop();
        }
    }

    /** The app's server setting (Preferences) and its club (Config's default club) for this server. */
    public static void pointAppAt(StubServer server, int clubId) {
        App app = App.instance();
        // commit() writes synchronously, so the setting is in place before the activity that reads
        // it is built.
        app.getSharedPreferences(Preferences.SHARED_PREFS_NAME, 0).edit()
                .putString("settings_server_url", server.getUrl(StubServer.MYFITAPP)).commit();
        // defaultClubId in this preferences file is the club the app starts with.
        app.getSharedPreferences("com.myfitapp.config", 0).edit().putInt("defaultClubId", clubId).commit();
    }

    /** The app's start on this server: its setting and club, then the home screen, whose start brings the club's config. */
    public static HomeActivity startApp(StubServer server, int clubId) throws InterruptedException {
        pointAppAt(server, clubId);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitForHomeScreen(home);
        // Waits up to a further 300 × 50 ms = 15 s for the club's config to stop being expired,
        // and returns anyway on timeout.
        for (int i = 0; i < 300 && Config.getInstance().didExpireConfig(); i++) {
            Thread.sleep(50);
        }
        return home;
    }

    /** Runs the main looper until the home request has answered (tiles or an error shown), 15 s at most. */
    public static void waitForHomeScreen(HomeActivity home) throws InterruptedException {
        ViewGroup tiles = home.findViewById(com.albelix.myfitapplib.R.id.home_tiles);
        View flash = home.findViewById(com.albelix.myfitapplib.R.id.flash_message);
        // Stops at the first of: tiles added, the flash message shown, or 300 rounds. The sleep
        // lets the network answer, and idle() runs what it posted to the main looper.
        for (int i = 0; i < 300 && tiles.getChildCount() == 0 && flash.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void printTexts(View view) {
        // Hidden views are skipped together with their children, and empty texts are not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
