/*
 * Runnable that StatusUpdateTask posts on its first tick when the state is 3.
 */
package com.qualevel.mdev;

public class DangerStateTask implements Runnable{

    public DangerStateTask(StatusUpdateTask statusUpdateTask) {
    }

    @Override
    public void run() {
    }
}
