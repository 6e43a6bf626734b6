/*
 * Shows the number currently bound, taken from the "user_phone" extra, and lets the user open
 * ChangePhone_Activity to change it. When the user confirms, the screen closes if no new number
 * came back or if the new number equals the old one; a different number is treated as a broken
 * session and sent through the token-error handling.
 */
package com.android.qqxd.loan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LocationUtils;

/*
 * 切换号码页面
 */
public class MineChangPhoneActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView confirmButton = null;// 确认按钮
	private Button changePhoneButton = null;// 更换手机号码按钮

	private TextView phoneText = null;// 电话号码
	/**
	 * Stays null until ChangePhone_Activity returns RESULT_OK with a "newphone" extra.
	 */
	private String newPhone = null;// 从修改手机号界面获取的新电话号码
	private String oldPhone = null;// 当前绑定的电话号码

	/**
	 * 给按钮设置监听器
	 * 
	 * @return 无返回
	 */
	private void bindListeners() {
		confirmButton.setOnClickListener(this);
		changePhoneButton.setOnClickListener(this);
	}

	/**
	 * 赋值数据
	 * 
	 * @return 无返回值
	 */
	private void initData() {

		if (getIntent().getExtras() != null) {
			oldPhone = getIntent().getExtras().getString("user_phone");

			phoneText.setText(oldPhone);
		}
	}

	/**
	 * 获得组件
	 * 
	 * @return 无返回值
	 */
	private void initView() {
		confirmButton = (TextView) findViewById(R.id.top_confirm_and_cancel_button_confirm);

		TextView textView = (TextView) findViewById(R.id.top_confirm_and_cancel_title_text);
		textView.setText(R.string.mine_change_phone_top_title_text);

		changePhoneButton = (Button) findViewById(R.id.mine_change_phone_button);
		phoneText = (TextView) findViewById(R.id.already_bind_phone_text);
	}

	/**
	 * 接收修改手机号页面传回的新号码
	 * 
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		// Request code 0 matches the one used when ChangePhone_Activity is opened; data's extras
		// are read only on RESULT_OK.
		case 0:
			if (resultCode == RESULT_OK) {
				newPhone = data.getExtras().getString("newphone");
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_phone);

		initView();

		initData();

		bindListeners();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_confirm_and_cancel_button_confirm: // 确认

			// With old number A and returned number B, the differing numbers call tokenError and
			// show a re-login toast, and the screen is not finished here. If B equals A, or
			// nothing came back, the screen simply closes.
			if (newPhone == null) {
				this.finish();
			} else {
				if (!newPhone.equals(oldPhone)) {
					LocationUtils.tokenError(MineChangPhoneActivity.this);
					showShortToast("用户授权信息错误或者已过期，请重新登录");
				} else {
					this.finish();
				}

			}

			break;

		case R.id.mine_change_phone_button: // 更换手机号码
			
			Intent intent = new Intent(MineChangPhoneActivity.this, ChangePhone_Activity.class);
			startActivityForResult(intent, 0);

			break;
		}
	}
}
