/*
 * Handles every click on the loan index screen by comparing the clicked view with each control
 * fetched through AppIndexActivity's static getters. Four buttons step the amount by 100 or the
 * months by 1 within bounds. After each step the text field, the matching seek bar and the
 * repayment figure (through updateRepayment) are all updated together. Other views save the
 * current amount and months to preferences, open a picker dialog, start another activity or show
 * the popup.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.android.qqxd.loan.AppIndexActivity;
import com.android.qqxd.loan.CheckMoneyActivity;
import com.android.qqxd.loan.LoginActivity;
import com.android.qqxd.loan.view.NoticeDialog;

public class AppIndexHolder implements View.OnClickListener {
	
	  /**
	   * The screen whose widgets are read and written on every click; all state lives there, not
	   * in this listener.
	   */
	  final AppIndexActivity activity;
	
	  public AppIndexHolder(AppIndexActivity aia){
		  this.activity = aia;
	  }
	
		@Override
		public void onClick(View v) 
		{
			// Read before branching so the menu and help branches save the values as they were
			// when the click happened.
			String money =AppIndexActivity.getAmountText(activity).getText().toString(); 
			String day = AppIndexActivity.getMonthText(activity).getText().toString(); 
			
			if(v==AppIndexActivity.getSubmitButton(activity))
			{
				int ss = Integer.valueOf(AppIndexActivity.getAmountText(activity).getText().toString().trim());
				// Lowers the amount only from above 500, so the floor is 500: for example 600
				// becomes 500, and a further click only shows the toast.
				if (ss > 500) {
					int a = Integer.valueOf(AppIndexActivity.getMonthText(activity).getText().toString().trim());
					int b = ss-100;
					AppIndexActivity.getAmountText(activity).setText(String.valueOf(b));
					// The amount seek bar counts hundreds above 500: an amount of 500 maps to
					// progress 0 and 1000 maps to 5.
					AppIndexActivity.getAmountSeekBar(activity).setProgress(Integer.valueOf(AppIndexActivity.getAmountText(activity).getText().toString()) / 100 - 5);
					AppIndexActivity.updateRepayment(activity,b,a);
				} else {
					activity.showShortToast("已到最低借款值!");				
				}
			}
			else if(v==AppIndexActivity.getCalculateButton(activity))
			{
				int ss = Integer.valueOf(AppIndexActivity.getAmountText(activity).getText().toString());
				// Raises the amount by 100 only while it is below the credit limit from
				// getCreditLimit.
				if (ss < AppIndexActivity.getCreditLimit(activity)) {
					int a = Integer.valueOf(AppIndexActivity.getMonthText(activity).getText().toString());
					int b = ss+100;
					AppIndexActivity.getAmountText(activity).setText(String.valueOf(b));
					AppIndexActivity.getAmountSeekBar(activity).setProgress( Integer.valueOf(AppIndexActivity.getAmountText(activity).getText().toString()) / 100 - 5);
					AppIndexActivity.updateRepayment(activity,b,a);
				} else {
					activity.showShortToast("已到最高借款值!");
				}
			}
			else if (v == AppIndexActivity.getAmountOptionButton(activity)) {
				int ss = Integer.valueOf(AppIndexActivity.getMonthText(activity).getText().toString());
				// The month count can rise by one only while it is below activity.InstallmentSize.
				if (ss < activity.InstallmentSize) {
					int a = Integer.valueOf(AppIndexActivity.getAmountText(activity).getText().toString());
					int b = ss+1;
					AppIndexActivity.getMonthText(activity).setText(String.valueOf(b));
					// The installment seek bar is zero based: one month maps to progress 0.
					AppIndexActivity.getInstallmentSeekBar(activity).setProgress(Integer.valueOf(AppIndexActivity.getMonthText(activity).getText().toString()) - 1);
					AppIndexActivity.updateRepayment(activity,a,b);
				} else {
					activity.showShortToast("已到最长借款时间!");
				}
			} else if (v == AppIndexActivity.getInstallmentOptionButton(activity)) {
				int ss = Integer.valueOf(AppIndexActivity.getMonthText(activity).getText().toString());
				// One month is the minimum; at 1 only the toast is shown.
				if (ss > 1) {
					int a = Integer.valueOf(AppIndexActivity.getAmountText(activity).getText().toString());
					int b = ss-1;
					AppIndexActivity.getMonthText(activity).setText(String.valueOf(b));
					AppIndexActivity.getInstallmentSeekBar(activity).setProgress(Integer.valueOf(AppIndexActivity.getMonthText(activity).getText().toString()) - 1);
					AppIndexActivity.updateRepayment(activity,a,b);
				} else {
					activity.showShortToast("已到最短借款时间!");
				}

			}else if(v==AppIndexActivity.getMenuButton(activity))
			{
				// Saves the amount and months to preferences before the popup opens.
				AppIndexActivity.getSharedPreferance(activity).setBorrowMoneyAndDay(money, day);		
				AppIndexActivity.showPopup(activity);
			}else if(v==AppIndexActivity.getAmountLayout(activity)){
				// Titled with the how-long question, this dialog lists the month options and sends
				// the chosen item to MonthItemClickListener.
				NoticeDialog.showListViewDialog(activity, "您计划借多久？", AppIndexActivity.getInstallmentMonthOptions(activity),new MonthItemClickListener(this),null,true);
			}else if(v==AppIndexActivity.getInstallmentLayout(activity)){
				NoticeDialog.showListViewDialog(activity, "您计划借多少钱？", AppIndexActivity.getAmountOptions(activity),new AppPickerItemClickListener(this),null,true);
			}else if(v==AppIndexActivity.getHelpButton(activity)){
				AppIndexActivity.getSharedPreferance(activity).setBorrowMoneyAndDay(money, day);
				activity.startActivity(new Intent(activity,LoginActivity.class));
			}else if(v==AppIndexActivity.getAmountText(activity)){
				AppIndexActivity.getHintImage(activity).setVisibility(View.VISIBLE);
				int ss = Integer.valueOf(AppIndexActivity.getAmountText(activity).getText().toString());
				// Shows the hint image, then opens CheckMoneyActivity with request code 1, passing
				// the credit limit as "money" and the current amount as "currentmoney".
				activity.startActivityForResult(new Intent(activity,CheckMoneyActivity.class).putExtra("money", AppIndexActivity.getCreditLimit(activity)).putExtra("currentmoney", ss),1);
			}
		}

}
