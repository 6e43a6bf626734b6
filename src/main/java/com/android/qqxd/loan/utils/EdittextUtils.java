/*
 * Shows or hides the text of a password field and returns whether it is now visible.
 */
package com.android.qqxd.loan.utils;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class EdittextUtils {

	// visible: whether the password is shown now
	public static boolean setVisiblePassword(boolean visible, EditText editText) {
		if (visible) {
			editText.setTransformationMethod(PasswordTransformationMethod
					.getInstance());
		} else {
			editText.setTransformationMethod(HideReturnsTransformationMethod
					.getInstance());
		}
		// 光标移到末尾
		editText.setSelection(editText.getText().length());
		return !visible;
	}
}
