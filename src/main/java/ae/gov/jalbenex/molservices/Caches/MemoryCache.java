package ae.gov.jalbenex.molservices.Caches;

import ae.gov.jalbenex.molservices.Globals.Globals;

import android.util.LruCache;

/**
 * Keeps text, such as the JSON of a parsed response, by key in a {@link LruCache} of
 * Globals.CacheSettings.CACHE_SIZE entries.
 */
public class MemoryCache {
    private static MemoryCache mReference = null;
    private final LruCache<String, String> mCache = new LruCache<String, String>(Globals.CacheSettings.CACHE_SIZE);

    private MemoryCache() {
    }

    public static synchronized MemoryCache getInstance() {
        if (mReference == null) {
            mReference = new MemoryCache();
        }
        return mReference;
    }

    public void put(String key, String value) {
        mCache.put(key, value);
    }

    /**
     * @return the text kept under the key, or null when there is none
     */
    public String get(String key) {
        return mCache.get(key);
    }
}
