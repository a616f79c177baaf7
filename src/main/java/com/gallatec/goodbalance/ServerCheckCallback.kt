package com.gallatec.goodbalance

import e.H
import e.e_2
import e.f_2

import java.io.IOException

import org.json.JSONObject

class ServerCheckCallback(private val activity: AndroidActivity) : f_2 {

    override fun a(call: e_2, response: H) {

        if (!response.m()) IntegrationManagerClass.sharedPrefs.edit().putInt("ServerStatus", 1).apply()

        val body = response.e()!!.h()

        // the reply carries the boolean flags "country" and "moderated"
        val responseSplit = JSONObject(body)

        if (responseSplit["country"] as Boolean) {
            if (responseSplit["moderated"] as Boolean) {
                IntegrationManagerClass.sharedPrefs.edit().putInt("ServerStatus", 2).apply()
                activity.timer.start()
                return
            }
        } else {
            IntegrationManagerClass.sharedPrefs.edit().putInt("ServerStatus", 1).apply()
        }

        activity.openLauncher()
    }

    override fun a(call: e_2, e: IOException) {
        activity.openLauncher()
    }

}
