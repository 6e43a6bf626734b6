/*
 * Switches MainActivity's tab host to the tab of the checked menu radio button and colours the
 * checked button's text as selected and the other three as default. The account tab is asked to
 * load its list, as MainActivity does when it opens on that tab.
 */
package unnamed;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.qqxd.loan.AccountActivity;
import com.android.qqxd.loan.MainActivity;
import com.android.qqxd.loan.R;

public class TabCheckListener implements RadioGroup.OnCheckedChangeListener {

	final MainActivity activity;

	public TabCheckListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.rb_apply:
			MainActivity.getTabHost2(activity).setCurrentTabByTag(MainActivity.TAB_APPLY);
			break;
		case R.id.rb_account:
			MainActivity.getTabHost2(activity).setCurrentTabByTag(MainActivity.TAB_ACCOUNT);
			AccountActivity.handler.sendEmptyMessage(AccountActivity.REFERSH_ACCOUNT);
			break;
		case R.id.rb_setting:
			MainActivity.getTabHost2(activity).setCurrentTabByTag(MainActivity.TAB_SETTING);
			break;
		case R.id.rb_help:
			MainActivity.getTabHost2(activity).setCurrentTabByTag(MainActivity.TAB_HELP);
			break;
		default:
			return;
		}
		RadioButton[] buttons = { MainActivity.radioButtonApply, MainActivity.radioButtonAccount,
				MainActivity.radioButtonSetting, MainActivity.radioButtonHelp };
		for (RadioButton b : buttons) {
			b.setTextColor(activity.getResources().getColor(
					b.getId() == checkedId ? R.color.main_menu_font_selected
							: R.color.main_menu_font_default));
		}
	}
}
