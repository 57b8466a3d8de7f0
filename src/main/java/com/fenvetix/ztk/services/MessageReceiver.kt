package com.fenvetix.ztk.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.fenvetix.ztk.bean.event.UPushEvent
import com.fenvetix.ztk.util.BadgerManger
import com.velrorio.base.util.RxBus

/**
 * Push broadcasts, registered by MainFragment: "push_message_arrived" (a push message came in)
 * raises the unread badge by one; "push_message" (the user opened one) hands its JSON body
 * (extra "body") to MainFragment as a UPushEvent on RxBus.
 */
class MessageReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            "push_message_arrived" -> {
                BadgerManger.addBadgerNum(context, BadgerManger.sPushNum + 1)
            }
            "push_message" -> {
                val body = intent.getStringExtra("body") ?: return
                RxBus.getInstance().post(UPushEvent(body))
            }
        }
    }
}
