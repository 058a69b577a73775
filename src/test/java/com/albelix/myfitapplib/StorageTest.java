/*
 * Covers what the app keeps on the device. It checks PersitentStorage's club list, a
 * PersistentImageCache read back by a second instance over the same directory, and the file handle
 * left after reading an image. It also checks that App.getFont returns the same Typeface instance
 * each time, and that Client keeps a news list until it is refreshed.
 */
package com.albelix.myfitapplib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;

import com.albelix.myfitapplib.model.ClubItem;
import com.albelix.myfitapplib.network.Client;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the app keeps on the device: the saved clubs, cached images, the bundled fonts. */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    @Test
    public void clubListIsReadBackFromItsFile() throws Exception {
        ClubItem club = new ClubItem();
        club.id = 12;
        club.klubName = "Riverside Fitness";
        // Adding the same club a second time returns false, so the list keeps one entry per club.
        assertEquals(true, PersitentStorage.addClub(club));
        assertFalse(PersitentStorage.addClub(club));

        assertEquals("Riverside Fitness", PersitentStorage.getClubItem(12).klubName);
        assertEquals(1, PersitentStorage.readClubList().size());
        // After removal, a lookup by id 12 returns null rather than throwing.
        PersitentStorage.removeClub(12);
        assertNull(PersitentStorage.getClubItem(12));
    }

    @Test
    public void cachedImageIsFoundByANewCache() {
        // Both caches use the same images directory under the app's cache dir.
        File dir = new File(App.instance().getCacheDir(), "images");
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        new PersistentImageCache(10, dir).put("http://127.0.0.1/img/a.png", bitmap);

        // A separate instance finds the entry, so the image outlives the cache object that wrote
        // it.
        Bitmap read = new PersistentImageCache(10, dir).get("http://127.0.0.1/img/a.png");
        assertNotNull(read);
        // A width of 4 confirms a decoded bitmap with the original size.
        assertEquals(4, read.getWidth());
    }

    @Test
    public void readingACachedImageLeavesTheFileClosed() throws Exception {
        File dir = new File(App.instance().getCacheDir(), "images");
        PersistentImageCache cache = new PersistentImageCache(10, dir);
        cache.put("http://127.0.0.1/img/b.png", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        assertNotNull(cache.get("http://127.0.0.1/img/b.png"));

        // the files the process holds open, as Linux lists them
        Path cached = new File(dir, "http___127.0.0.1_img_b.png").toPath().toRealPath();
        int open = 0;
        // Each entry in /proc/self/fd is a link to something the process holds open; resolving it
        // gives a path that can be compared with the cached file's real path.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            try {
                // Entries that do not resolve to a file, such as sockets or pipes, throw
                // IOException and are skipped.
                open += cached.equals(fd.toPath().toRealPath()) ? 1 : 0;
            } catch (IOException e) {
            }
        }
        // No descriptor resolves to the cached file, so get left no stream open on it.
        assertEquals(0, open);
    }

    @Test
    public void fontLoadsByItsIosName() {
        Typeface font = App.instance().getFont("AvenirNextCondensed-Bold");
        assertNotNull(font);
        // Rules out falling back to Typeface.DEFAULT.
        assertNotSame(Typeface.DEFAULT, font);
        // A second lookup returns the very same object, so loaded fonts are cached.
        assertSame(font, App.instance().getFont("AvenirNextCondensed-Bold"));
    }

    @Test
    public void clientKeepsAListUntilItIsRefreshed() throws Exception {
        Client client = new Client("http://127.0.0.1:8080", "en");
        // Repeated downloads return one list object, while refreshNewsList returns a new one.
        assertSame(client.downloadNewsList(3), client.downloadNewsList(3));
        assertNotSame(client.downloadNewsList(3), client.refreshNewsList(3));
        // The module list carries the club id it was requested for, here 7.
        assertEquals(7, client.downloadModuleList(7, 320, 480).getClubId());
    }
}
