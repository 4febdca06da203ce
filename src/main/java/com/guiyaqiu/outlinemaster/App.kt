package com.guiyaqiu.outlinemaster

import android.app.Application

/** The application; keeps itself for the helpers that take no context. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: App
    }
}
