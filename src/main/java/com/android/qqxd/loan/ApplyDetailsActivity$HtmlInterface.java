package com.android.qqxd.loan;

public final class ApplyDetailsActivity$HtmlInterface {
    final ApplyDetailsActivity activity;
  
    public ApplyDetailsActivity$HtmlInterface(final ApplyDetailsActivity activity)
    {
    		this.activity = activity;
    }
    
    public void contractDialog() {
    	activity.mHandler.sendEmptyMessage(1);
    }
}
