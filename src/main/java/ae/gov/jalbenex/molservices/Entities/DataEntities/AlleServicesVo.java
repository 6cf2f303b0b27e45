package ae.gov.jalbenex.molservices.Entities.DataEntities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * This is the data value object for #AlleServicesData.d
 * String __type
 * ServiceDataVo[] Services
 *
 *
 */
public class AlleServicesVo extends DataEntity implements Parcelable
{
    String __type;
    List<ServiceDataVo> Services;
    public AlleServicesVo()
    {
    }


    public String get__type() {
        return __type;
    }

    public void set__type(String __type) {
        this.__type = __type;
    }

    public List<ServiceDataVo> getServices() {
        return Services;
    }

    public void setServices(List<ServiceDataVo> services) {
        Services = services;
    }

    // This is the default CREATOR
    public static Creator<AlleServicesVo> CREATOR = new Creator<AlleServicesVo>()
    {
        @Override
        public AlleServicesVo createFromParcel(Parcel source)
        {
            return new AlleServicesVo(source);
        }

        @Override
        public AlleServicesVo[] newArray(int size)
        {
            return new AlleServicesVo[size];
        }
    };

    // This is the default behavior, and will just return 0
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(__type);
        dest.writeTypedList(Services);
    }

    // This is the constructor we will use to de-marshalling
    public AlleServicesVo(Parcel in)
    {
        // Must read in the same order writeToParcel writes: __type first, then the Services list.
        this.__type = in.readString();
        // Created before reading so readTypedList has a list to fill; after a round trip Services
        // is never null, even if it was null when written.
        Services = new ArrayList<>();
        in.readTypedList(Services, ServiceDataVo.CREATOR);
    }
}
