/*
 * Runnable that StatusUpdateTask posts on its first tick when the state is 2.
 */
package com.qualevel.mdev;

public class ConnectedStateTask implements Runnable {
    public ConnectedStateTask(StatusUpdateTask statusUpdateTask) {
    }

    @Override
    public void run() {
    }
}
