package com.gallatec.goodbalance

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.webkit.WebView
import android.webkit.WebViewClient
import okhttp3.OkHttpClient
import okhttp3.Request

class AndroidActivity : Activity() {
    // shows the web page a few seconds after the check
    val timer = object : CountDownTimer(3000, 1000) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() = openWebView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when (IntegrationManagerClass.sharedPrefs.getInt("ServerStatus", 0)) {
            1 -> openLauncher()
            2 -> openWebView()
            else -> OkHttpClient().newCall(Request.Builder().url(getString(R.string.server_url)).build())
                .enqueue(ServerCheckCallback(this))
        }
    }

    fun openLauncher() {
        startActivity(Intent(this, AndroidLauncher::class.java))
        finish()
    }

    private fun openWebView() {
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.settings.setSupportMultipleWindows(true)
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = PopupChromeClient(this)
        setContentView(webView)
        webView.loadUrl(getString(R.string.web_url))
    }
}
