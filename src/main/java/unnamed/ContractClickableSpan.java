/*
 * Makes a text span open the contract dialog with the verify screen's protocol button and contract
 * text. The span is drawn as colored text on a light background, with no underline and no shadow.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.android.qqxd.loan.ApplyVerifyActivity;

public class ContractClickableSpan extends ClickableSpan {
    final ApplyVerifyActivity activity;

    public ContractClickableSpan(ApplyVerifyActivity applyVerifyActivity) {
        super();
        this.activity = applyVerifyActivity;
    }

    @Override
    public void onClick(View view) {
        ApplyVerifyActivity.getDialogContract(activity).showContract(this.activity, ApplyVerifyActivity.getProtocolButton(this.activity), ApplyVerifyActivity.getContract(this.activity));
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // The parent call runs first, so the colors, underline and shadow set below replace its
        // link defaults.
        super.updateDrawState(textPaint);
        textPaint.bgColor = Color.parseColor("#f0eff5");
        textPaint.setColor(Color.parseColor("#157df8"));
        textPaint.setUnderlineText(false);
        textPaint.clearShadowLayer();
    }
}
