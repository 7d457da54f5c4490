/*
 * Two message loops share one Handler subclass, and the constructor used decides the branch. The
 * launcher branch answers message 2015 by reading the notification count and sending a new 2015
 * that carries it to launcher.mHandler. The memory branch turns messages 1, 2 and 3 into start,
 * stop and a self-repeating refresh of MemoryTracker.
 */
package com.model.s.launcher

import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * One handler for two owners: action 0 serves Launcher on the given looper, action 1 serves
 * MemoryTracker on the current thread's looper.
 */
internal class WorkerHandler : Handler {
    val action: Int
    val outer: ContextWrapper

    /**
     * The launcher form takes an explicit looper, so its messages run on that looper's thread.
     */
    constructor(outer: Launcher, looper: Looper) : super(looper) {
        action = 0
        this.outer = outer
    }

    /**
     * Handler's constructor with no arguments binds to the calling thread's looper, so this must
     * be built on a thread that has one, or Handler throws.
     */
    constructor(outer: MemoryTracker) : super() {
        action = 1
        this.outer = outer
    }

    override fun handleMessage(msg: Message) {
        when (action) {
            0 -> {
                // Handler's own handleMessage is empty, so this call only keeps the base
                // behaviour.
                super.handleMessage(msg)
                when (msg.what) {
                    2015 -> {
                        val launcher = outer as Launcher
                        // Any queued 2015 is dropped so only one notification count update is
                        // pending.
                        launcher.mHandler.removeMessages(2015)
                        val msg2 = launcher.mHandler.obtainMessage(2015)
                        // The count is read on this handler's thread and sent to the launcher
                        // handler in arg1.
                        msg2.arg1 = Launcher.getNotificationCount(launcher)
                        launcher.mHandler.sendMessage(msg2)
                    }
                }
            }
            else -> {
                val what = msg.what
                val outer = this.outer as MemoryTracker
                when (what) {
                    // 1 starts updates now, 2 stops them, and 3 refreshes then schedules itself
                    // again.
                    1 -> {
                        // Clearing any pending 3 first means repeated 1 messages still leave just
                        // one refresh queued.
                        outer.mHandler.removeMessages(3)
                        outer.mHandler.sendEmptyMessage(3)
                    }
                    2 ->
                        outer.mHandler.removeMessages(3)
                    3 -> {
                        // update finishes before the next 3 is queued, so a slow update pushes the
                        // next one back rather than overlapping it.
                        outer.update()
                        // Re-posting 3 after every update polls every 5000 ms until a 2 removes
                        // it.
                        outer.mHandler.removeMessages(3)
                        outer.mHandler
                            .sendEmptyMessageDelayed(
                                3,
                                5000L
                            )
                    }
                }
            }
        }
    }

}
