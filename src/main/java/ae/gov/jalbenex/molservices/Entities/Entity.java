package ae.gov.jalbenex.molservices.Entities;

import ae.gov.jalbenex.molservices.Caches.Cachable;

/**
 * This is the main super class for all the entities.
 * This class is for to avoid the repetition of some methods.
 *
 */
public class Entity implements Cachable
{
    private long maxCacheTimeMils;
    private long cacheTimeMils;


    /**
     * get the maximum cache time, to ensure not caching for ever
     */
    @Override
    public long getMaxCacheTimePeriod()
    {
        return this.maxCacheTimeMils;
    }

    /**
     * set the maximum cache time, to ensure not caching for ever
     * @param msTime should be in ms scale.
     */
    @Override
    public void setMaxCacheTimePeriod(long msTime)
    {
        this.maxCacheTimeMils = msTime;
    }

    /**
     * set the cache time, use this to compare with now.
     * @param msTime should be in ms scale.
     */
    @Override
    public void setCacheTime(long msTime)
    {
        this.cacheTimeMils = msTime;
    }

    @Override
    public long getCacheTime()
    {
        return this.cacheTimeMils;
    }

    /**
     * check that the cached data still valid to use the validity check depends on now
     */
    @Override
    public boolean isValidToUse()
    {
        boolean state = false;

        // Strict less-than: cached at 1000 with a period of 500 stays valid through 1499 and
        // expires at 1500. With the period left at 0 this is false unless the cache time is ahead
        // of now.
        if (System.currentTimeMillis() - getCacheTime() < getMaxCacheTimePeriod())
        {
            state = true;
        }

        return state;
    }
}
