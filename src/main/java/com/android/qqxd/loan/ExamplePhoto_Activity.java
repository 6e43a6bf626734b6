package com.android.qqxd.loan;

import android.os.Bundle;
import android.view.View;

import com.android.qqxd.loan.utils.BaseActivity;

/**
 * 照片示例：手持身份证照片的样例，点击关闭
 */
public class ExamplePhoto_Activity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_example_photo);
		findViewById(R.id.example_photo_close).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
