/*
 * ListView adapter that shows each Contacts entry as a row with its name and phone. The search and
 * clear listeners replace the list field directly and then call notifyDataSetChanged, so the same
 * adapter can show either the full list or a filtered one.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.qqxd.loan.ContactsForMobileListActivity;
import com.android.qqxd.loan.R;
import com.android.qqxd.loan.entity.Contacts;

import java.util.List;

public class ContactsAdapter extends BaseAdapter {

	final ContactsForMobileListActivity activity;
	private LayoutInflater inflater;
	/**
	 * Package-visible so the listeners can swap it in place. getCount and getItem read it on every
	 * call, so a swap takes effect on the next refresh.
	 */
	List<Contacts> list = null;
	
	
	
	public ContactsAdapter(ContactsForMobileListActivity activity,Context context,List list) {
		super();
		this.activity=activity;
		this.inflater = LayoutInflater.from(context);
		this.list = list;
	}
	
	/**
	 * Static accessor that returns the adapter's current list, filtered or full, without copying
	 * it.
	 */
	public static List getList(ContactsAdapter adapter){
		return adapter.list;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	/**
	 * Row ids are positions, so the id of a contact changes whenever the list is swapped.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position,View convertView,ViewGroup parent) {
		ContactViewHolder holder = null;
		// A new row is inflated and its two TextViews are cached in a holder stored as the view's
		// tag. A recycled row reuses that holder instead of looking the views up again.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.contactlistitem, null);
			holder = new ContactViewHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.name_text);
			holder.phoneView = (TextView) convertView.findViewById(R.id.phone_text);
			convertView.setTag(holder);
		} else {
			holder = (ContactViewHolder) convertView.getTag();
		}
		// Text is bound only when the list has entries.
		if (list.size() > 0 && list != null) {
			Contacts contact = list.get(position);
			String nameAdapter = contact.getName();
			String phoneAdapter = contact.getPhone();
			holder.nameView.setText(nameAdapter);
			holder.phoneView.setText(phoneAdapter);
		}
		
		return convertView;
	}
}
