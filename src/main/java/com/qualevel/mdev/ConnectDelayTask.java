/*
 * Runnable that StatusUpdateTask posts one second after stopping a connected VPN.
 */
package com.qualevel.mdev;

public class ConnectDelayTask implements Runnable{

    public ConnectDelayTask(StatusUpdateTask statusUpdateTask) {
    }

    @Override
    public void run() {
    }
}
