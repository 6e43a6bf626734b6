/*
 * Save button of First_ID_AuthenActivity: keeps what is typed as the draft, as the back key does
 * (the photo chosen now, else that of an earlier draft), and says so.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.First_ID_AuthenActivity;
import com.android.qqxd.loan.data.SharedPreferanceUtils;

public class SaveClickListener implements View.OnClickListener {

	final First_ID_AuthenActivity activity;

	public SaveClickListener(First_ID_AuthenActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		SharedPreferanceUtils draft = First_ID_AuthenActivity.getSharedPreferance(activity);
		String photoPath = First_ID_AuthenActivity.getPhotoPath(activity);
		if (photoPath == null || photoPath.length() == 0) {
			photoPath = draft.getFirstIDAuthenPhotoPath();
		}
		draft.setFirstIDAuthen(First_ID_AuthenActivity.getNameInput(activity).getText().toString(),
				First_ID_AuthenActivity.getWorkInfoInput(activity).getText().toString(),
				First_ID_AuthenActivity.getIdNumInput(activity).getText().toString(),
				First_ID_AuthenActivity.getBankCardInput(activity).getText().toString(),
				First_ID_AuthenActivity.getBankTypeInput(activity).getText().toString(),
				First_ID_AuthenActivity.getBankCityInput(activity).getText().toString(), photoPath);
		activity.showShortToast("已保存");
	}
}
