/*
 * A timer that holds a loading state for a fixed time. Ticks do nothing. Once millisInFuture has
 * elapsed, the message and both buttons become visible and the progress bar is removed. As with
 * any CountDownTimer, nothing happens until start() is called.
 */
package app.ui;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.qualevel.mdev.HomeActivity;

public class RevealCountdown extends CountDownTimer {
    public final TextView message;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final ProgressBar progressBar;

    public RevealCountdown(HomeActivity activity, long
            millisInFuture, long countDownInterval, TextView message, AppCompatButton primaryButton,
                           AppCompatButton secondaryButton, ProgressBar progressBar) {
        super(millisInFuture, countDownInterval);
        this.message = message;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.progressBar = progressBar;
    }

    @Override
    public void onTick(long millisUntilDone) {
    }

    @Override
    public void onFinish() {
        message.setVisibility(View.VISIBLE);
        primaryButton.setVisibility(View.VISIBLE);
        secondaryButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }


}
