/*
 * Routes every click on the loan application screen to one handler by comparing the clicked view
 * with the activity's widgets. The amount and term steppers change the shown value by 100 or by 1
 * within bounds, keep the matching seek bar in step and recompute the repayment. The amount and
 * term rows open list dialogs whose item listeners reach the activity through this object's
 * activity field. Submit walks the stored user's verification state, checks location and network,
 * and starts a LoanSubmitTask. Other widgets open progress details, the urgent-service page or a
 * cancel confirmation.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.qqxd.loan.ApplyActivity;
import com.android.qqxd.loan.ApplyProgressDetailsActivity;
import com.android.qqxd.loan.ApplyUrgentActivity;
import com.android.qqxd.loan.First_ID_Authen_One_Activity;
import com.android.qqxd.loan.First_ID_Authen_Three_Activity;
import com.android.qqxd.loan.First_ID_Authen_Two_Activity;
import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.data.OperateUserinfoDB;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.HardwareStateCheck;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.LogUtils;
import com.android.qqxd.loan.utils.PopupWindowUtils;
import com.android.qqxd.loan.view.NoticeDialog;

public class ApplyClickListener implements View.OnClickListener
{
	final ApplyActivity activity;
	
	public ApplyClickListener(ApplyActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		// The view from getBtnMoneyPlus steps the amount down by 100 and refuses once it is 500 or
		// less, so 800 becomes 700. The amount is parsed from the text field, so that field must
		// hold a plain integer.
		if (v == ApplyActivity.getBtnMoneyPlus(activity))
		{
			
			int money = Integer.valueOf(ApplyActivity.getMoneyText(activity).getText().toString());
			if (money>500)
			{
				int day = Integer.valueOf(ApplyActivity.getDayText(activity).getText().toString());
				money = money - 100;
				ApplyActivity.getMoneyText(activity).setText(String.valueOf(money));
				// Seek bar progress is amount/100 - 5, so 700 gives 2 and 500 gives 0.
				ApplyActivity.getMoneySeekBar(activity).setProgress(Integer.valueOf(ApplyActivity.getMoneyText(activity).getText().toString())/100 - 5);
				ApplyActivity.calculateRepaymentFor(activity, money, day);
			}else {
				activity.showShortToast("已到最低借款值!");
			}
			
		} else if (v == ApplyActivity.getBtnMoneyMinus(activity))
		{
			int money = Integer.valueOf(ApplyActivity.getMoneyText(activity).getText().toString());
			// The view from getBtnMoneyMinus steps the amount up by 100 while it is below the
			// activity's maximum credit, so 1000 becomes 1100.
			if (money<ApplyActivity.getMaxCredit(activity))
			{
				int day = Integer.valueOf(ApplyActivity.getDayText(activity).getText().toString());
				money = money + 100;
				ApplyActivity.getMoneyText(activity).setText(String.valueOf(money));
				ApplyActivity.getMoneySeekBar(activity).setProgress(Integer.valueOf(ApplyActivity.getMoneyText(activity).getText().toString())/100 - 5);
				ApplyActivity.calculateRepaymentFor(activity, money, day);	
			}else {
				activity.showShortToast("已到最高借款值!");
			}
			
			
		} else if (v == ApplyActivity.getBtnDayMinus(activity))
		{
			int day = Integer.valueOf(ApplyActivity.getDayText(activity).getText().toString());
			// The view from getBtnDayMinus lengthens the term by one while it is below
			// InstallmentSize. The getBtnDayPlus branch below shortens it, stopping at 1.
			if (day<activity.InstallmentSize)
			{
				int money = Integer.valueOf(ApplyActivity.getMoneyText(activity).getText().toString());
				day = day + 1;
				ApplyActivity.getDayText(activity).setText(String.valueOf(day));
				// Term seek bar progress is (term - 1) * 100, so a term of 3 sits at 200.
				ApplyActivity.getDaySeekBar(activity).setProgress((Integer.valueOf(ApplyActivity.getDayText(activity).getText().toString())-1)*100);
				ApplyActivity.calculateRepaymentFor(activity, money, day);
			}else {
				activity.showShortToast("已到最长借款时间!");
			}
			
		}
		else if (v == ApplyActivity.getBtnDayPlus(activity))
		{
			int day = Integer.valueOf(ApplyActivity.getDayText(activity).getText().toString());
			if (day>1)
			{
				int money = Integer.valueOf(ApplyActivity.getMoneyText(activity).getText().toString());
				day = day -1;
				ApplyActivity.getDayText(activity).setText(String.valueOf(day));
				ApplyActivity.getDaySeekBar(activity).setProgress((Integer.valueOf(ApplyActivity.getDayText(activity).getText().toString())-1)*100);
				ApplyActivity.calculateRepaymentFor(activity, money, day);	
			}else {
				activity.showShortToast("已到最短借款时间!");
			}
			
		}
		else if (v == ApplyActivity.getBtnNotice(activity))
		{
			new PopupWindowUtils().createPopupWindowForAfterLogin(activity, ApplyActivity.getLayoutMoneyRow(activity));
		} 
		else if (v== ApplyActivity.getLayoutDayRow(activity))
		{
			// Both list listeners are given this object so their item handlers reach the same
			// activity through its activity field.
			NoticeDialog.showListViewDialog(activity, "您计划借多久？", ApplyActivity.getMonthOptions(activity), new TermItemClickListener(this), null, true);
		}
		else if (v == ApplyActivity.getLayoutCredit(activity))
		{
			NoticeDialog.showListViewDialog(activity, "您计划借多少钱？", ApplyActivity.getAmountOptions(activity), new AmountItemClickListener(this), null, true);
		}
		else if (v == ApplyActivity.getBtnSubmit(activity))
		{
			// With no token, submit goes straight to token-error handling.
			if (Constants.TOKEN != null && !"".equals(Constants.TOKEN))
			{
					// When no user record is stored, the click does nothing.
					if (OperateUserinfoDB.getInstance().isExist())
					{
						int first_submit_status = OperateUserinfoDB.getInstance().getUserinfo().getFirst_submit_status();
						// Statuses 1 to 3 send the user to the first, second or third ID step.
						// Only status 4 can reach submission, and any other status value is
						// ignored.
						if (first_submit_status == 1)
						{
							Toast.makeText(activity, "您尚未完成身份认证", Toast.LENGTH_SHORT).show();
							activity.startActivity(new Intent(activity, First_ID_Authen_One_Activity.class));
						}
							else if (first_submit_status == 2)
						{
							Toast.makeText(activity, "您尚未完成身份认证", Toast.LENGTH_SHORT).show();
							activity.startActivity(new Intent(activity, First_ID_Authen_Two_Activity.class));
						}
							else if (first_submit_status == 3)
						{
							Toast.makeText(activity, "您尚未完成身份认证", Toast.LENGTH_SHORT).show();
							activity.startActivity(new Intent(activity, First_ID_Authen_Three_Activity.class));
						}
						else if (first_submit_status == 4)
						{
								// no usable location fix yet: ask for location access and locate again
								if (LocationUtils.latitude == Double.MIN_VALUE||LocationUtils.longitude == Double.MIN_VALUE||
										LocationUtils.latitude == 0||LocationUtils.longitude == 0)
								{
									// Both Double.MIN_VALUE and 0 count as no fix, so a coordinate
									// of exactly 0 also triggers the dialog and relocation.
									LogUtils.i("ApplyActivity", "定位失败，重新定位");
									ApplyActivity.showCustomDialog(activity, "需要您在手机设置开启位置信息服务，否则申请借款操作无法完成。\r\n请在系统设置或手机安全中心授权示例应用对位置服务的访问权限。", "位置服务未开启");
									ApplyActivity.restartLocation(activity);
								}
								else
								{
									if (HardwareStateCheck.isConect(activity))
									{
										if (Constants.TOKEN != null && !"".equals(Constants.TOKEN))
										{
											// The task is stored before execute because
											// LoanSubmitTask.onPreExecute reads it back through
											// getRefreshTask to register it with TimeOutHandler.
											ApplyActivity.setRefreshTask(activity, new LoanSubmitTask(activity));
											ApplyActivity.getRefreshTask(activity).execute();
										}else {
											activity.showShortToast("登录超时,请重新登录");
											LocationUtils.tokenError(BaseActivity.context);
										}
									}else {
										activity.showShortToast("您的网络出错了，请检查网络连接");
									}
									
								}
							
						}
					}
			}else {
				LocationUtils.tokenError(BaseActivity.context);
			}
			
		}
		else if (v == ApplyActivity.getLayoutUrgent(activity))
		{
			// Opens progress details with state "0" and the activity's current application id.
			// LoanSubmitTask sets that id from the submit reply.
			activity.startActivity(new Intent(activity, ApplyProgressDetailsActivity.class).putExtra("state", "0").putExtra("id", ApplyActivity.getId(activity)));
		}
		else if (v == ApplyActivity.getButtonUrgent(activity))
		{
			// Started for a result with request code 0, passing the urgent-service payment URL
			// from the activity's current process request.
			activity.startActivityForResult(new Intent(activity, ApplyUrgentActivity.class).putExtra("urgent_service_pay_url", ApplyActivity.getProcessRequest(activity).getUrgen_service_pay_url()), 0);
		}
		else if (v == ApplyActivity.getBtnExtra(activity))
		{
			// Only shows a confirmation dialog; this handler cancels nothing itself.
			ApplyActivity.showConfirmDialog(activity, "确定要取消申请 ?", "示例应用");
		}
	}
}
