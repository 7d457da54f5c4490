/*
 * Callback with one method, onAlarm, for code to run when an alarm goes off.
 */
package com.model.s.launcher;

public interface OnAlarmListener {
    void onAlarm();
}
