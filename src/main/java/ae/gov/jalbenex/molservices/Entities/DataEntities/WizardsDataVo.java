/*
 * Describes one wizard step of a service: ten strings that start blank and a list of
 * AttachmentDataVo. The writeToParcel method and the Parcel constructor mirror each other,
 * handling the attachment list first and then the ten strings in one fixed order.
 * AttachmentDataVo.CREATOR rebuilds each attachment, and ServiceDataVo uses this class's CREATOR
 * for its wizard list.
 */
package ae.gov.jalbenex.molservices.Entities.DataEntities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * WizardID
 * WizardTitleEN
 * WizardTitleAR
 */
public class WizardsDataVo extends DataEntity implements Parcelable
{
	private String WizardId = "";
	private String WizardTitleEN = "";
	private String WizardTitleAR = "";
	private String HtmlUrl = "";
	private String SubmitUrl = "";
	/**
	 * PageIndex, HasSubmit and IsGetService are held as strings and never parsed here, so their
	 * values pass through unchanged.
	 */
	private String PageIndex = "";
	private String HasSubmit = "";
	private String SOAPAction = "";
	private String SOAPMethod = "";
	private String IsGetService = "";

	// List of attachments in each wizard
	private List<AttachmentDataVo> Attachments;
	
	// Empty constructor
	public WizardsDataVo() 
	{
	}
	
	/**
	 * Reads the attachment list first, then WizardId through IsGetService in writeToParcel's
	 * order. A string written as null comes back null, replacing its blank default.
	 */
	public WizardsDataVo(Parcel in)
	{
		// A fresh list is always created, so a rebuilt wizard never holds null Attachments.
		this.Attachments = new ArrayList<>();
        in.readTypedList(this.Attachments, AttachmentDataVo.CREATOR);
		this.WizardId = in.readString() ;
		this.WizardTitleEN = in.readString() ;
		this.WizardTitleAR = in.readString() ;
		this.HtmlUrl = in.readString() ;
	    this.SubmitUrl = in.readString();
		this.PageIndex = in.readString() ;
		this.HasSubmit = in.readString() ;
		this.SOAPAction = in.readString() ;
		this.SOAPMethod = in.readString() ;
		this.IsGetService = in.readString() ;
	}

	public String getWizardId() {
		return WizardId;
	}

	public void setWizardId(String wizardId) {
		WizardId = wizardId;
	}

	public String getWizardTitleEN() {
		return WizardTitleEN;
	}

	public void setWizardTitleEN(String wizardTitleEN) {
		WizardTitleEN = wizardTitleEN;
	}

	public String getWizardTitleAR() {
		return WizardTitleAR;
	}

	public void setWizardTitleAR(String wizardTitleAR) {
		WizardTitleAR = wizardTitleAR;
	}

	public String getHtmlUrl() {
		return HtmlUrl;
	}

	public void setHtmlUrl(String htmlUrl) {
		HtmlUrl = htmlUrl;
	}

    public String getSubmitUrl() {
        return SubmitUrl;
    }

    public void setSubmitUrl(String submitUrl) {
        SubmitUrl = submitUrl;
    }

    public String getPageIndex() {
		return PageIndex;
	}

	public void setPageIndex(String pageIndex) {
		PageIndex = pageIndex;
	}

	public String getHasSubmit() {
		return HasSubmit;
	}

	public void setHasSubmit(String hasSubmit) {
		HasSubmit = hasSubmit;
	}

	public String getSOAPAction() {
		return SOAPAction;
	}

	public void setSOAPAction(String sOAPAction) {
		SOAPAction = sOAPAction;
	}

	public String getSOAPMethod() {
		return SOAPMethod;
	}

	public void setSOAPMethod(String sOAPMethod) {
		SOAPMethod = sOAPMethod;
	}

	public String getIsGetService() {
		return IsGetService;
	}

	public void setIsGetService(String isGetService) {
		IsGetService = isGetService;
	}

	/**
	 * Returns the stored list itself rather than a copy, so changes made through it show in this
	 * wizard and in its next writeToParcel.
	 */
	public List<AttachmentDataVo> getAttachments() {
		return Attachments;
	}

	public void setAttachments(List<AttachmentDataVo> attachments) {
		Attachments = attachments;
	}

	@Override
	public int describeContents()
	{return 0;}

	// This is the what humans call it marshaling
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
        // Must mirror the Parcel constructor, with SubmitUrl between HtmlUrl and PageIndex. For
        // example, swapping HtmlUrl and SubmitUrl only here would put each URL into the other
        // field after a round trip.
        dest.writeTypedList(this.Attachments);

        dest.writeString(this.WizardId);
	    dest.writeString(this.WizardTitleEN);
	    dest.writeString(this.WizardTitleAR);
	    dest.writeString(this.HtmlUrl);
        dest.writeString(this.SubmitUrl);
		dest.writeString(this.PageIndex) ;
		dest.writeString(this.HasSubmit);
		dest.writeString(this.SOAPAction) ;
		dest.writeString(this.SOAPMethod) ;
		dest.writeString(this.IsGetService);
	}

	// This is the default CREATOR
	public static Creator<WizardsDataVo> CREATOR = new Creator<WizardsDataVo>()
	{
		// Called by ServiceDataVo's Parcel constructor through readTypedList for each wizard.
		@Override
		public WizardsDataVo createFromParcel(Parcel source)
		{
			return new WizardsDataVo(source);
		}

		@Override
		public WizardsDataVo[] newArray(int size)
		{
            return new WizardsDataVo[size];
        }
	};
}
