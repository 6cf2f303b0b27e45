/*
 * Contract for cached items: MemoryCacheV2.put stores a time limit and timestamp on each one, and
 * isValidToUse reports whether it may still be used.
 */
package ae.gov.jalbenex.molservices.Caches;

public interface Cachable {
    long getMaxCacheTimePeriod();

    void setMaxCacheTimePeriod(long maxCacheTimePeriod);

    long getCacheTime();

    void setCacheTime(long update);

    boolean isValidToUse();
}
