/*
 * Holds one service: eight strings that start blank, a list of wizards and a local copy of the
 * favourite flag. writeToParcel writes the wizard list and then eight strings, and the Parcel
 * constructor reads them back in that same order. WizardsDataVo.CREATOR rebuilds each wizard,
 * which in turn rebuilds its AttachmentDataVo list. AlleServicesVo carries a list of these objects
 * through its own Parcel methods.
 */
package ae.gov.jalbenex.molservices.Entities.DataEntities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * The string values start as blank strings in the object.
 * Wizards is a list of WizardsDataVo represent the wizards of the service,
 * each wizard holds its attachments in a list of AttachmentDataVo.
 *
 * String ServiceId
 * String ServiceKey
 * String Template
 * String PageURL
 * String MethodCall
 * String ServiceNameEN
 * String ServiceNameAR
 * String IsFavorite
 *
 *
 */
public class ServiceDataVo extends DataEntity implements Parcelable
{
    private String ServiceId = "";
    private String ServiceKey = "";
    private String Template = "";
	private String PageURL = "";
    private String MethodCall = "";
    private String ServiceNameEN = "";
	private String ServiceNameAR = "";
    private String IsFavorite = "";
    /**
     * Not written to the Parcel, so a copy rebuilt by CREATOR has it back at its blank default
     * even when IsFavorite is set.
     */
    private String LAST_FAVORITE_STATUS = "";

    /**
     * No initial value: the empty constructor leaves it null until setWizards is called, whereas
     * the Parcel constructor always builds a list.
     */
    private List<WizardsDataVo> Wizards;

	// Empty constructor
	public ServiceDataVo() 
	{
	}

    @Override
    public int describeContents()
    {return 0;}

    // This is the what humans call it marshaling
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The write order is the wire format. The list goes first, then ServiceId, both names,
        // ServiceKey, Template, PageURL, MethodCall and IsFavorite. This differs from the
        // declaration order, and any new field must be added at the same position here and in the
        // constructor.
        dest.writeTypedList(Wizards);

        dest.writeString(this.ServiceId);
        dest.writeString(this.ServiceNameEN);
        dest.writeString(this.ServiceNameAR);
        dest.writeString(this.ServiceKey);
        dest.writeString(this.Template);
        dest.writeString(this.PageURL);
        dest.writeString(this.MethodCall);
        dest.writeString(this.IsFavorite);
    }



    // This is the constructor we will use to de-marshalling
    public ServiceDataVo(Parcel in)
    {
        // Reads in exactly the order writeToParcel wrote; a mismatch shifts every later string
        // into the wrong field without any error. readString returns null for a string written as
        // null, so such a field loses its blank default.
        Wizards = new ArrayList<WizardsDataVo>();
        in.readTypedList(Wizards, WizardsDataVo.CREATOR);

        this.ServiceId = in.readString() ;
        this.ServiceNameEN = in.readString() ;
        this.ServiceNameAR = in.readString() ;
        this.ServiceKey = in.readString() ;
        this.Template = in.readString() ;
        this.PageURL = in.readString() ;
        this.MethodCall = in.readString() ;
        this.IsFavorite = in.readString() ;
    }

    // This is the default CREATOR
    public static Creator<ServiceDataVo> CREATOR = new Creator<ServiceDataVo>()
    {
        // Called by AlleServicesVo's readTypedList to rebuild each service.
        @Override
        public ServiceDataVo createFromParcel(Parcel source)
        {
            return new ServiceDataVo(source);
        }

        @Override
        public ServiceDataVo[] newArray(int size)
        {
            return new ServiceDataVo[size];
        }
    };

    public String getLAST_FAVORITE_STATUS() {
        return LAST_FAVORITE_STATUS;
    }

    public void setLAST_FAVORITE_STATUS(String LAST_FAVORITE_STATUS) {
        this.LAST_FAVORITE_STATUS = LAST_FAVORITE_STATUS;
    }

    public String getIsFavorite()
    {return IsFavorite;}
    public void setIsFavorite(String isFavorite)
    {
        // Keeps both fields equal after this call; only setLAST_FAVORITE_STATUS can make them
        // differ.
        this.IsFavorite = isFavorite;
        this.LAST_FAVORITE_STATUS=isFavorite;
    }

	public String getServiceId() {
		return ServiceId;
	}
	public void setServiceId(String serviceId) {
		ServiceId = serviceId;
	}
	public String getServiceNameEN() {
		return ServiceNameEN;
	}
	public void setServiceNameEN(String serviceNameEN) {
		ServiceNameEN = serviceNameEN;
	}
	public String getServiceNameAR() {
		return ServiceNameAR;
	}
	public void setServiceNameAR(String serviceNameAR) {
		ServiceNameAR = serviceNameAR;
	}
	public String getServiceKey() {
		return ServiceKey;
	}
	public void setServiceKey(String serviceKey) {
		ServiceKey = serviceKey;
	}
	public String getTemplate() {
		return Template;
	}
	public void setTemplate(String template) {
		Template = template;
	}

	public String getPageURL() {
		return PageURL;
	}
	public void setPageURL(String pageURL) {
		PageURL = pageURL;
	}
	public String getMethodCall() {
		return MethodCall;
	}
	public void setMethodCall(String methodCall) {
		MethodCall = methodCall;
	}

	public List<WizardsDataVo> getWizards() {
		return Wizards;
	}
	public void setWizards(List<WizardsDataVo> wizards) {
		Wizards = wizards;
	}

    /**
     * Returns true for every service; no stored field affects the result.
     */
    public boolean getEstablishmentRequired()
    {
        return true;
    }
}
