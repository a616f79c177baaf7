package com.gallatec.goodbalance

import android.app.Dialog
import android.webkit.WebChromeClient
import android.webkit.WebView

class DialogCloseChromeClient(private val dialog: Dialog) : WebChromeClient() {
    override fun onCloseWindow(window: WebView?) {
        dialog.dismiss()
    }
}
