/*
 * Shows the picked occupation in the job field and relabels the employer block of
 * First_ID_Authen_Two_Activity to match it. The option 学生 (student) switches three labels and
 * three hints to school wording. Any other option sets the same six views back to work-unit
 * wording.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.android.qqxd.loan.First_ID_Authen_Two_Activity;
import com.android.qqxd.loan.view.NoticeDialog;

public class OccupationSelectListener implements AdapterView.OnItemClickListener {
    final First_ID_Authen_Two_Activity activity;

    public OccupationSelectListener(First_ID_Authen_Two_Activity activity) {
        this.activity = activity;
    }

    /* 从下拉菜单中选择职业名称 */
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        First_ID_Authen_Two_Activity.getJobField(activity).setText(First_ID_Authen_Two_Activity.getJobOptions(activity)[arg2]);
        // The choice is read back from the field after setText and trimmed, so the comparison sees
        // the shown text rather than the position arg2.
        String jobStatus = First_ID_Authen_Two_Activity.getJobField(activity).getText().toString().trim();
        if (jobStatus != null && !jobStatus.equals("") && jobStatus.equals("学生")) {
            First_ID_Authen_Two_Activity.getHintView(activity).setText("学校名称");
            First_ID_Authen_Two_Activity.getStatusView(activity).setText("学校电话");
            First_ID_Authen_Two_Activity.getUnitField(activity).setHint("请输入学校地址");
            First_ID_Authen_Two_Activity.getPhoneField(activity).setHint("请输入学校电话");
            First_ID_Authen_Two_Activity.getAddressLabel(activity).setText("学校地址");
            First_ID_Authen_Two_Activity.getOccupationField(activity).setHint("请输入学校名称");
        } else {
            First_ID_Authen_Two_Activity.getHintView(activity).setText("单位名称");
            First_ID_Authen_Two_Activity.getStatusView(activity).setText("单位电话");
            First_ID_Authen_Two_Activity.getUnitField(activity).setHint("请输入单位地址");
            First_ID_Authen_Two_Activity.getPhoneField(activity).setHint("请输入单位电话");
            First_ID_Authen_Two_Activity.getAddressLabel(activity).setText("单位地址");
            First_ID_Authen_Two_Activity.getOccupationField(activity).setHint("请输入单位名称");
        }
        NoticeDialog.cancelDialog();
    }
}
