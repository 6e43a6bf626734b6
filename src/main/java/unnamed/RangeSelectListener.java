/*
 * Shows the picked life radius option in its field and stores the number part in the activity's
 * selectedText.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.android.qqxd.loan.First_ID_Authen_Two_Activity;
import com.android.qqxd.loan.view.NoticeDialog;

public class RangeSelectListener implements AdapterView.OnItemClickListener {
    final First_ID_Authen_Two_Activity activity;

    public RangeSelectListener(First_ID_Authen_Two_Activity activity) {
        this.activity = activity;
    }

    /* 公司地址生活半径的选择 */
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        First_ID_Authen_Two_Activity.getLifeRadiusField(activity).setText(First_ID_Authen_Two_Activity.getLifeRadiusOptions(activity)[arg2]);
        // Takes the text between 圆 and the next 公. For a text like 'x圆3公里', splitting on 圆 gives
        // '3公里' at index 1, and splitting that on 公 gives 3. An option without 圆 makes the index 1
        // lookup throw.
        activity.selectedText = First_ID_Authen_Two_Activity.getLifeRadiusField(activity).getText().toString().trim().split("圆")[1].split("公")[0];
        NoticeDialog.cancelDialog();
    }
}
