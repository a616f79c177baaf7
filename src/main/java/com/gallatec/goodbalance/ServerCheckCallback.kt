/*
 * Handles the reply to an OkHttp request and records an outcome code under "ServerStatus" in
 * IntegrationManagerClass.sharedPrefs. It then either opens the launcher or starts the activity's
 * timer. Only a successful reply with both flags true stores 2 and starts the timer. A failed
 * status or a false "country" stores 1.
 */
package com.gallatec.goodbalance

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import java.io.IOException

import org.json.JSONObject

class ServerCheckCallback(private val activity: AndroidActivity) : Callback {

    override fun onResponse(call: Call, response: Response) {

        if (!response.isSuccessful) {
            IntegrationManagerClass.sharedPrefs.edit().putInt("ServerStatus", 1).apply()
            response.close()
            activity.openLauncher()
            return
        }

        // the reply carries the boolean flags "country" and "moderated"
        val json = JSONObject(response.body!!.string())

        // When country is true and moderated is false, nothing is stored and control falls through
        // to openLauncher.
        if (json["country"] as Boolean) {
            if (json["moderated"] as Boolean) {
                IntegrationManagerClass.sharedPrefs.edit().putInt("ServerStatus", 2).apply()
                activity.timer.start()
                return
            }
        } else {
            IntegrationManagerClass.sharedPrefs.edit().putInt("ServerStatus", 1).apply()
        }

        activity.openLauncher()
    }

    /**
     * A network failure stores no status and goes straight to the launcher.
     */
    override fun onFailure(call: Call, e: IOException) {
        activity.openLauncher()
    }

}
