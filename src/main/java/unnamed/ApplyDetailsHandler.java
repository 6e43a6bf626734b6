package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.android.qqxd.loan.ApplyDetailsActivity;
import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.HardwareStateCheck;
import com.android.qqxd.loan.utils.LocationUtils;

public class ApplyDetailsHandler extends Handler{
	
	final ApplyDetailsActivity activity;
	public ApplyDetailsHandler(ApplyDetailsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {  //根据不同情况进行处理
		switch(msg.what){
		case 1://显示合同
			activity.showContract();
			break;
		case 3:
			boolean isConect = HardwareStateCheck.isConect(activity);  //首先检查网络连接
			if(isConect){
				if(Constants.TOKEN == null || "".equals(Constants.TOKEN)){
					LocationUtils.tokenError(BaseActivity.context);
				}else{
					ApplyDetailsActivity.setLoadTask(activity, new ApplyDetailsLoadTask(activity));
					ApplyDetailsActivity.getLoadTask(activity).execute();
				}
			}
			break;
		case 901:  //网络访问异常，取消未完成的任务
			ApplyDetailsActivity.getProgressDialogUtils().pDialogHide();
			activity.showShortToast("网络状况差，请重试");
			if (ApplyDetailsActivity.getLoadTask(activity) != null && ApplyDetailsActivity.getLoadTask(activity).getStatus()!=AsyncTask.Status.FINISHED) {
	            ApplyDetailsActivity.getLoadTask(activity).cancel(true);
	            ApplyDetailsActivity.setLoadTask(activity, null);
	            activity.finish();
	        } else if(ApplyDetailsActivity.getActionTask(activity) != null && ApplyDetailsActivity.getActionTask(activity).getStatus() != AsyncTask.Status.FINISHED){
	        	ApplyDetailsActivity.getActionTask(activity).cancel(true);
	        	ApplyDetailsActivity.setActionTask(activity, null);
	        }
			break;
		}
	}
}
