/*
 * Stores the picked position of the children option list in the activity's selectedState, shows
 * the matching option text in its field, then closes the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.android.qqxd.loan.First_ID_Authen_Two_Activity;
import com.android.qqxd.loan.view.NoticeDialog;

public class IndexSelectListener implements AdapterView.OnItemClickListener {
    final First_ID_Authen_Two_Activity activity;

    public IndexSelectListener(First_ID_Authen_Two_Activity activity) {
        this.activity = activity;
    }

    /*有无子女选项的选择*/
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // The position is zero-based, so the first option is stored as 0 and its text is read from
        // index 0 of the same array.
        activity.selectedState = arg2;
        First_ID_Authen_Two_Activity.getChildField(activity).setText(First_ID_Authen_Two_Activity.getChildOptions(activity)[arg2]);
        NoticeDialog.cancelDialog();
    }
}
