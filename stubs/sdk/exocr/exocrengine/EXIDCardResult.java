/*
 * Stand-in for the exocr SDK's ID-card result: the fields the app reads, as a Parcelable.
 */
package exocr.exocrengine;

import android.os.Parcel;
import android.os.Parcelable;

public class EXIDCardResult implements Parcelable {
	public int type;
	public String name;
	public String cardnum;
	public String nation;
	public String sex;
	public String address;
	public String birth;

	public EXIDCardResult() {
	}

	protected EXIDCardResult(Parcel in) {
		type = in.readInt();
		name = in.readString();
		cardnum = in.readString();
		nation = in.readString();
		sex = in.readString();
		address = in.readString();
		birth = in.readString();
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(type);
		out.writeString(name);
		out.writeString(cardnum);
		out.writeString(nation);
		out.writeString(sex);
		out.writeString(address);
		out.writeString(birth);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<EXIDCardResult> CREATOR = new Creator<EXIDCardResult>() {
		@Override
		public EXIDCardResult createFromParcel(Parcel in) {
			return new EXIDCardResult(in);
		}

		@Override
		public EXIDCardResult[] newArray(int size) {
			return new EXIDCardResult[size];
		}
	};
}
