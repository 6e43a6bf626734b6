/*
 * Base of the app's screens. It keeps the screen in front in the static context, shows toasts and
 * a simple message dialog, and turns a server reply "CODE::message" into a call of
 * specialRetrunMsg, which each screen overrides; an expired token goes back to login.
 */
package com.android.qqxd.loan.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends Activity {
	// 当前界面
	public static Context context;
	// screens of one flow that are closed together
	public static List<Activity> activityS = new ArrayList<Activity>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
	}

	@Override
	protected void onResume() {
		super.onResume();
		context = this;
	}

	@Override
	protected void onDestroy() {
		LocationUtils.activityList.remove(this);
		super.onDestroy();
	}

	public void showShortToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	public void showLongToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_LONG).show();
	}

	// 处理服务器返回的 "CODE::message"
	public void handleReturnMsg(String retString) {
		if (retString == null) {
			showShortToast("网络无法连接，请稍后再试");
			return;
		}
		String[] parts = retString.split("::", -1);
		if (parts.length < 2) {
			// "CODE" without a message: the screens read parts[1]
			parts = new String[] { parts[0], "" };
		}
		if ("TOKEN_ERROR".equalsIgnoreCase(parts[0])) {
			showShortToast(parts[1].length() > 0 ? parts[1] : "登录已过期，请重新登录");
			LocationUtils.tokenError(this);
		} else {
			specialRetrunMsg(parts);
		}
	}

	// 子类处理各自的返回结果
	protected void specialRetrunMsg(String[] parts) {
	}

	public void showMessageDialog(String title, String msg,
			String positiveText, DialogInterface.OnClickListener positiveListener,
			String negativeText, DialogInterface.OnClickListener negativeListener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setMessage(msg);
		if (positiveText != null) {
			builder.setPositiveButton(positiveText, positiveListener);
		}
		if (negativeText != null) {
			builder.setNegativeButton(negativeText, negativeListener);
		}
		builder.show();
	}
}
