/*
 * Splash step that runs before a document opens in the reader. It shows the splash view with
 * canShowAd off, then runs PDFPermistion, sollalorGetAdVersion and loadAndShowAdCallback in turn,
 * each continuing in the previous one's callback. When the interstitial ends in any of Close,
 * Done, Error or Timeout, done() passes the launching intent on to ReaderActivity. A result coming
 * back in onActivityResult with PDF_PERMISTION starts the whole chain again.
 */
package com.sollalor.pdf.reader.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.module.enums.AdState
import app.module.utils.canShowAd
import app.module.utils.loadAndShowAdCallback
import app.module.utils.sollalorGetAdVersion
import app.module.views.sollalorSplashView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.sollalor.pdf.reader.R
import com.sollalor.pdf.reader.utils.PDFPermistion
import com.sollalor.pdf.reader.utils.PDF_PERMISTION

class SplashToActivityReader : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // canShowAd stays false until done() sets it back to true just before the reader is
        // started.
        canShowAd = false
        setContentView(sollalorSplashView(this,getString(R.string.app_name), R.raw.anim_splash,layoutInflater).root)
        Firebase.analytics.logEvent("open_reader_open", Bundle())
        initToReader()
    }

    private fun initToReader(){
        PDFPermistion(this) {
            sollalorGetAdVersion(this) {
                loadAndShowAdCallback(
                    this,
                    "open_app_to_reader_inter",
                    LinearLayout(this@SplashToActivityReader)
                ) { ad->
                    when (ad.adState) {
                        // Both finished and failed ad states lead to done(), so the reader opens
                        // whether or not the ad appeared; any other state just waits.
                        AdState.Close, AdState.Done -> {
                            done()
                        }
                        AdState.Error, AdState.Timeout -> {
                            done()
                        }
                        else -> {

                        }
                    }
                }
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PDF_PERMISTION)
            initToReader()
    }

    private fun isOwnProviderUri(uri: Uri): Boolean {
        // A URI with no authority, such as a file URI, counts as not belonging to this app.
        val authority = uri.authority ?: return false
        // resolveContentProvider returns null when no provider has that authority, which also
        // gives false.
        return packageManager.resolveContentProvider(authority, 0)?.packageName == packageName
    }

    /**
     * Errors while granting are caught so that the reader is still launched.
     */
    internal fun done() {
        // Let every activity that can handle the incoming intent read and write its data URI,
        // unless that URI is served by one of this app's own providers
        try {
            val uri = intent.data
            if (uri != null && !isOwnProviderUri(uri)) {
                // The query runs on the intent before setClass below changes it, so it lists the
                // activities that handle the original action and data.
                val resInfoList = packageManager.queryIntentActivities(
                    intent, PackageManager.MATCH_DEFAULT_ONLY
                )
                for (resolveInfo in resInfoList) {
                    val packageName = resolveInfo.activityInfo.packageName
                    grantUriPermission(
                        packageName,
                        uri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }
            }
        } catch (e: Exception) {
        }
        try {
            // Retargets the incoming intent itself, so its action, data and extras reach
            // ReaderActivity.
            intent.setClass(this, ReaderActivity::class.java)
            canShowAd = true
            startActivity(intent)
            finish()
        } catch (e: Exception) {
            // If starting the reader throws, MainActivity opens instead and the failure is logged
            // to analytics.
            startActivity(Intent(this,MainActivity::class.java))
            Firebase.analytics.logEvent("open_reader_false", Bundle())
            finish()
        }
    }
}
