/*
 * Both public methods use the instance lock, so a slow load blocks every other lookup on the same
 * cache until it returns.
 */
package com.albelix.myfitapplib.network;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps what {@link #load(Object)} fetched for a key, for timeout milliseconds; getData() loads again after that,
 * refreshData() always does.
 */
public abstract class TimeoutCache<K, V> {

    private final long timeout;
    private final Map<K, V> values = new HashMap<>();
    private final Map<K, Long> loadTimes = new HashMap<>();

    public TimeoutCache(long timeout) {
        this.timeout = timeout;
    }

    protected abstract V load(K key) throws IOException;

    public synchronized V getData(K key) throws IOException {
        Long loaded = loadTimes.get(key);
        // With a timeout of 60000 and a load at 1000 ms, a call at 50000 gets the stored value,
        // while a call at 61000 reloads because 60000 is not below the timeout.
        if (loaded != null && System.currentTimeMillis() - loaded < timeout) {
            return values.get(key);
        }
        return refreshData(key);
    }

    public synchronized V refreshData(K key) throws IOException {
        V value = load(key);
        // A null result from load is stored too, and is returned until it expires.
        values.put(key, value);
        loadTimes.put(key, System.currentTimeMillis());
        return value;
    }
}
