/*
 * Runnable that StatusUpdateTask posts 500 ms after stopping a connected VPN.
 */
package com.qualevel.mdev;

public class DisconnectDelayTask implements Runnable {
    public DisconnectDelayTask(StatusUpdateTask statusUpdateTask) {
    }

    @Override
    public void run() {
    }
}
