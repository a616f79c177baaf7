/*
 * Answers a page's request to open a new window by creating a second WebView inside a dialog and
 * handing it back to the requesting WebView through the result message. The popup's own chrome
 * client, DialogCloseChromeClient, is given that dialog.
 */
package com.gallatec.goodbalance

import android.app.Dialog
import android.os.Message
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

class PopupChromeClient(private val activity: AndroidActivity) : WebChromeClient() {
    override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGestured: Boolean, resultMsg: Message?): Boolean {
        val newWebView = WebView(activity)
        newWebView.settings.javaScriptEnabled = true

        // show the popup page in a full-screen dialog
        val dialog = Dialog(activity)
        dialog.setContentView(newWebView)
        dialog.show()
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

        newWebView.webViewClient = WebViewClient()
        newWebView.webChromeClient = DialogCloseChromeClient(dialog)
        (resultMsg!!.obj as WebView.WebViewTransport).webView = newWebView
        resultMsg.sendToTarget()

        // Returning true tells WebView that a window was created for the request.
        return true
    }
}
