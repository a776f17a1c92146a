/*
 * Click handler whose only action is showing a short toast; it does not finish the activity or the
 * task.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.qualevel.mdev.WelcomeActivity;

public class CloseAppClickListener implements View.OnClickListener {
    public final WelcomeActivity activity;

    public CloseAppClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(activity, "JUST CLOSED APP !!!", Toast.LENGTH_SHORT).show();
    }
}
