/*
 * Stand-in for the exocr SDK's ID-card result: the fields the app reads (type 1 = front side, name,
 * card number, nation, sex, address, birth), handed back as a Parcelable under
 * "exocr.idcard.scanResult".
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

	EXIDCardResult(Parcel in) {
		type = in.readInt();
		name = in.readString();
		cardnum = in.readString();
		nation = in.readString();
		sex = in.readString();
		address = in.readString();
		birth = in.readString();
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(type);
		out.writeString(name);
		out.writeString(cardnum);
		out.writeString(nation);
		out.writeString(sex);
		out.writeString(address);
		out.writeString(birth);
	}

	public static final Parcelable.Creator<EXIDCardResult> CREATOR = new Parcelable.Creator<EXIDCardResult>() {
		public EXIDCardResult createFromParcel(Parcel in) {
			return new EXIDCardResult(in);
		}

		public EXIDCardResult[] newArray(int size) {
			return new EXIDCardResult[size];
		}
	};
}
