/*
 * Stand-in for the exocr SDK's bank-card result: the bank name and the card number, handed back
 * as a Parcelable under "exocr.bankcard.scanResult".
 */
package exocr.bankcard;

import android.os.Parcel;
import android.os.Parcelable;

public class EXBankCardInfo implements Parcelable {
	public String strBankName;
	public String strNumbers;

	public EXBankCardInfo() {
	}

	EXBankCardInfo(Parcel in) {
		strBankName = in.readString();
		strNumbers = in.readString();
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeString(strBankName);
		out.writeString(strNumbers);
	}

	public static final Parcelable.Creator<EXBankCardInfo> CREATOR = new Parcelable.Creator<EXBankCardInfo>() {
		public EXBankCardInfo createFromParcel(Parcel in) {
			return new EXBankCardInfo(in);
		}

		public EXBankCardInfo[] newArray(int size) {
			return new EXBankCardInfo[size];
		}
	};
}
