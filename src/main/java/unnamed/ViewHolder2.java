/*
 * Holds a row's bank name, card type and card number views so QuickPaymentAdapter can refill
 * recycled rows.
 */
package unnamed;

import android.widget.TextView;

class ViewHolder2 {
	final QuickPaymentAdapter adapter;

	ViewHolder2(QuickPaymentAdapter quickPaymentAdapter) {
		adapter = quickPaymentAdapter;
	}
	TextView bankNameView;
	TextView cardTypeView;
	TextView cardNoView;
}
