/*
 * Loads the contact list from the server on a background thread, then on the UI thread replaces
 * the local contact table with it and shows the result. onPreExecute registers the task and
 * progress dialog in TimeOutHandler's static fields and starts the activity's time checker.
 * handleResult undoes both before looking at the reply. The reply's "ret" value holds a code and
 * an optional message joined by "::", and the code picks one of three branches: OK, TOKEN_ERROR or
 * any other.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.android.qqxd.loan.HouseholdContactsInfoActivity;
import com.android.qqxd.loan.adapter.ListViewFamilyLinkmanAdapter;
import com.android.qqxd.loan.data.OperateContactinfoDB;
import com.android.qqxd.loan.entity.Contactinfo;
import com.android.qqxd.loan.entity.json.Contacts;
import com.android.qqxd.loan.entity.json.LoginJsonEntity;
import com.android.qqxd.loan.network.Netword_GetContacts;
import com.android.qqxd.loan.others.TimeOutHandler;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LocationUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ContactsLoadTask extends AsyncTask {
	
	final HouseholdContactsInfoActivity activity;
	
	public ContactsLoadTask(HouseholdContactsInfoActivity activity){
		this.activity = activity;
	}
	
	/**
	 * Raw reply text, written on the background thread and read by handleResult afterwards.
	 */
	String returnString = null;
	String retCode = null;
	String retMessage = null;
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		TimeOutHandler.asyn = HouseholdContactsInfoActivity.getLoadTask(activity);
		TimeOutHandler.pDialogUtils = HouseholdContactsInfoActivity.getPDialogUtils(activity);
		HouseholdContactsInfoActivity.getTimeChecker(activity).start();
		HouseholdContactsInfoActivity.getPDialogUtils(activity).pDialogShow(this.activity, null);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		this.handleResult((Boolean)result);
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		return this.fetchContacts();
	}
	/**
	 * Counts any non-null reply as success; the text itself is not checked here.
	 */
	protected Boolean fetchContacts(Void... params) {
		Netword_GetContacts getContacts = new Netword_GetContacts();
		returnString = getContacts.getContacts("get_contacts");
		return returnString != null;
	}
	protected void handleResult(Boolean result) {
		super.onPostExecute(result);
		HouseholdContactsInfoActivity.getPDialogUtils(activity).pDialogHide();
		// The check result is not used, so the reply is handled even when the checker reports a
		// timeout.
		HouseholdContactsInfoActivity.getTimeChecker(activity).check();
		TimeOutHandler.asyn = null;
		TimeOutHandler.pDialogUtils = null;
		if (result) {

			JSONTokener jsonParser = new JSONTokener(returnString);
			try {
				JSONObject jsonObject = new JSONObject(jsonParser);
				// For example "OK::done" gives code "OK" and message "done", while "OK" alone gets
				// the fallback message. A missing "ret" key throws JSONException and ends in the
				// toast below.
				String[] retParts = jsonObject.getString("ret").split("::");
				retCode = retParts[0];
				retMessage = retParts.length > 1 ? retParts[1] : "获取失败，请稍后重试";
				if (retCode.equals("OK")) {

					Gson gson = new Gson();
					HouseholdContactsInfoActivity.setLoginEntity(activity, gson.fromJson(jsonObject.toString(),
							LoginJsonEntity.class));
					OperateContactinfoDB operateContactinfoDB = OperateContactinfoDB.getInstance();
					// The table is cleared before saving, so afterwards it holds only this reply's
					// contacts; an OK reply with no contacts leaves it empty.
					operateContactinfoDB.deleteAllContactinfo();
					if (HouseholdContactsInfoActivity.getLoginEntity(activity).contacts != null && HouseholdContactsInfoActivity.getLoginEntity(activity).contacts.size() > 0) {
						for (int i = 0; i < HouseholdContactsInfoActivity.getLoginEntity(activity).contacts.size(); i++) {
							Contactinfo contactinfo = new Contactinfo();
							Contacts contacts = HouseholdContactsInfoActivity.getLoginEntity(activity).contacts.get(i);
							// Null entries are skipped instead of saved.
							if (contacts != null) {
								contactinfo.setContactphone(contacts.contactphone);
								contactinfo.setName(contacts.name);
								contactinfo.setSeq(contacts.seq);
								contactinfo.setRelationship(contacts.relationship);
								contactinfo.setIsreadonly(contacts.isreadonly);
								operateContactinfoDB.save(contactinfo);
							}
						}
					}

					// The list is read back from the database, not taken from the reply, so what
					// is shown is what was saved.
					HouseholdContactsInfoActivity.setList(activity, operateContactinfoDB.getContactinfoList());
					HouseholdContactsInfoActivity.setAdapter(activity, new ListViewFamilyLinkmanAdapter(activity, HouseholdContactsInfoActivity
							.getList(activity)));
					// Only a null list shows the empty view; a non-null empty list still gets the
					// adapter.
					if (HouseholdContactsInfoActivity.getList(activity) != null) {
						HouseholdContactsInfoActivity.getListView(activity).setAdapter(HouseholdContactsInfoActivity.getAdapter(activity));
					} else {
						HouseholdContactsInfoActivity.getListView(activity).setVisibility(View.GONE);
						HouseholdContactsInfoActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
					}

				} else if(retCode.equals("TOKEN_ERROR")){
					activity.showShortToast("登录超时,请重新登录");
					LocationUtils.tokenError(BaseActivity.context);
				} else {
					activity.showShortToast(retMessage);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				activity.showShortToast("获取失败，请稍后重试");
			}
		} else {
			activity.showShortToast("获取失败，请稍后重试");
		}

	}
}
