/*
 * Model of one application entry: seven strings plus a decoded image bitmap. Each field carries
 * @Expose, which only matters when the Gson instance is built with
 * excludeFieldsWithoutExposeAnnotation. Unlike the service value objects, it neither extends
 * DataEntity nor implements Parcelable. It therefore has no cache timing or entity errors, and it
 * cannot be written to a Parcel directly.
 */
package ae.gov.jalbenex.molservices.Entities.DataEntities;

import android.graphics.Bitmap;

import com.google.gson.annotations.Expose;

/**
 * This is the App Model Entity
 * CategoryID
 * ApplicationID
 * NameAr
 * NameEn
 * StoreUrl
 * ApplicationHexCode
 * ApplicationImage
 */
public class App {

    /**
     * ApplicationImageBitmap
     */
    @Expose
    private Bitmap ApplicationImageBitmap;
    /**
     * Under Gson's default naming the field name is the JSON key, so renaming any of these fields
     * changes which key binds to it.
     */
    @Expose
    private String CategoryID;
    @Expose
    private String ApplicationID;
    @Expose
    private String ApplicationHexCode;
    /**
     * Kept apart from ApplicationImageBitmap, and no method here converts one into the other, so
     * code that decodes the image must also call setApplicationImageBitmap.
     */
    @Expose
    private String ApplicationImage;
    @Expose
    private String NameAr;
    @Expose
    private String NameEn;
    @Expose
    private String StoreUrl;

    public String getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(String categoryID) {
        this.CategoryID = categoryID;
    }

    public String getApplicationID() {
        return ApplicationID;
    }

    public void setApplicationID(String applicationID) {
        this.ApplicationID = applicationID;
    }

    public String getApplicationHexCode() {
        return ApplicationHexCode;
    }

    public void setApplicationHexCode(String applicationHexCode) {
        this.ApplicationHexCode = applicationHexCode;
    }

    public String getApplicationImage() {
        return ApplicationImage;
    }

    public void setApplicationImage(String applicationImage) {
        this.ApplicationImage = applicationImage;
    }

    public Bitmap getApplicationImageBitmap() {
        return ApplicationImageBitmap;
    }

    public void setApplicationImageBitmap(Bitmap applicationImageBitmap) {
        ApplicationImageBitmap = applicationImageBitmap;
    }

    public String getNameAr() {
        return NameAr;
    }

    public void setNameAr(String NameAr) {
        this.NameAr = NameAr;
    }

    public String getNameEn() {
        return NameEn;
    }

    public void setNameEn(String NameEn) {
        this.NameEn = NameEn;
    }

    public String getStoreUrl() {
        return StoreUrl;
    }

    public void setStoreUrl(String StoreUrl) {
        this.StoreUrl = StoreUrl;
    }

    @Override
    public String toString() {
        // Prints the seven string fields in a fixed order and leaves out the bitmap, so two apps
        // that differ only in their image print the same. A null field prints as the text null,
        // for example NameAr='null'.
        return "App{" +
                "CategoryID='" + CategoryID + '\'' +
                ", ApplicationID='" + ApplicationID + '\'' +
                ", NameAr='" + NameAr + '\'' +
                ", NameEn='" + NameEn + '\'' +
                ", StoreUrl='" + StoreUrl + '\'' +
                ", ApplicationHexCode='" + ApplicationHexCode + '\'' +
                ", ApplicationImage='" + ApplicationImage + '\'' +
                '}';
    }
}
