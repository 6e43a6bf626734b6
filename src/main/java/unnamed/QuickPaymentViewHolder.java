/*
 * Holds a row's bank name, card type and card number views so QuickPaymentAdapter can refill
 * recycled rows.
 */
package unnamed;

import android.widget.TextView;

class QuickPaymentViewHolder {
	final QuickPaymentAdapter adapter;

	QuickPaymentViewHolder(QuickPaymentAdapter quickPaymentAdapter) {
		adapter = quickPaymentAdapter;
	}
	TextView bankNameView;
	TextView cardTypeView;
	TextView cardNoView;
}
