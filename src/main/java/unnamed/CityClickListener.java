/*
 * City hint of First_ID_AuthenActivity: tells where the bank city is chosen.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.First_ID_AuthenActivity;

public class CityClickListener implements View.OnClickListener {

	final First_ID_AuthenActivity activity;

	public CityClickListener(First_ID_AuthenActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.showShortToast("请点击开户行所在城市一栏选择城市");
	}
}
