/*
 * Holds a company's English and Arabic names and carries them across Android Parcel boundaries.
 * writeToParcel writes the two strings in a fixed order, and CREATOR rebuilds an instance through
 * the Parcel constructor, which reads them back in that same order. The data list is declared but
 * has no accessors here.
 */
package ae.gov.jalbenex.molservices.Entities.DataEntities.TestEntities;

import ae.gov.jalbenex.molservices.Entities.DataEntities.DataEntity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TestEntityVo extends DataEntity implements Parcelable {
    private String ComNameEng = "";
    private String ComNameArb = "";
    List<Data> data;

    public TestEntityVo() {
        super();
    }

    /**
     * Must read in exactly the order writeToParcel writes, English then Arabic, or the two names
     * come back swapped; data is not read, so it stays null.
     */
    public TestEntityVo(Parcel in) {
        ComNameEng = in.readString();
        ComNameArb = in.readString();
    }

    public String getComNameEng() {
        return ComNameEng;
    }

    public void setComNameEng(String comNameEng) {
        ComNameEng = comNameEng;
    }

    public String getComNameArb() {
        return ComNameArb;
    }

    public void setComNameArb(String comNameArb) {
        ComNameArb = comNameArb;
    }

    /**
     * Zero because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ComNameEng);
        dest.writeString(ComNameArb);
    }

    /**
     * Android uses this to rebuild instances, one per parcel, and to allocate typed arrays of
     * them.
     */
    public static Creator<TestEntityVo> CREATOR = new Creator<TestEntityVo>() {


        @Override
        public TestEntityVo[] newArray(int size) {
            return new TestEntityVo[size];
        }

        @Override
        public TestEntityVo createFromParcel(Parcel source) {
            return new TestEntityVo(source);
        }
    };


}
