package com.android.qqxd.loan;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.LogUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import unnamed.BigPicCloseListener;

public class Big_PicDialogActivity extends BaseActivity
{
    private ImageView imageView = null;
    private Button closeButton = null;

    private String picUrl = null;

    private void addListener()
    {
        closeButton.setOnClickListener(new BigPicCloseListener(this));
    }

    private void initData()
    {
        picUrl = getIntent().getStringExtra("PicURL");
        LogUtils.e("Big_PicDialogActivity", "picURL=" + picUrl);
        if (!picUrl.startsWith("h"))
        {
            picUrl = "file://" + picUrl;
        }
        LogUtils.e("Big_PicDialogActivity", "AfterpicURL=" + picUrl);
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisc(true).considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(20))
                .displayer(new FadeInBitmapDisplayer(1000)).build();

        ImageLoader.getInstance().displayImage(picUrl, imageView, options);
    }

    private void initView()
    {
        imageView = (ImageView) findViewById(R.id.big_pic);
        closeButton = (Button) findViewById(R.id.close_but);
        // Visibility is set in code rather than relying on the layout's default.
        closeButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView, so the dialog layout is inflated with it.
        setTheme(R.style.CameraLayoutTheme);
        setContentView(R.layout.dialog);
        LocationUtils.activityList.add(this);

        initView();
        initData();
        addListener();
    }
}
