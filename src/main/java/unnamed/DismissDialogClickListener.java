/*
 * On any click, calls dismiss() on whatever n.a returns for the held controller, and ignores the
 * clicked view itself.
 */
package unnamed;

import android.view.View;

import com.umeng.socialize.controller.impl.n;

public class DismissDialogClickListener implements View.OnClickListener {
    
    final n controller;
    
    public DismissDialogClickListener(n controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        n.a(controller).dismiss();
    }
    
}
