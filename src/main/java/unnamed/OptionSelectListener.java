/*
 * Records the chosen marital status option and shows its text in the marriage field of
 * First_ID_Authen_Two_Activity before closing the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.android.qqxd.loan.First_ID_Authen_Two_Activity;
import com.android.qqxd.loan.view.NoticeDialog;

public class OptionSelectListener implements AdapterView.OnItemClickListener {
    final First_ID_Authen_Two_Activity activity;

    public OptionSelectListener(First_ID_Authen_Two_Activity activity) {
        this.activity = activity;
    }

    /*婚姻状况下拉菜单选项的选择*/
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // The stored value is one-based: tapping the first row, position 0, stores 1, while the
        // text still comes from index 0.
        activity.selectedPosition = arg2 + 1;//选项序号+1
        First_ID_Authen_Two_Activity.getMarriageField(activity).setText(First_ID_Authen_Two_Activity.getMarriageOptions(activity)[arg2]);
        NoticeDialog.cancelDialog();
    }
}
