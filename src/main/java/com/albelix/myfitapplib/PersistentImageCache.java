/*
 * Caches bitmaps on disk, one PNG file per URL inside cacheDir. put writes a file, trimming the
 * cache before the write, and get decodes a file and then refreshes its modification time. An
 * older modification time therefore means less recent use, and cleanupCache deletes the file with
 * the oldest time.
 */
package com.albelix.myfitapplib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

public class PersistentImageCache {
    private final static String TAG = PersistentImageCache.class.getName();
    /**
     * File count above which put evicts; cleanupCache deletes one file per call, so with capacity
     * 100 and 101 files, put deletes the oldest and writes one, leaving 101.
     */
    private final int HARD_CACHE_CAPACITY;
    private final File cacheDir;


    public PersistentImageCache( int hardCacheCapacity, File cacheDir) {
        HARD_CACHE_CAPACITY = hardCacheCapacity;
        this.cacheDir = cacheDir;
    }


    private String convertUrl(String originalUrl) {
        return originalUrl.replace("/","_").replace(":","_");
    }
    public void put(String url, Bitmap bitmap) {
        if(bitmap == null) {
            return;
        }
        cacheDir.mkdirs();
        cleanupCache(cacheDir,false);

        File file = new File(cacheDir, convertUrl(url));

        try {
            FileOutputStream ostream = new FileOutputStream(file.toString());
            int retryCount = 0;
            // On compress failure, the code retries at most three times; each retry force-deletes
            // the oldest cached file and reopens the stream, which truncates the partial file.
            while (retryCount < 3 &&  !bitmap.compress(Bitmap.CompressFormat.PNG, 90, ostream)) {
                retryCount++;
                cleanupCache(cacheDir,true);
                ostream.close();
                ostream = new FileOutputStream(file.toString());
            }
            ostream.close();
        } catch (IOException e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Deletes the least recently used file when the cache is over capacity or when forced.
     */
    private void cleanupCache(File dir,boolean forceDelete) {
        File[] chacheFiles =  dir.listFiles();
        if (forceDelete || chacheFiles.length > HARD_CACHE_CAPACITY) {
            // Sorted by ascending modification time, so index 0 holds the oldest file.
            Arrays.sort(chacheFiles, new Comparator<File>() {

                @Override
                public int compare(File lhs, File rhs) {
                    if (lhs.lastModified() == rhs.lastModified()) {
                        return 0;
                    }
                    if (lhs.lastModified() > rhs.lastModified()) {
                        return 1;
                    } else {
                        return -1;
                    }
                }

            });
            // Guards the forced case on an empty directory, where there is nothing to delete.
            if( chacheFiles.length > 0 ) {
                Log.d(TAG,"Delete file:" + chacheFiles[0].toString());
                chacheFiles[0].delete();
            }
        }
    }

    public Bitmap get(String url) {
        Bitmap result = null;
        try {
            File fileToDecode = new File(cacheDir, convertUrl(url));
            if(fileToDecode.exists()) {
                Log.d(TAG,"Decode image from storage new Bitmap object created");
                FileInputStream istream = new FileInputStream(fileToDecode.toString());
                result = BitmapFactory.decodeStream(istream);
                istream.close();
                // Touching the file after reading marks it as recently used, so cleanupCache
                // evicts it later than untouched files.
                fileToDecode.setLastModified(System.currentTimeMillis());
            }
        } catch (IOException e) {
            Log.e(TAG,e.getMessage(),e);
        }

        // Null when no file exists for the URL, decoding fails, or reading throws IOException.
        return result;
    }

}
