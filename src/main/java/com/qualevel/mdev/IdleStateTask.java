package com.qualevel.mdev;

/**
 * Posted once, 1 s after the first status tick, when the state value is 0.
 */
public class IdleStateTask implements Runnable{

    public IdleStateTask(StatusUpdateTask statusUpdateTask) {
    }

    @Override
    public void run() {
    }
}
