/*
 * Turns message codes into UI updates on the message list screen, reading and writing static
 * fields of Message_ListActivity and AccountActivity rather than keeping state of its own. Codes 0
 * and 901 report network trouble, 1 refreshes the adapter, 2 and 4 handle the empty case, and 3
 * fills the latest-request panel from AccountActivity.latestRequest_Data. Some codes chain: 901
 * posts 0, and 3 posts 4 through Message_ListActivity.msgListHandler when the account flag is not
 * 1. Every branch touches views, so messages must be handled on the UI thread's looper.
 */
package unnamed;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.android.qqxd.loan.AccountActivity;
import com.android.qqxd.loan.Message_ListActivity;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LogUtils;

/**
 * Has no fields, but the static views of Message_ListActivity must be assigned before any message
 * arrives, since every branch uses them without checks.
 */
public class MoneyMessageListHandler extends Handler{

    @Override
    public void handleMessage(Message msg) {
        // Any code not listed falls to default and is ignored.
        switch (msg.what) {
            case 0: // network error
                // net_error stays true until case 1 or 2 clears it; cases 3 and 4 never change it.
                Message_ListActivity.net_error = true;
                Message_ListActivity.staticTextView_hint.setText("网络异常");
                Message_ListActivity.staticTextView_hint.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the layout space of the list and refresh views
                // while the hint shows.
                Message_ListActivity.staticListView_MoneyMessages_list.setVisibility(View.INVISIBLE);
                Message_ListActivity.staticPullToRefreshView.setVisibility(View.INVISIBLE);
                break;
            case 1: // refresh the list
                Message_ListActivity.net_error = false;
                // The filter state is set before notifyDataSetChanged so the redraw that follows
                // sees it; the hint view is passed along to the adapter with it.
                Message_ListActivity.staticListAdapter.setFilterState(Message_ListActivity.stateTwo,
                        Message_ListActivity.staticTextView_hint);
                Message_ListActivity.staticListAdapter.notifyDataSetChanged();
                break;
            case 2: // no message, hide everything
                LogUtils.e("Message_ListActivity", "进入Message_ListActivity!!!!!!!!!!进入msgListHandler--NO_MSG_HIDE");
                Message_ListActivity.net_error = false;
                // Unlike case 4, the hint is hidden as well, so nothing in this area is left
                // visible.
                Message_ListActivity.staticTextView_hint.setVisibility(View.INVISIBLE);
                Message_ListActivity.staticListView_MoneyMessages_list.setVisibility(View.INVISIBLE);
                Message_ListActivity.staticPullToRefreshView.setVisibility(View.INVISIBLE);
                break;
            case 3: // show the latest request
            {
                // Only a flag value of 1 fills the panel; any other value goes to the else branch
                // and shows the empty hint instead. On this path latestRequest_Data must be
                // non-null, because toString and the getters are called on it directly.
                if(AccountActivity.FLAG_CITIZEN_VERIFY_ERROR == 1)
                {
                    Message_ListActivity.staticTextView_hint.setVisibility(View.GONE);
                    Message_ListActivity.staticPullToRefreshView.setVisibility(View.VISIBLE);
                    LogUtils.e("messageList----Handler", "进入handler了");
                    LogUtils.e("messageList----Handler", "进入handler了，AccountActivity.latestRequest_Data="+AccountActivity.latestRequest_Data.toString());
                    // Amount and day values are shown exactly as the getters return them, with no
                    // formatting.
                    Message_ListActivity.static_textview_money.setText(AccountActivity.latestRequest_Data.getLoan_amount());
                    Message_ListActivity.static_textview_times_num.setText(AccountActivity.latestRequest_Data.getLoan_day());
                    Message_ListActivity.static_textview_apply_time.setText("申请于"+ AccountActivity.latestRequest_Data.getDate());
                    Message_ListActivity.static_textview_status_text.setText(AccountActivity.latestRequest_Data.getStatus_text());

                    // Each process_current value "1" through "5" picks one step image; null or any
                    // other string, such as "6" or " 3", leaves the image that was set before. For
                    // example, "3" fails the first two tests and sets the third image.
                    if(AccountActivity.latestRequest_Data.getProcess_current()!= null
                            && AccountActivity.latestRequest_Data.getProcess_current().equals("1"))
                    {
                        Message_ListActivity.static_imageview_process_steps.setImageResource(2130837783);
                    }else if(AccountActivity.latestRequest_Data.getProcess_current()!= null
                            && AccountActivity.latestRequest_Data.getProcess_current().equals("2"))
                    {
                        Message_ListActivity.static_imageview_process_steps.setImageResource(2130837784);
                    }else if(AccountActivity.latestRequest_Data.getProcess_current()!= null
                            && AccountActivity.latestRequest_Data.getProcess_current().equals("3"))
                    {
                        Message_ListActivity.static_imageview_process_steps.setImageResource(2130837785);
                    }else if(AccountActivity.latestRequest_Data.getProcess_current()!= null
                            && AccountActivity.latestRequest_Data.getProcess_current().equals("4"))
                    {
                        Message_ListActivity.static_imageview_process_steps.setImageResource(2130837786);
                    }else if(AccountActivity.latestRequest_Data.getProcess_current()!= null
                            && AccountActivity.latestRequest_Data.getProcess_current().equals("5"))
                    {
                        Message_ListActivity.static_imageview_process_steps.setImageResource(2130837787);
                    }

                    // "0" hides the urgent memo and "1" shows it; null or any other value keeps
                    // its earlier visibility. The two button checks below follow the same rule but
                    // hide with INVISIBLE instead of GONE.
                    if(AccountActivity.latestRequest_Data.getIs_urgent_service()!= null
                            && AccountActivity.latestRequest_Data.getIs_urgent_service().equals("0"))
                    {
                        Message_ListActivity.static_textview_urgent_memo.setVisibility(View.GONE);
                    }else if(AccountActivity.latestRequest_Data.getIs_urgent_service()!= null
                            && AccountActivity.latestRequest_Data.getIs_urgent_service().equals("1"))
                    {
                        Message_ListActivity.static_textview_urgent_memo.setVisibility(View.VISIBLE);
                    }

                    if(AccountActivity.latestRequest_Data.getShow_urgent_btn()!= null
                            && AccountActivity.latestRequest_Data.getShow_urgent_btn().equals("0"))
                    {
                        Message_ListActivity.static_button_urgent.setVisibility(View.INVISIBLE);
                    }else if(AccountActivity.latestRequest_Data.getShow_urgent_btn()!= null
                            && AccountActivity.latestRequest_Data.getShow_urgent_btn().equals("1"))
                    {
                        Message_ListActivity.static_button_urgent.setVisibility(View.VISIBLE);
                    }

                    if(AccountActivity.latestRequest_Data.getShow_cancel_btn()!= null
                            && AccountActivity.latestRequest_Data.getShow_cancel_btn().equals("0"))
                    {
                        Message_ListActivity.static_button_cancel_apply.setVisibility(View.INVISIBLE);
                    }else if(AccountActivity.latestRequest_Data.getShow_cancel_btn()!= null
                            && AccountActivity.latestRequest_Data.getShow_cancel_btn().equals("1"))
                    {
                        Message_ListActivity.static_button_cancel_apply.setVisibility(View.VISIBLE);
                    }


                    // Statuses "-1", "-2" and "-3" share one text color and background, and "1",
                    // "2" and "3" share another, so "-2" is styled exactly like "-1". Any other
                    // status, including "0" or null, keeps the earlier color and background.
                    if(AccountActivity.latestRequest_Data.getStatus()!= null
                            && AccountActivity.latestRequest_Data.getStatus().equals("-1"))
                    {
                        Message_ListActivity.static_textview_status_text.setTextColor(Color.parseColor("#FA7D55"));
                        Message_ListActivity.static_relativeLayout_message_applying_list.setBackgroundResource(2130837539);

                    }else if(AccountActivity.latestRequest_Data.getStatus()!= null
                            && AccountActivity.latestRequest_Data.getStatus().equals("-2"))
                    {
                        Message_ListActivity.static_textview_status_text.setTextColor(Color.parseColor("#FA7D55"));
                        Message_ListActivity.static_relativeLayout_message_applying_list.setBackgroundResource(2130837539);

                    }else if(AccountActivity.latestRequest_Data.getStatus()!= null
                            && AccountActivity.latestRequest_Data.getStatus().equals("-3"))
                    {
                        Message_ListActivity.static_textview_status_text.setTextColor(Color.parseColor("#FA7D55"));
                        Message_ListActivity.static_relativeLayout_message_applying_list.setBackgroundResource(2130837539);

                    }else if(AccountActivity.latestRequest_Data.getStatus()!= null
                            && AccountActivity.latestRequest_Data.getStatus().equals("1"))
                    {
                        Message_ListActivity.static_textview_status_text.setTextColor(Color.parseColor("#97c389"));
                        Message_ListActivity.static_relativeLayout_message_applying_list.setBackgroundResource(2130837538);

                    }else if(AccountActivity.latestRequest_Data.getStatus()!= null
                            && AccountActivity.latestRequest_Data.getStatus().equals("2"))
                    {
                        Message_ListActivity.static_textview_status_text.setTextColor(Color.parseColor("#97c389"));
                        Message_ListActivity.static_relativeLayout_message_applying_list.setBackgroundResource(2130837538);

                    }else if(AccountActivity.latestRequest_Data.getStatus()!= null
                            && AccountActivity.latestRequest_Data.getStatus().equals("3"))
                    {
                        Message_ListActivity.static_textview_status_text.setTextColor(Color.parseColor("#97c389"));
                        Message_ListActivity.static_relativeLayout_message_applying_list.setBackgroundResource(2130837538);

                    }
                }else
                {
                    // Posted as a new message rather than handled inline, so the empty-hint update
                    // runs after this call returns.
                    Message_ListActivity.msgListHandler.sendEmptyMessage(4);
                }
            }
            break;
            case 4: // no message, show the hint
                // Unlike case 2, the hint stays visible and the list view's visibility is left
                // unchanged.
                Message_ListActivity.staticPullToRefreshView.setVisibility(View.INVISIBLE);
                Message_ListActivity.staticTextView_hint.setText("暂时没有该款项信息");
                Message_ListActivity.staticTextView_hint.setVisibility(View.VISIBLE);

                break;
            case 901: // poor network
                // Uses the static BaseActivity.context for the toast, so that context must be set
                // before code 901 is posted.
                Toast.makeText(BaseActivity.context, "网络状况差，请重试", Toast.LENGTH_SHORT)
                        .show();
                // Posting code 0 afterwards reuses the network-error layout instead of repeating
                // those view updates here.
                Message_ListActivity.msgListHandler.sendEmptyMessage(0);
                break;
            default:
                break;
        }
    }
}
