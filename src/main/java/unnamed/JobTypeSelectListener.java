/*
 * Applies a job type chosen in the list dialog to the work information form. The chosen entry is
 * written to the job type field and to the activity's socialrole value, which SubmitWorkInfoTask
 * later sends. The form's labels and hints are then switched between employer and school wording
 * before the dialog closes.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.android.qqxd.loan.WorkInfoActivity;
import com.android.qqxd.loan.view.NoticeDialog;

public class JobTypeSelectListener implements AdapterView.OnItemClickListener {
   final WorkInfoActivity activity;


   public JobTypeSelectListener(WorkInfoActivity activity) {
      this.activity = activity;
   }

   public void onItemClick(AdapterView parent, View view, int position, long id) {
      // position indexes the same getJobTypes array that the dialog lists.
      WorkInfoActivity.getJobTypeEdit(this.activity).setText(WorkInfoActivity.getJobTypes(this.activity)[position]);
      WorkInfoActivity.setSocialrole(this.activity, WorkInfoActivity.getJobTypes(this.activity)[position]);
      String trimStr = WorkInfoActivity.getJobTypeEdit(this.activity).getText().toString().trim();
      // Only the entry "学生" selects school wording; any other value, or an empty one, falls back
      // to employer wording.
      if(trimStr == null || trimStr.equals("") || !trimStr.equals("学生")) {
         WorkInfoActivity.getCompanyLabel(this.activity).setText("单位名称");
         WorkInfoActivity.getCompanyNameEdit(this.activity).setHint("请填写单位名称");
         WorkInfoActivity.getAddressLabel(this.activity).setText("单位地址");
         WorkInfoActivity.getPhoneLabel(this.activity).setText("单位电话");
         WorkInfoActivity.getPhoneEdit(this.activity).setHint("请填写单位电话");
         WorkInfoActivity.getAddressEdit(this.activity).setHint("请输入单位地址");
         // Both branches pass the same hint colour value, so only the texts differ between them.
         WorkInfoActivity.getAddressEdit(this.activity).setHintTextColor(this.activity.getResources().getColor(2131165193));
      } else {
         WorkInfoActivity.getCompanyLabel(this.activity).setText("学校名称");
         WorkInfoActivity.getCompanyNameEdit(this.activity).setHint("请填写学校名称");
         WorkInfoActivity.getAddressLabel(this.activity).setText("学校地址");
         WorkInfoActivity.getPhoneLabel(this.activity).setText("学校电话");
         WorkInfoActivity.getPhoneEdit(this.activity).setHint("请填写学校电话");
         WorkInfoActivity.getAddressEdit(this.activity).setHint("请输入学校地址");
         WorkInfoActivity.getAddressEdit(this.activity).setHintTextColor(this.activity.getResources().getColor(2131165193));
      }

      NoticeDialog.cancelDialog();
   }
}
