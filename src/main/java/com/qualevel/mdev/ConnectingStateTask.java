/*
 * Runnable that StatusUpdateTask posts on its first tick when the state is 1.
 */
package com.qualevel.mdev;

public class ConnectingStateTask implements Runnable {
    public ConnectingStateTask(StatusUpdateTask statusUpdateTask) {
    }

    @Override
    public void run() {
    }
}
