/*
 * Each tick builds a new StatusUpdateTask, so it keeps no state of its own; through poll it reads
 * HomeActivity's public fields (imageName, hasFileId, canConnect, cityName, connectionTimer) and
 * the static App and OpenVPNService fields, and writes only views and App flags. Lasting
 * per-thread state lives in StatusPollThread's firstRun and secondRun. The disconnect request is
 * handled before drawing, so a stop made here already shows as state 0 in the same tick.
 */
package com.qualevel.mdev;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import app.ui.AppState;

import de.blinkt.openvpn.core.App;
import de.blinkt.openvpn.core.OpenVPNService;

/**
 * Runs on the UI thread every 500 ms from StatusPollThread, so it must stay short. It first handles
 * a pending App.disconnectRequested request. It then redraws the flag, server name, traffic text
 * and connection views for state values 0 to 3.
 */
public class StatusUpdateTask implements Runnable {
    /**
     * Gives access to the activity and to the once-per-thread flags; every tick's task shares the
     * same poll.
     */
    public final StatusPollThread poll;

    public StatusUpdateTask(StatusPollThread poll) {
        this.poll = poll;
    }

    @Override
    public void run() {
        // The request is a static flag; this tick reads and acts on it on the UI thread, the same
        // thread that runs onConnectClick's countdown ticks.
        if (App.disconnectRequested) {
            // Cleared before acting, so one request is handled by one tick even if the steps below
            // throw.
            App.disconnectRequested = false;

            if (App.connectionState != 2) {
                // While not connected, App.connectCountdown is set to 1 so the connect countdown's
                // next tick decrements it to 0. That takes the timeout branch and stops the
                // attempt.
                App.connectCountdown = 1;
            }

            // While connected, the VPN is stopped and the countdown cancelled. connectionTimer is
            // null if no connect ran here, which is recorded as MA7. App.connectionActive is
            // cleared even if these steps threw.
            if (App.connectionState == 2) {
                try {
                    poll.activity.disconnectVpn();
                    // if connection is closed canceling connection timer
                    try {
                        poll.activity.connectionTimer.cancel();
                    } catch (Exception e) {
                        Bundle bundle = new Bundle();
                        bundle.putString("device_id", App.deviceId);
                        bundle.putString("exception", "MA7" + e.toString());
                    }
                    // Both tasks receive this task and are posted on the UI thread's looper, 500
                    // ms and 1000 ms later.
                    new Handler().postDelayed(new DisconnectDelayTask(this), 500);
                    new Handler().postDelayed(new ConnectDelayTask(this), 1000);
                } catch (Exception e) {
                    Bundle bundle = new Bundle();
                    bundle.putString("device_id", App.deviceId);
                    bundle.putString("exception", "MA8" + e.toString());
                }
                App.connectionActive = false;
            }
        }

        // imageName is the "image" value onResume reads from "connection_data". A matching name
        // sets both flag and server name, so "germany" shows the German flag with "Germany"; any
        // other value, including the "NA" default, shows the unknown flag and leaves serverNameTxt
        // as it was.
        switch (poll.activity.imageName) {
            case "australia":
                poll.activity.flagImg.setImageResource(R.drawable.ic_flag_australia);
                poll.activity.serverNameTxt.setText("Australia");
                break;
            case "finland":
                poll.activity.flagImg.setImageResource(R.drawable.ic_flag_finland);
                poll.activity.serverNameTxt.setText("Finland");
                break;

            case "ireland":
                poll.activity.flagImg.setImageResource(R.drawable.ic_flag_ireland);
                poll.activity.serverNameTxt.setText("Ireland");
                break;
            case "japan":
                poll.activity.flagImg.setImageResource(R.drawable.ic_flag_japan);
                poll.activity.serverNameTxt.setText("Japan");
                break;
            case "netherlands":
                poll.activity.flagImg.setImageResource(R.drawable.ic_flag_netherlands);
                poll.activity.serverNameTxt.setText("Netherlands");
                break;
            case "spain":
                poll.activity.flagImg.setImageResource(R.drawable.ic_flag_spain);
                poll.activity.serverNameTxt.setText("Spain");
                break;
            case "italy":
                poll.activity.flagImg.setImageResource(R.drawable.ic_flag_italy);
                poll.activity.serverNameTxt.setText("Italy");
                break;
            case "switzerland":
                poll.activity.flagImg.setImageResource(R.drawable.ic_flag_switzerland);
                poll.activity.serverNameTxt.setText("Switzerland");
                break;

            case "sweden":
                poll.activity.flagImg.setImageResource(R.drawable.ic_flag_sweden);
                poll.activity.serverNameTxt.setText("Sweden");
                break;
            case "germany":
                poll.activity.flagImg.setImageResource(R.drawable.ic_flag_germany);
                poll.activity.serverNameTxt.setText("Germany");
                break;
            case "unitedstates":
                poll.activity.flagImg.setImageResource(R.drawable.ic_flag_unitedstates);
                poll.activity.serverNameTxt.setText("United State");
                break;
            case "india":
                poll.activity.flagImg.setImageResource(R.drawable.ic_flag_india);
                poll.activity.serverNameTxt.setText("India");
                break;
            case "france":
                poll.activity.flagImg.setImageResource(R.drawable.ic_flag_france);
                poll.activity.serverNameTxt.setText("France");
                break;
            case "canada":
                poll.activity.flagImg.setImageResource(R.drawable.ic_flag_canada);
                poll.activity.serverNameTxt.setText("Canada");
                break;
            case "unitedkingdom":
                poll.activity.flagImg.setImageResource(R.drawable.ic_flag_unitedkingdom);
                poll.activity.serverNameTxt.setText("United Kingdom");
                break;
            case "russia":
                poll.activity.flagImg.setImageResource(R.drawable.ic_flag_russia);
                poll.activity.serverNameTxt.setText("Russia");
                break;

            case "luxemburg":
                poll.activity.flagImg.setImageResource(R.drawable.ic_flag_luxemburg);
                poll.activity.serverNameTxt.setText("luxembourg");
                break;
            case "singapore":
                poll.activity.flagImg.setImageResource(R.drawable.ic_flag_singapore);
                poll.activity.serverNameTxt.setText("Singapore");
                break;

            case "unitedarab":
                poll.activity.flagImg.setImageResource(R.drawable.ic_flag_unitedarab);
                poll.activity.serverNameTxt.setText("United Arab");
                break;

            case "thailand":
                poll.activity.flagImg.setImageResource(R.drawable.ic_flag_thailand);
                poll.activity.serverNameTxt.setText("Thailand");
                break;
            case "vietnam":
                poll.activity.flagImg.setImageResource(R.drawable.ic_flag_vietnam);
                poll.activity.serverNameTxt.setText("Vietnam");
                break;
            case "estonia":
                poll.activity.flagImg.setImageResource(R.drawable.ic_flag_estonia);
                poll.activity.serverNameTxt.setText("Estonia");
                break;
            case "denmark":
                poll.activity.flagImg.setImageResource(R.drawable.ic_flag_denmark);
                poll.activity.serverNameTxt.setText("Denmark");
                break;
            case "ukraine":
                poll.activity.flagImg.setImageResource(R.drawable.ic_flag_ukraine);
                poll.activity.serverNameTxt.setText("Ukraine");
                break;
            case "brazil":
                poll.activity.flagImg.setImageResource(R.drawable.ic_flag_brazil);
                poll.activity.serverNameTxt.setText("Brazil");
                break;
            case "poland":
                poll.activity.flagImg.setImageResource(R.drawable.ic_flag_poland);
                poll.activity.serverNameTxt.setText("Poland");
                break;
            case "greece":
                poll.activity.flagImg.setImageResource(R.drawable.ic_flag_greece);
                poll.activity.serverNameTxt.setText("Greece");
                break;
            case "southkorea":
                poll.activity.flagImg.setImageResource(R.drawable.ic_flag_southkorea);
                poll.activity.serverNameTxt.setText("South Korea");
                break;

            default:
                poll.activity.flagImg.setImageResource(R.drawable.ic_flag_unknown_mali);
        }
        // Traffic text is copied on every tick, OpenVPNService.O into upTxt and N into downTxt,
        // whether or not a file id is stored.
        poll.activity.upTxt.setText(OpenVPNService.O);
        poll.activity.downTxt.setText(OpenVPNService.N);

        // Without a stored file id none of the state views below are touched, so the screen keeps
        // whatever it last showed.
        if (poll.activity.hasFileId) {
            // State 0: idle look; the progress ring is hidden and centerOffImg becomes transparent
            // at full alpha, which also ends any pulse left from connecting.
            if (App.connectionState == 0) {
                poll.activity.messageTopTxt.setText("The connection is ready");
                poll.activity.timerTxt.setText("00:00:00");
                poll.activity.circleGrayOneImg.setImageResource(R.drawable.disconnect_btn);
                poll.activity.mainScroll.setBackgroundResource(R.drawable.disconnect_bg);
                poll.activity.circleProgress.hide();
                poll.activity.connectionLayout.setBackgroundResource(R.drawable.connection_main);
                poll.activity.centerOffImg.setImageResource(R.color.transparent);
                poll.activity.serverLayout.setBackgroundResource(R.drawable.server_bg);
                poll.activity.serverNameTxt.setTextColor(Color.parseColor("#908ea8"));
                poll.activity.centerOffImg.setAlpha(1.0f);
                poll.activity.usageLayout.setVisibility(View.INVISIBLE);


            } else if (App.connectionState == 1) {
                // With canConnect true the center image pulses: at alpha 1 it starts a 1000 ms
                // fade to 0, at 0 a fade back to 1. Ticks 500 ms apart that land mid-fade see an
                // in-between alpha and change nothing, so each fade runs to its end; a fade
                // started on one tick is still running on the next and is turned round on a later
                // one.
                if (poll.activity.canConnect) {
                    poll.activity.messageTopTxt.setText("Connecting to " + poll.activity.cityName);
                    poll.activity.circleGrayOneImg.setImageResource(R.drawable.connecting_btn);
                    poll.activity.mainScroll.setBackgroundResource(R.drawable.disconnect_bg);
                    // show() is called only when the bar is not shown, so repeated ticks do not
                    // restart it.
                    if (!poll.activity.circleProgress.isShown())
                        poll.activity.circleProgress.show();
                    poll.activity.serverLayout.setBackgroundResource(R.drawable.server_bg);
                    poll.activity.serverNameTxt.setTextColor(Color.parseColor("#908ea8"));
                    poll.activity.connectionLayout.setBackgroundResource(R.drawable.connection_main);
                    poll.activity.centerOffImg.setImageResource(R.drawable.disconnect_btn);
                    if (poll.activity.centerOffImg.getAlpha() == 1.0f) {
                        poll.activity.centerOffImg.animate().alpha(0.0f).setDuration(1000);

                    } else if (poll.activity.centerOffImg.getAlpha() == 0.0f) {
                        poll.activity.centerOffImg.animate().alpha(1.0f).setDuration(1000);

                    }
                    poll.activity.usageLayout.setVisibility(View.INVISIBLE);
                } else {
                    // Before canConnect is set: the same connecting look without the pulse, and
                    // centerOffImg keeps whatever alpha it had.
                    poll.activity.messageTopTxt.setText("Connecting to " + poll.activity.cityName);
                    poll.activity.serverLayout.setBackgroundResource(R.drawable.server_bg);
                    poll.activity.serverNameTxt.setTextColor(Color.parseColor("#908ea8"));
                    poll.activity.circleGrayOneImg.setImageResource(R.drawable.connecting_btn);
                    poll.activity.mainScroll.setBackgroundResource(R.drawable.disconnect_bg);
                    if (!poll.activity.circleProgress.isShown())
                        poll.activity.circleProgress.show();
                    poll.activity.connectionLayout.setBackgroundResource(R.drawable.connection_main);
                    poll.activity.centerOffImg.setImageResource(R.drawable.disconnect_btn);
                    Log.i("webTag", "alpha is " + poll.activity.centerOffImg.getAlpha());
                    poll.activity.usageLayout.setVisibility(View.INVISIBLE);
                }

            } else if (App.connectionState == 2) {
                // State 2: this "Connected" text is what HomeActivity's nativeAdThread compares
                // against, and the usage layout becomes visible.
                poll.activity.messageTopTxt.setText("Connected");
                poll.activity.timerTxt.setText(AppState.appConfigUrl);
                poll.activity.mainScroll.setBackgroundResource(R.drawable.connected_bg);
                poll.activity.circleProgress.hide();
                poll.activity.serverLayout.setBackgroundResource(R.drawable.server_connected_bg);
                poll.activity.serverNameTxt.setTextColor(Color.parseColor("#00ffd5"));
                poll.activity.connectionLayout.setBackgroundResource(R.drawable.connected_main);
                poll.activity.centerOffImg.setImageResource(R.drawable.disconnect_btn);
                poll.activity.circleProgress.clearAnimation();
                poll.activity.usageLayout.setVisibility(View.VISIBLE);
                poll.activity.centerOffImg.setAlpha(1.0f);
            } else if (App.connectionState == 3) {
                // State 3 uses the idle styling with its own message and leaves timerTxt
                // unchanged.
                poll.activity.messageTopTxt.setText("Dangerous VPN apps found");
                poll.activity.circleGrayOneImg.setImageResource(R.drawable.disconnect_btn);
                poll.activity.mainScroll.setBackgroundResource(R.drawable.disconnect_bg);
                poll.activity.circleProgress.hide();
                poll.activity.serverLayout.setBackgroundResource(R.drawable.server_bg);
                poll.activity.serverNameTxt.setTextColor(Color.parseColor("#908ea8"));
                poll.activity.centerOffImg.setImageResource(R.color.transparent);
                poll.activity.connectionLayout.setBackgroundResource(R.drawable.connection_main);
                poll.activity.centerOffImg.setAlpha(1.0f);
                poll.activity.usageLayout.setVisibility(View.INVISIBLE);
            }

        }

        if (poll.activity.hasFileId && HomeActivity.hasNetworkConnection(poll.activity)) {
            if (App.connectionState == 0) {

            } else if (App.connectionState == 1) {

            } else if (App.connectionState == 2) {

            }
        }


        // Runs on the first tick of each poll thread only: one of the four state tasks is posted
        // 1000 ms later, chosen by the state at that moment; a state outside 0 to 3 posts none.
        if (poll.firstRun) {
            poll.firstRun = false;
            if (App.connectionState == 0) {
                new Handler().postDelayed(new IdleStateTask(this), 1000);
            } else if (App.connectionState == 1) {
                new Handler().postDelayed(new ConnectingStateTask(this), 1000);
            } else if (App.connectionState == 2) {
                new Handler().postDelayed(new ConnectedStateTask(this), 1000);
            } else if (App.connectionState == 3) {
                new Handler().postDelayed(new DangerStateTask(this), 1000);
            }
        }

        if (poll.activity.hasFileId && poll.secondRun) {
            poll.secondRun = false;
            if (App.connectionState == 0) {

            } else if (App.connectionState == 1) {

            } else if (App.connectionState == 2) {

            }
        }

    }
}
