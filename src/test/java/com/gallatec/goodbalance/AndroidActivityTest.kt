package com.gallatec.goodbalance

import android.os.Handler
import android.os.Looper.getMainLooper
import android.webkit.WebView
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URI
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AndroidActivityTest {
    private fun start(status: Int, game: Boolean, saved: Int = status): WebView? {
        IntegrationManagerClass.sharedPrefs.edit().putInt("ServerStatus", status).commit()
        val activity = Robolectric.buildActivity(AndroidActivity::class.java).setup().get()
        // OkHttp answers on its own thread, the timer runs on the main looper
        for (i in 1..100) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5))
            if (activity.isFinishing || shadowOf(activity).contentView != null) break
            Thread.sleep(20)
        }
        val webView = shadowOf(activity).contentView as WebView?
        assertEquals(game, shadowOf(activity).nextStartedActivity?.component?.className == AndroidLauncher::class.java.name)
        assertEquals(!game, webView?.let { shadowOf(it).lastLoadedUrl } == activity.getString(R.string.web_url))
        assertEquals(saved, IntegrationManagerClass.sharedPrefs.getInt("ServerStatus", 0))
        return webView
    }

    @Test
    fun checkServerOrSavedStatusOpensGameOrWebPage() {
        val server = MockWebServer()
        server.start(URI(RuntimeEnvironment.getApplication().getString(R.string.server_url)).port)
        fun reply(country: Boolean, moderated: Boolean) =
            server.enqueue(MockResponse().setBody("""{"country":$country,"moderated":$moderated}"""))
        reply(false, true)
        start(0, game = true, saved = 1)
        reply(true, false)
        start(0, game = true, saved = 0)
        server.enqueue(MockResponse().setResponseCode(500).setBody("error"))
        start(0, game = true, saved = 1)
        reply(true, true)
        start(0, game = false, saved = 2)

        start(1, game = true)
        start(2, game = false)
        assertEquals(4, server.requestCount)
        server.shutdown()
        start(0, game = true)
    }

    @Test
    fun pagePopupShowsInDialogUntilThePageClosesIt() {
        val page = start(2, game = false)!!
        val transport = page.WebViewTransport()
        page.webChromeClient!!.onCreateWindow(page, false, true, Handler(getMainLooper()).obtainMessage(0, transport))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        transport.webView!!.webChromeClient!!.onCloseWindow(transport.webView)
        assertFalse(dialog.isShowing)
    }
}
