/*
 * Starts a StubServer on the sample club file and sets only the app's server URL, then sends
 * InfoArticleRequest by article id and by URL. Each load makes a new one-count latch, fires the
 * request and blocks for up to 10 s until the shared listener puts either the parsed article or
 * the error into result.
 */
package com.albelix.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.albelix.api.BaseApiClient;
import com.albelix.api.MFResponseError;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.Preferences;
import com.albelix.myfitapplib.R;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** An info article loads (by id or by its url) with the server's css settings; an unknown one is "not found". */
@RunWith(RobolectricTestRunner.class)
public class InfoArticleRequestTest {

    private StubServer server;
    private CountDownLatch done;
    private Object result;

    /**
     * Both callbacks count down, so an error ends the wait just as a success does; the test tells
     * them apart by the type of result.
     */
    private final BaseApiClient.Listener<Object> listener = new BaseApiClient.Listener<Object>() {
        public void onSuccessResponse(BaseApiClient request, Object response) {
            result = response;
            done.countDown();
        }

        public void onErrorResponse(BaseApiClient request, MFResponseError e) {
            result = e;
            done.countDown();
        }
    };

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, "stubs/server/club.json");
        App.instance().getSharedPreferences(Preferences.SHARED_PREFS_NAME, 0).edit()
                .putString("settings_server_url", server.getUrl(StubServer.MYFITAPP)).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Object load(String articleId) throws Exception {
        // The two constructors take their arguments in different orders: listener then id here,
        // URL then listener below.
        return load(new InfoArticleRequest(listener, articleId));
    }

    private Object load(InfoArticleRequest request) throws Exception {
        // A latch cannot be reset after reaching zero, so each load needs a new one.
        done = new CountDownLatch(1);
        request.fire();
        // await returns false on timeout, which fails the test with "no callback" instead of
        // letting it hang.
        assertTrue("no callback", done.await(10, TimeUnit.SECONDS));
        return result;
    }

    @Test
    public void articleLoadsAndUnknownIsNotFound() throws Exception {
        // If the request failed, result holds an MFResponseError and this cast throws, which fails
        // the test.
        Info info = (Info) load("31");
        assertEquals("Opening hours", info.getTitle());
        assertTrue(info.getBody().contains("Mon-Fri"));
        assertEquals(server.getUrl() + "/info/default.css", info.getDefaultCssUrl());

        // Article 99 is not in the sample file, so the request is expected to end with error code
        // 1008 and the INFO_DETAIL_404_ERROR_TITLE string as its title.
        MFResponseError error = (MFResponseError) load("99");
        assertEquals(1008, error.getCode());
        assertEquals(App.instance().getString(R.string.INFO_DETAIL_404_ERROR_TITLE), error.getTitle());
    }

    @Test
    public void articleLoadsFromItsUrl() throws Exception {
        Info info = (Info) load(new InfoArticleRequest(server.getUrl(StubServer.MYFITAPP) + "/info/item/31", listener));
        assertEquals("Opening hours", info.getTitle());
    }
}
