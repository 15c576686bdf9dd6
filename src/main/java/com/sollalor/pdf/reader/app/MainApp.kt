/*
 * Application class that calls sollalor once at process start with "remove_ad" and false.
 */
package com.sollalor.pdf.reader.app

import androidx.multidex.MultiDexApplication
import app.module.utils.sollalor

class MainApp : MultiDexApplication() {
    override fun onCreate() {
        super.onCreate()
        sollalor(this,"remove_ad",false)
    }
}
