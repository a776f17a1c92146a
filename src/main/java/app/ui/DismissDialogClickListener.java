/*
 * Click handler that dismisses the dialog given to it; the HomeActivity argument is accepted but
 * not kept.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.qualevel.mdev.HomeActivity;

public class DismissDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissDialogClickListener(HomeActivity homeActivity, Dialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
