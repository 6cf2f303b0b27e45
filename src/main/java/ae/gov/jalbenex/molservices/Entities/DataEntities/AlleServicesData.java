package ae.gov.jalbenex.molservices.Entities.DataEntities;

import ae.gov.jalbenex.molservices.Caches.Cachable;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * prepare to parse the main data for Services screen.
 * AlleServicesVo d;
 *
 */
public class AlleServicesData extends DataEntity implements Parcelable, Cachable
{
    /**
     * The cache overrides below read and write only these two fields, not the ones kept in Entity,
     * so cache state set through Entity methods never reaches this class.
     */
    private long maxCacheTimeMils;
    private long cacheTimeMils;
    AlleServicesVo d;
	
	// Empty constructor
	public AlleServicesData() 
	{
	}

	public AlleServicesVo getD() {
		return d;
	}
	public void setD(AlleServicesVo d) {
		this.d = d;
	}

	@Override
	public int describeContents()
	{return 0;}

	// This is the what humans call it marshaling
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{dest.writeParcelable(d, flags);}

    /**
     * to de-marshalling data from Parcel, CTOR from in parcel
     * Note: this order, so that it should be marshalled and demarshalled in the same order that you wrote them
     * @param in
     */
    public AlleServicesData(Parcel in)
    {
        // Reads back only d, matching writeToParcel; cache times and entity errors are not
        // parcelled, so a rebuilt copy has both times at 0 and isValidToUse returns false for it.
        d = in.readParcelable(AlleServicesVo.class.getClassLoader());
    }

    /**
     * The platform finds this public static field by the name CREATOR when rebuilding instances,
     * so the name must stay.
     */
    public static Parcelable.Creator<AlleServicesData> CREATOR = new Parcelable.Creator<AlleServicesData>()
    {
        @Override
        public AlleServicesData[] newArray(int size)
        {return new AlleServicesData[size];}

        @Override
        public AlleServicesData createFromParcel(Parcel source)
        {return new AlleServicesData(source);}
    };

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

        // Same rule as in Entity, applied to this class's own two fields.
        if (System.currentTimeMillis() - getCacheTime() < getMaxCacheTimePeriod())
        {
            state = true;
        }

        return state;
    }
}
