package ae.gov.jalbenex.molservices.Caches;

import ae.gov.jalbenex.molservices.Globals.Globals;

import android.util.LruCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements cache manager based on a {@link LruCache}
 */
public class MemoryCacheV2 {
    /**
     * Single shared instance, created on the first getInstance call.
     */
    public static MemoryCacheV2 mReference = null;

    private int mCacheSize;
    private LruCache<String,Cachable> mCache;
    private List<String> cachedKeys;

    private MemoryCacheV2(){
        mCacheSize = Globals.CacheSettings.CACHE_SIZE;
        initCache();
    }

    /**
     * Sets the cache key and defines the item value type and size
     */
    private void initCache(){
        cachedKeys = new ArrayList<>();
        // sizeOf is not overridden, so capacity counts entries: CACHE_SIZE items, each weighing
        // one.
        mCache = new LruCache<String,Cachable>(mCacheSize) {};
    }

    /**
     * Get the Singleton reference to the cache
     * @return MemoryCacheV2
     */
    public static MemoryCacheV2 getInstance(){
        if(mReference == null){
            mReference = new MemoryCacheV2();
        }
        return mReference;
    }

    /**
     * Store key value pair in Cache memory
     * @param key String
     * @param value Cachable
     */
    public void put(String key, Cachable value, long maxCacheTime){

        if( mCache.get(key) == null ){
            mCache.remove(key);
        }
        // Reinserting a value restarts its age, since both stamps are rewritten here.
        value.setMaxCacheTimePeriod(maxCacheTime);
        value.setCacheTime(System.currentTimeMillis());
        // Keeps cachedKeys free of duplicates when the same key is put twice.
        if(cachedKeys.contains(key) == false){
            cachedKeys.add(key);
        }
        mCache.put(key, value);
    }

    /**
     * Clears all the memory cache
     */
    public void clear(){
        // Iterates a copy because remove edits cachedKeys, which would end the loop with a
        // ConcurrentModificationException.
        List<String> tempKeys = new ArrayList<>();
        tempKeys.addAll(cachedKeys);
        for(String tempkey : tempKeys){
            remove(tempkey);
        }
        cachedKeys.clear();
        // Also drops entries whose keys are not listed in cachedKeys.
        mCache.evictAll();
    }

    /**
     * Get the {@link Cachable} item in cache by it's key
     * @param key String
     * @return {@link Cachable} item with the specified key
     */
    public Cachable get(String key){
        // Returns null when the key is absent or evicted. Expiry is not checked here, so callers
        // test isValidToUse themselves.
        return mCache.get(key);
    }

    /**
     * Removes the item with the specified key from the cache
     * @param key String
     * @return the removed {@link Cachable} item, or null if none was cached
     */
    public Cachable remove(String key){
        if(cachedKeys.contains(key)){
            cachedKeys.remove(key);
        }
        return mCache.remove(key);
    }
}
