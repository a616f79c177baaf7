package com.gallatec.goodbalance

import android.app.Application
import android.content.SharedPreferences

class IntegrationManagerClass : Application() {
    companion object {
        lateinit var sharedPrefs: SharedPreferences
    }

    override fun onCreate() {
        super.onCreate()
        sharedPrefs = getSharedPreferences(packageName, MODE_PRIVATE)
    }
}
