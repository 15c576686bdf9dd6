/*
 * Covers the screens around the file lists. These are Settings, opened from MainActivity's
 * settings button; the splash activity that receives ACTION_VIEW intents from other apps; and
 * ReaderActivity opening a content URI. setUp clears the database and grants all-files access
 * before each test. Started activities are read from Robolectric's recorded intents, and dialogs
 * from ShadowDialog's latest dialog.
 */
package com.sollalor.pdf.reader

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.core.content.FileProvider
import app.module.utils.MyCache
import app.module.utils.setPayRemoveAd
import com.sollalor.pdf.reader.activity.MainActivity
import com.sollalor.pdf.reader.activity.ReaderActivity
import com.sollalor.pdf.reader.activity.SettingsActivity
import com.sollalor.pdf.reader.activity.SplashToActivityReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class OtherScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppHost.resetDatabase()
        AppHost.grantAllFilesAccess()
    }

    /**
     * Opens Settings through the button on the main screen. The cast fails the test if
     * AppHost.startNext hands back anything other than SettingsActivity.
     */
    private fun settings(main: MainActivity): SettingsActivity {
        main.findViewById<View>(R.id.settings).performClick()
        return AppHost.startNext() as SettingsActivity
    }

    /** Taps [id] on [a]; returns the dialog it shows (a new one). */
    private fun dialogOf(a: SettingsActivity, id: Int) = ShadowDialog.getLatestDialog().let { before ->
        a.findViewById<View>(id).performClick()
        AppHost.idle()
        // Compared with the dialog that was latest before the tap. A tap that opens nothing
        // therefore fails, instead of passing on an older dialog.
        ShadowDialog.getLatestDialog().also { assertNotSame(before, it); assertTrue(it.isShowing) }
    }

    /**
     * Check Update's positive button must start an ACTION_VIEW intent for the app's store listing.
     * The policy dialog's WebView must load policy.html from assets. Remove Ads shows until
     * setPayRemoveAd records the purchase; after that, a freshly opened Settings hides it.
     */
    @Test
    fun settingsScreen() {
        val main = AppHost.launchAndScan()
        val s = settings(main)
        assertEquals("- App version 3.2.0 - ", s.findViewById<TextView>(R.id.tvVersion).text.toString())
        assertTrue(s.findViewById<View>(R.id.tvRemoveAds).isShown)

        dialogOf(s, R.id.tvCheckUpdate)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.idle()
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.sollalor.pdf.reader", store.dataString)

        dialogOf(s, R.id.tvFeedback)
        dialogOf(s, R.id.tvRateUs)
        val policy = AppHost.find(dialogOf(s, R.id.tvPolicy).window!!.decorView, WebView::class.java)!!
        assertEquals("file:///android_asset/policy.html", shadowOf(policy).lastLoadedUrl)
        // read() returns -1 only at end of stream, so a value of at least 0 shows that the asset
        // is not empty.
        s.assets.open("policy.html").use { assertTrue(it.read() >= 0) }

        s.findViewById<View>(R.id.imBack).performClick()
        assertTrue(s.isFinishing)

        setPayRemoveAd(app, true)
        val paid = settings(main)
        assertEquals(View.GONE, paid.findViewById<View>(R.id.tvRemoveAds).visibility)
        paid.findViewById<View>(R.id.tvBack).performClick()
        assertTrue(paid.isFinishing)
    }

    /**
     * The first open passes the document URI unchanged to ReaderActivity and finishes the splash.
     * After ReaderActivity is removed, the splash must fall back to MainActivity and still finish.
     */
    @Test
    fun viewIntentFromAnotherAppOpensTheReaderElseTheMainScreen() {
        val doc = Uri.fromFile(AppHost.putFile("Download/a.pdf"))
        val open = { Robolectric.buildActivity(SplashToActivityReader::class.java, Intent(Intent.ACTION_VIEW, doc)).setup().get() }
        var splash = open()
        AppHost.idle()
        val reader = shadowOf(app).nextStartedActivity
        assertEquals(ReaderActivity::class.java.name, reader.component!!.className)
        assertEquals(Intent.ACTION_VIEW, reader.action)
        assertEquals(doc, reader.data)
        assertTrue(splash.isFinishing)

        // The reader is not installed: starting it fails.
        shadowOf(app.packageManager).removeActivity(ComponentName(app, ReaderActivity::class.java))
        // Without checkActivities(true), Robolectric records a start of an unregistered activity
        // without failing, so the fallback path would never run.
        shadowOf(app).checkActivities(true)
        splash = open()
        AppHost.idle()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun readerOpensAContentUriMarksOpenedAndBackStepsThroughHistory() {
        val doc = FileProvider.getUriForFile(app, "com.sollalor.pdf.reader.provider", AppHost.putFile("Download/a.pdf"))
        val reader = Robolectric.buildActivity(ReaderActivity::class.java, Intent(Intent.ACTION_VIEW, doc)).setup().get()
        assertEquals("a.pdf\n14 B", reader.mDocView.text.toString())
        assertTrue(MyCache.getBooleanValueByName(reader, "is_app_opened"))
        // One history entry is pushed, so the first back returns to place 0 and keeps the reader
        // open; the second back, with no history left, finishes it.
        reader.mDocView.pushHistory(3)
        reader.onBackPressed()
        assertFalse(reader.isFinishing)
        assertEquals(0, reader.mDocView.place)
        reader.onBackPressed()
        assertTrue(reader.isFinishing)
    }
}
