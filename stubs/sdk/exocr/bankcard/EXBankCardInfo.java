/*
 * Stand-in for the exocr SDK's bank-card result: bank name and card number, as a Parcelable.
 */
package exocr.bankcard;

import android.os.Parcel;
import android.os.Parcelable;

public class EXBankCardInfo implements Parcelable {
	public String strBankName;
	public String strNumbers;

	public EXBankCardInfo() {
	}

	protected EXBankCardInfo(Parcel in) {
		strBankName = in.readString();
		strNumbers = in.readString();
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(strBankName);
		out.writeString(strNumbers);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<EXBankCardInfo> CREATOR = new Creator<EXBankCardInfo>() {
		@Override
		public EXBankCardInfo createFromParcel(Parcel in) {
			return new EXBankCardInfo(in);
		}

		@Override
		public EXBankCardInfo[] newArray(int size) {
			return new EXBankCardInfo[size];
		}
	};
}
