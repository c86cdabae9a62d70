/*
 * Calls TimerListener.onTime every 5 seconds, starting 1 ms after construction, on the thread that
 * created the helper. A background Timer fires each tick and posts it through mTimerHandler, and
 * stopTimer cancels the timer and its pending tasks.
 */
package com.raltevo.Activities.ChatModule;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

public class ChatTimerHelper {

    /**
     * A Handler made with no arguments is tied to the creating thread's Looper, so the helper must
     * be built on a thread that has one.
     */
    private Handler mTimerHandler = new Handler();
    private TimerListener mTimerListener;

    public ChatTimerHelper(TimerListener mTimerListener) {
        this.mTimerListener = mTimerListener;
        startTimer();
    }

    private Timer mTimer1;
    private TimerTask mTt1;

    public void stopTimer() {
        // A cancelled Timer cannot be reused; startTimer always builds a new one, so restarting
        // after a stop works.
        if (mTimer1 != null) {
            mTimer1.cancel();
            mTimer1.purge();
        }
    }

    public void startTimer() {
        // Each call overwrites mTimer1, so an earlier timer must be stopped first or it keeps
        // firing.
        mTimer1 = new Timer();
        mTt1 = new TimerTask() {
            public void run() {
                mTimerHandler.post(new Runnable() {
                    public void run() {
                        mTimerListener.onTime();
                    }
                });
            }
        };
        mTimer1.schedule(mTt1, 1, 5000);
    }

    public interface TimerListener {
        void onTime();
    }
}
