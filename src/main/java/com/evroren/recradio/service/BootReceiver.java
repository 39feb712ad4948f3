/*
 * Restores the alarm after a broadcast, typically boot. If the scheduler reports an alarm as set,
 * it schedules it again with the stored hour and minute and the prefix read through AppUtils. When
 * no alarm is set, nothing happens.
 */
package com.evroren.recradio.service;

import app.alarm2.AlarmScheduler;
import app.util.AppUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evroren.recradio.App;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        AlarmScheduler alarmScheduler = AlarmScheduler.InstanceHolder.INSTANCE;

        if(alarmScheduler.isAlarmSet()) {

            alarmScheduler.scheduleAlarm(AppUtils.getPrefix(App.appContext),
                    alarmScheduler.getAlarmHour(), alarmScheduler.getAlarmMinute());

        }

    }

}
