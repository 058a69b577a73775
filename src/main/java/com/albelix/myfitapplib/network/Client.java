/*
 * Serves club, home screen, info category, course and news models, keeping the last four in
 * TimeoutCache instances that share one timeout value. Each download method asks its cache through
 * getData, and each refresh method goes through refreshData. Each cache's load override builds the
 * object for a key. The constructor checks the host URL before building the caches and stores it
 * in the static HOST, which setHost also writes, so every Client shares one host value.
 */
package com.albelix.myfitapplib.network;

import android.os.Build;

import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;
import com.albelix.myfitapplib.model.ClubList;
import com.albelix.myfitapplib.model.CourseList;
import com.albelix.myfitapplib.model.InfoCatList;
import com.albelix.myfitapplib.model.ModelHomeScreen;
import com.albelix.myfitapplib.model.NewsList;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class Client {
    private static final String TAG = Client.class.getCanonicalName();

    public static String HOST;


    public static final String CRASH_URL =
            "http://admin.crashreports.example/crashreport/report.php" ;

    private static final String VERSION = "1.0";

    /**
     * 5 * 60 * 1000 = 300000, passed to all four caches.
     */
    private static final long CACHE_TIMEOUT = 5 * 60 * 1000;

    private TimeoutCache<ModelHomeScreenKey, ModelHomeScreen> moduleListCache;
    private TimeoutCache<Integer, InfoCatList> infoCatListCache;
    private TimeoutCache<Integer, CourseList> courseListCache;
    private TimeoutCache<Integer, NewsList> newsListCache;

    private Map<String, String> actual_params;


    public void setHost(String host) {
        this.HOST = host;
    }


    /**
     * Throws a RuntimeException carrying the MalformedURLException message if host does not parse
     * as a URL, before any cache is created.
     */
    public Client(String host, String lang) {
        HOST = host;

        actual_params = new HashMap<String, String>();

        // Before we start, try parsing host URL - this will allow us to bail and throw exception in case of error early
        try {
            new URL(host);
        } catch (MalformedURLException e) {
            throw new RuntimeException(e.getMessage());
        }

        moduleListCache = new TimeoutCache<ModelHomeScreenKey, ModelHomeScreen>(CACHE_TIMEOUT) {
            @Override
            protected ModelHomeScreen load(ModelHomeScreenKey key) {
                ModelHomeScreen modelHomeScreen = new ModelHomeScreen();
                modelHomeScreen.setClubId(key.id);
                return modelHomeScreen;
            }
        };
        infoCatListCache = new TimeoutCache<Integer, InfoCatList>(CACHE_TIMEOUT) {
            @Override
            protected InfoCatList load(Integer key) {
                return new InfoCatList();
            }
        };
        courseListCache = new TimeoutCache<Integer, CourseList>(CACHE_TIMEOUT) {
            @Override
            protected CourseList load(Integer key) {
                return new CourseList();
            }
        };
        newsListCache = new TimeoutCache<Integer, NewsList>(CACHE_TIMEOUT) {
            @Override
            protected NewsList load(Integer key) {
                return new NewsList();
            }
        };

        // Create user agent string
        StringBuilder user_agent_builder = new StringBuilder();
        // Composes "<app_user_agent string>/<version code> Android <OS release> <device model>".
        user_agent_builder.append(App.instance().getString(R.string.app_user_agent))
                .append("/")
                .append(App.instance().getVersionCode())
                .append(" Android ")
                .append(Build.VERSION.RELEASE)
                .append(" ")
                .append(Build.MODEL);

    }

    /**
     * Returns a new ClubList on every call without going through any cache.
     */
    public ClubList downloadClubList(String clubFilter) throws IOException {
        ClubList clubList = new ClubList();
        Map<String, String> params = new HashMap<String, String>();
        params.put("c", "all");


        return clubList;
    }


    /**
     * portrait_width and landscape_width go into the key's width and height, so the same club
     * requested with a different width pair gets its own cache entry.
     */
    public ModelHomeScreen downloadModuleList(int clubId, int portrait_width, int landscape_width) throws IOException {
        actual_params = new HashMap<>();
        actual_params.put("c", "" + clubId);
        ModelHomeScreenKey modelHomeScreenKey = new ModelHomeScreenKey(clubId, portrait_width, landscape_width);
        return moduleListCache.getData(modelHomeScreenKey);
    }

    public InfoCatList downloadInfoCatList(int news_id) throws IOException {

        return infoCatListCache.getData(news_id);
    }

    /**
     * The refresh variants call refreshData instead of getData on the same cache, keyed by the
     * same id.
     */
    public InfoCatList refreshInfoCatList(int news_id) throws IOException {

        return infoCatListCache.refreshData(news_id);
    }

    public CourseList downloadCourseList(int news_id) throws IOException {

        return courseListCache.getData(news_id);
    }

    public CourseList refreshCourseList(int news_id) throws IOException {

        return courseListCache.refreshData(news_id);
    }

    public NewsList downloadNewsList(int news_id) throws IOException {

        return newsListCache.getData(news_id);
    }

    public NewsList refreshNewsList(int news_id) throws IOException {

        return newsListCache.refreshData(news_id);
    }

    /**
     * An inner, non-static class, so each key is tied to the Client that created it. equals
     * compares all three fields.
     */
    public class ModelHomeScreenKey {
        public int id;
        public int width;
        public int height;

        public ModelHomeScreenKey(int id, int w, int h) {
            this.id = id;
            this.width = w;
            this.height = h;
        }

        public boolean equals(Object o) {
            if (!(o instanceof ModelHomeScreenKey))
                return false;
            ModelHomeScreenKey mlk = (ModelHomeScreenKey) o;
            return this.id == mlk.id && this.width == mlk.width && this.height == mlk.height;
        }

        /**
         * Sums the three fields. For example, id 3, width 720 and height 1280 give 2003. Keys that
         * are equal always produce equal sums.
         */
        public int hashCode() {
            return id + width + height;
        }
    }

    public void logAppEvent(Map<String, String> params) throws IOException {
    }

    public void logEZEvent(Map<String, String> params) throws IOException {
    }
}
