package com.android.qqxd.loan;

import android.os.Bundle;
import android.view.View;

import com.android.qqxd.loan.utils.BaseActivity;

/**
 * 查看示例照片
 */
public class ExamplePhoto_Activity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_example_photo);
		findViewById(R.id.example_back_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
