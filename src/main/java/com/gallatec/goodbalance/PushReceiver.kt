/*
 * Turns a received broadcast into a system notification. The title and message come from the
 * intent's extras, falling back to the app label and an empty string. Tapping the notification
 * opens AndroidActivity. On Android O and later, a high-importance channel keyed by the package
 * name is created first, because notifications there must belong to a channel.
 */
package com.gallatec.goodbalance

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat

class PushReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val title = if (intent.getStringExtra("title") != null) {
            intent.getStringExtra("title")!!
        } else {
            // fall back to the application label
            val pi = context.applicationInfo
            // A labelRes of 0 means there is no label resource, so the plain label text is used
            // instead.
            if (pi.labelRes == 0) {
                pi.nonLocalizedLabel.toString()
            } else {
                context.getString(pi.labelRes)
            }
        }
        val message = if (intent.getStringExtra("message") != null) {
            intent.getStringExtra("message")!!
        } else {
            ""
        }
        val channelId = context.applicationInfo.packageName
        val resultIntent = Intent(context, AndroidActivity::class.java)
        // With request code 0 and FLAG_UPDATE_CURRENT, every push reuses the same pending intent
        // and updates it rather than adding another.
        val pendingRunningIntent = PendingIntent.getActivity(context, 0, resultIntent,
            PendingIntent.FLAG_UPDATE_CURRENT)
        val builder = NotificationCompat.Builder(context, channelId)
            .setContentTitle(title)
            .setAutoCancel(true)
            .setContentText(message)
            .setSmallIcon(R.drawable.ic_notification_2)
            .setLights(Color.BLACK, 1000, 1000)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setContentIntent(pendingRunningIntent)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE)
            as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                context.applicationInfo.name, NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = context.applicationInfo.name + " Channel"
            // Creating a channel that already exists does not duplicate it, so this can run on
            // every push.
            notificationManager.createNotificationChannel(channel)
        }
        // The fixed id 1 makes each new push replace the previous notification instead of stacking
        // beside it.
        notificationManager.notify(1, builder.build())
    }
}
