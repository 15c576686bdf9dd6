package com.sollalor.pdf.reader

import android.app.Activity
import android.app.AppOpsManager
import android.os.Environment
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.sollalor.pdf.reader.activity.MainActivity
import com.sollalor.pdf.reader.model.MainViewModel
import com.sollalor.pdf.reader.objs.MyFile
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.io.File

/**
 * The Android host's part under Robolectric: documents in the emulated external storage, all-files
 * access granted, the app started from its launcher intent, and each activity that the app starts
 * brought up in turn, as the system would.
 */
object AppHost {
    val storage: File get() = mountStorage()

    /** The emulated external storage volume, registered (empty) once per test as the device's first one. */
    private fun mountStorage(): File {
        if (Environment.getExternalStorageDirectory().name != "0") {
            val dir = ShadowEnvironment.addExternalDir("emulated/0")
            dir.deleteRecursively()
            dir.mkdirs()
            ShadowEnvironment.setExternalStorageDirectory(dir.toPath())
        }
        return Environment.getExternalStorageDirectory()
    }

    /** Forgets the database singleton of an earlier test (Robolectric gives each test a new app). */
    fun resetDatabase() {
        val field = MyFile.MyPdfFileDatabase::class.java.getDeclaredField("INSTANCE")
        field.isAccessible = true
        (field.get(null) as MyFile.MyPdfFileDatabase?)?.close()
        field.set(null, null)
    }

    fun putFile(relative: String, bytes: ByteArray = relative.toByteArray()): File =
        File(storage, relative).apply { parentFile!!.mkdirs(); writeBytes(bytes) }

    /** Turns on "All files access" for the app, as the user does in the system settings. */
    fun grantAllFilesAccess() {
        val app = RuntimeEnvironment.getApplication()
        mountStorage()
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED
        )
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper while the app's background work goes on, until [done] holds (at most [seconds]). */
    fun waitFor(seconds: Int = 20, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            idle()
            if (done()) return true
            Thread.sleep(10)
        }
        return false
    }

    /** Starts the activity that [activity] (or anyone) asked for last, as the host would. */
    fun startNext(): Activity? {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Launches the app from the manifest's launcher intent and follows its flow on to MainActivity. */
    fun launch(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        var current: Activity = Robolectric.buildActivity(
            Class.forName(launch.component!!.className) as Class<Activity>, launch
        ).setup().get()
        for (step in 0 until 20) {
            idle()
            if (current is MainActivity) break
            current = startNext() ?: break
        }
        return current as MainActivity
    }

    /** Launches the app and waits for the scan to publish its Done state. */
    fun launchAndScan(): MainActivity {
        val main = launch()
        check(waitFor { loaded(main)?.state == MainViewModel.State.Done }) { "scan did not finish" }
        return main
    }

    fun loaded(main: MainActivity) = main.mainViewModel.pdfLoaderLiveData.value

    /** Every text on screen under [view], in layout order. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs [q] on the app's DAO off the main thread (Room refuses main-thread queries). */
    fun <T> dao(q: MyFile.MyPdfFileDatabaseDao.() -> T): T = runBlocking(Dispatchers.IO) {
        MyFile.MyPdfFileDatabase.getInstance(RuntimeEnvironment.getApplication()).myPdfFileDatabaseDao.q()
    }

    /** Shows tab [i] of MainActivity, as a swipe does, and returns its fragment. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> page(main: MainActivity, i: Int): T {
        main.viewPager.currentItem = i
        idle()
        return main.supportFragmentManager.findFragmentByTag("android:switcher:${main.viewPager.id}:$i") as T
    }

    /** Lays the list out tall enough that every row is bound, and returns the rows' holders. */
    fun <T : RecyclerView.ViewHolder> rows(rcv: RecyclerView): List<T> {
        rcv.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY))
        rcv.layout(0, 0, 1000, 20000)
        @Suppress("UNCHECKED_CAST")
        return (0 until rcv.adapter!!.itemCount).map { rcv.findViewHolderForAdapterPosition(it) as T }
    }

    fun <T : View> find(v: View, cls: Class<T>): T? = when {
        cls.isInstance(v) -> cls.cast(v)
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), cls) }
        else -> null
    }

    /** The titles of the popup menu on screen; taps [title] in it when given. */
    fun popup(title: String? = null): List<String> {
        idle()
        val list = find(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, ListView::class.java)!!
        val titles = (0 until list.adapter.count).map { (list.adapter.getItem(it) as MenuItem).title.toString() }
        if (title != null) list.performItemClick(null, titles.indexOf(title), 0)
        idle()
        return titles
    }
}
