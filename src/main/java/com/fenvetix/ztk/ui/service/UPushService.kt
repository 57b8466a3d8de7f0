/*
 * Turns each incoming push payload into a system notification. onMessage reads the JSON body from
 * the intent, parses it into a UMessage and hands its title and text to getNotification. That
 * method picks the tap action from after_open, builds the notification for the running API level
 * and posts it. The shared notifyId counter gives each tap action its own request code.
 */
package com.fenvetix.ztk.ui.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import com.fenvetix.ztk.MainActivity
import com.fenvetix.ztk.R
import com.umeng.message.UmengMessageService
import com.umeng.message.entity.UMessage
import org.json.JSONObject

/**
 * 自定义 pushService
 */

class UPushService : UmengMessageService() {
    companion object{
        /**
         * Shared by all instances and starts at 1. Each PendingIntent takes the current value and
         * then bumps it, so with FLAG_UPDATE_CURRENT a new message's extras do not overwrite the
         * intent of an older notification that is still shown.
         */
        var notifyId = 1
    }

    private fun getNotification(context: Context,title:String,text:String, message: UMessage) {
        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Seconds since the epoch, so two messages in the same second share an id and the later
        // replaces the earlier. On O and above all messages share one channel.
        val notify = (System.currentTimeMillis() / 1000).toInt()

        // Stays null when after_open is none of the three handled values, which leaves a
        // notification with no tap action.
        var pIntent: PendingIntent?=null

        //点击通知后 的处理。这里与各工程实际业务相关。
        val msg: String = message.title + "  " + message.url

        if ("go_app" == message.after_open) {
            val intent = Intent(context,MainActivity::class.java)
            pIntent = PendingIntent.getActivity(this, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            notifyId++
        } else if ("go_url" == message.after_open) {
            val bundle = Bundle()

            // A missing extra map or a missing web_title key falls back to the default title. For
            // example, extra {web_title: Help} yields Help, and no extra yields the default.
            if (message.extra != null && message.extra["web_title"] != null) {
                bundle.putString("key_web_title", message.extra["web_title"])
            } else {
                bundle.putString("key_web_title", "通知")
            }
            bundle.putString("keyWebUrl", message.url)

            val intent = Intent(context,MainActivity::class.java).apply {
                putExtras(bundle)
            }
            pIntent = PendingIntent.getActivity(this, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            notifyId++
        } else if ("go_activity" == message.after_open) {
            val intent = Intent()
            // message.activity is a class name that is resolved inside this app's package.
            intent.component = ComponentName(context.packageName, message.activity)
            pIntent = PendingIntent.getActivity(this, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            notifyId++
        }

        val sdkVersion = Build.VERSION.SDK_INT
        if (sdkVersion>= Build.VERSION_CODES.O){
            val notifyChannel =
                NotificationChannel("upush_channel", "channel_name", NotificationManager.IMPORTANCE_HIGH)
            // Creating a channel whose id already exists leaves the existing channel in place, so
            // this can run on every message without adding channels.
            mNotificationManager.createNotificationChannel(notifyChannel)
            val builder = Notification.Builder(context, "upush_channel").apply {
                setSmallIcon(R.mipmap.ic_launcher)
                    .setWhen(System.currentTimeMillis())
                    .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
                    .setContentTitle(title)
                    .setContentText(text)
                    .setAutoCancel(true)
                    .setContentIntent(pIntent)
            }
            mNotificationManager.notify(notify, builder.build())
        }else{
            val builder = Notification.Builder(context).apply {
                setSmallIcon(R.mipmap.ic_launcher)
                    .setWhen(System.currentTimeMillis())
                    .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
                    .setContentTitle(title)
                    .setContentText(text)
                    .setAutoCancel(true)
                    .setContentIntent(pIntent)
            }
            // Notification.Builder.build() exists only from API 16, so older versions post
            // nothing.
            if (sdkVersion>=16){
                mNotificationManager.notify(notify, builder.build())
            }
        }
    }


    override fun onMessage(context: Context?, intent: Intent?) {
        try {
            //拿到umeng传递过来的字符串
            val message = intent!!.getStringExtra("body")

            // A null or empty body ends here with no notification.
            if(TextUtils.isEmpty(message)){
                //判断推送的消息内容是否为空或者null
                return
            }
            //拿到推送的消息内容
            val umsg = UMessage(JSONObject(message))

            getNotification(context!!,umsg.title, umsg.text,umsg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
