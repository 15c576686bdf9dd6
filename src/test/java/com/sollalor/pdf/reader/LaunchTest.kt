/*
 * Checks the app's start-up path from the launcher intent: the splash's choice between intro and
 * main screen, which files the first scan stores, and the all-files-access request when that
 * access is missing. Each test starts with the database singleton cleared, and access is granted
 * per test, since one test needs it withheld. Robolectric does not start requested activities by
 * itself, so the tests read the next started intent and bring it up through AppHost.
 */
package com.sollalor.pdf.reader

import android.app.Activity
import android.app.AppOpsManager
import android.provider.Settings
import android.view.View
import app.module.activities.IntroActivity
import com.sollalor.pdf.reader.activity.MainActivity
import com.sollalor.pdf.reader.ads.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * One file for each of the six extensions the scan is expected to keep.
     */
    private val docs = listOf("Download/a.pdf", "Books/b.epub", "Docs/c.xps", "Docs/d.oxps", "Comics/e.cbz", "Books/f.fb2")

    @Before
    fun setUp() = AppHost.resetDatabase()

    /** Opens the app from the launcher; returns the splash and the activity it asked for. */
    private fun open(): Pair<Activity, String?> {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        AppHost.idle()
        // Reads the next intent without taking it, so startNext can still start it afterwards.
        return splash to shadowOf(app).peekNextStartedActivity()?.component?.className
    }

    @Test
    fun firstOpenShowsIntroThenMain_laterOpensGoStraightToMain() {
        val (splash, first) = open()
        assertEquals(IntroActivity::class.java.name, first)
        // Starting the intro is enough for it to ask for MainActivity once the looper runs.
        AppHost.startNext()
        AppHost.idle()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)

        // The second open in the same test skips the intro, so the first run is remembered across
        // launches.
        val (splash2, second) = open()
        assertEquals(MainActivity::class.java.name, second)
        assertTrue(splash2.isFinishing)
    }

    @Test
    fun scanStoresTheSixTypesAsNewRows() {
        val paths = docs.map { AppHost.putFile(it).absolutePath }
        AppHost.putFile("Download/notes.txt")
        AppHost.grantAllFilesAccess()
        AppHost.launchAndScan()
        val rows = AppHost.dao { getAlls() }
        // Exactly the six documents are stored, each flagged new; notes.txt gets no row.
        assertEquals(paths.toSet(), rows.map { it.path }.toSet())
        assertEquals(paths.size, rows.size)
        assertTrue(rows.all { it.isNew })
    }

    @Test
    fun withoutAccessAllowOpensSettingsAndTheResultStartsTheScan() {
        docs.forEach { AppHost.putFile(it) }
        // Robolectric counts the app as storage manager unless the op is back to its default.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_DEFAULT
        )
        val main = AppHost.launch()
        val ask = ShadowDialog.getLatestDialog()
        ask.findViewById<View>(R.id.btnAllow).performClick()
        assertFalse(ask.isShowing)
        // The Allow button asks for the settings screen with a result; 1012 is the request code
        // the result must come back with.
        val asked = shadowOf(main).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, asked.intent.action)
        assertEquals(app.packageName, asked.intent.data!!.schemeSpecificPart)
        assertEquals(1012, asked.requestCode)
        // Without access the scan has stored nothing yet.
        assertTrue(AppHost.dao { getAlls() }.isEmpty())
        // No scan has reported yet: a sort choice only warns.
        main.findViewById<View>(R.id.sort).performClick()
        AppHost.popup("Size")
        assertEquals("Oop..Wait for load complete.", ShadowToast.getTextOfLatestToast())

        AppHost.grantAllFilesAccess()
        // Delivering the result after access is granted starts the scan, which then stores all six
        // files.
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, null)
        assertTrue(AppHost.waitFor { AppHost.dao { getAlls() }.size == docs.size })
    }
}
