/*
 * Every 500 ms, until pollThread is interrupted, posts a fresh StatusUpdateTask to HomeActivity's
 * UI thread; it also carries that task's once-only firstRun and secondRun flags.
 */
package com.qualevel.mdev;

import android.os.Bundle;

import de.blinkt.openvpn.core.App;

public class StatusPollThread extends Thread {
    public final HomeActivity activity;
    public boolean firstRun = true;
    public boolean secondRun = true;

    public StatusPollThread(HomeActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // activity.pollThread is this thread, so this check sees onDestroy's interrupt.
            while (!activity.pollThread.isInterrupted()) {
                Thread.sleep(500);
                activity.runOnUiThread(new StatusUpdateTask(this));
            }
        } catch (InterruptedException e) {
            Bundle bundle = new Bundle();
            bundle.putString("device_id", App.deviceId);
            bundle.putString("exception", "MA9" + e.toString());
        }
    }
}
