package ae.gov.jalbenex.molservices.Entities.DataEntities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *
 * This object AttachmentDataVo will hold every attachment's information
 * the attachment list is held inside WizardsDataVo.
 * values are:
 * AttachmentId
 * LabelTitleEN
 * LabelTitleAR
 * FieldName
 */
public class AttachmentDataVo extends DataEntity implements Parcelable
{
    /**
     * Fields start as empty strings, but the setters accept null and readString returns null for a
     * string written as null, so a parcelled copy can hold null where a fresh instance holds an
     * empty string.
     */
    private String AttachmentId = "";
    private String LabelTitleEN = "";
	private String LabelTitleAR = "";
	private String FieldName = "";

	// Empty constructor
	public AttachmentDataVo()
	{}

	/**
	 * De-marshalling
	 * @param in
	 */
	public AttachmentDataVo(Parcel in)
	{
		// Reads in exactly the order writeToParcel writes: AttachmentId, LabelTitleEN,
		// LabelTitleAR, FieldName. Changing one side without the other shifts every later field.
		this.AttachmentId = in.readString();
		this.LabelTitleEN = in.readString();
		this.LabelTitleAR = in.readString();
		this.FieldName = in.readString();
	}

	public String getAttachmentId() {
		return AttachmentId;
	}

	public void setAttachmentId(String attachmentId) {
		AttachmentId = attachmentId;
	}

	public String getLabelTitleEN() {
		return LabelTitleEN;
	}

	public void setLabelTitleEN(String labelTitleEN) {
		LabelTitleEN = labelTitleEN;
	}

	public String getLabelTitleAR() {
		return LabelTitleAR;
	}

	public void setLabelTitleAR(String labelTitleAR) {
		LabelTitleAR = labelTitleAR;
	}

	public String getFieldName() {
		return FieldName;
	}

	public void setFieldName(String fieldName) {
		FieldName = fieldName;
	}

	@Override
	public int describeContents()
	{return 0;}

	// This is the what humans call it marshaling
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(this.AttachmentId);
		dest.writeString(this.LabelTitleEN);
		dest.writeString(this.LabelTitleAR);
		dest.writeString(this.FieldName);
	}

	// This is the default CREATOR
	public static Creator<AttachmentDataVo> CREATOR = new Creator<AttachmentDataVo>()
	{
		@Override
		public AttachmentDataVo createFromParcel(Parcel source)
		{
			return new AttachmentDataVo(source);
		}

		@Override
		public AttachmentDataVo[] newArray(int size)
		{
			return new AttachmentDataVo[size];
		}
	};
}
