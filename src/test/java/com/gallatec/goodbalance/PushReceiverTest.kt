package com.gallatec.goodbalance

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper.getMainLooper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushReceiverTest {
    @Test
    fun pushPostsNotificationThatOpensTheApp() {
        val app = RuntimeEnvironment.getApplication()
        for ((title, message) in listOf("Tilt" to "Level", null to null)) {
            app.sendBroadcast(Intent(app, PushReceiver::class.java).putExtra("title", title).putExtra("message", message))
            shadowOf(getMainLooper()).idle()
            val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
            assertEquals(title ?: app.getString(R.string.app_name), shadowOf(notification).contentTitle)
            assertEquals(message ?: "", shadowOf(notification).contentText)
            assertEquals(R.drawable.ic_notification_2, notification.smallIcon.resId)
            assertEquals(app.packageName, notification.channelId)
            assertEquals(AndroidActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
        }
    }
}
