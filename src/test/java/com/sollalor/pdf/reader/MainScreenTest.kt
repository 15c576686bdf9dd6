/*
 * Drives MainActivity under Robolectric against documents placed in emulated storage. start()
 * writes the files, grants all-files access and launches the activity through its scan; the tests
 * then read pager pages and their RecyclerView rows through AppHost. Together they cover Home's
 * per-type totals and clear actions, the Recent, Starred and Files tabs, search, sorting,
 * behaviour while a load is still running, and the exit prompt. setUp resets the database before
 * each test, so rows never carry over. Background work is awaited by polling with AppHost.waitFor
 * rather than by fixed delays.
 */
package com.sollalor.pdf.reader

import android.content.DialogInterface
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.module.activities.MoreAppActivity
import app.module.activities.SetupLanguageActivity
import com.core.app.gson
import com.sollalor.pdf.reader.activity.MainActivity
import com.sollalor.pdf.reader.databinding.FragmentMoreBinding
import com.sollalor.pdf.reader.fragment.HomeFrament
import com.sollalor.pdf.reader.fragment.ListFilesFragment
import com.sollalor.pdf.reader.holder.FileViewHolder
import com.sollalor.pdf.reader.model.MainViewModel
import com.sollalor.pdf.reader.objs.MyFile
import com.sollalor.pdf.reader.objs.SortSetings
import com.sollalor.pdf.reader.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * A getter, so each use reads the application Robolectric built for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = AppHost.resetDatabase()

    /**
     * Each pair is a storage-relative path and a byte count, written as that many bytes so size
     * texts are predictable: "Download/a.pdf" to 100 contributes 100 B. Access is granted before
     * launch so the scan can see the files.
     */
    private fun start(vararg files: Pair<String, Int>): MainActivity {
        files.forEach { (path, size) -> AppHost.putFile(path, ByteArray(size)) }
        AppHost.grantAllFilesAccess()
        return AppHost.launchAndScan()
    }

    private fun home(main: MainActivity) = AppHost.page<HomeFrament>(main, 0).viewContent
    /**
     * Index i is the pager position; the tests use 1 for Recent, 2 for Starred and 3 for Files.
     */
    private fun list(main: MainActivity, i: Int) = AppHost.page<ListFilesFragment>(main, i)
    private fun rows(rcv: RecyclerView) = AppHost.rows<FileViewHolder>(rcv)

    /**
     * Names are read in adapter order, so list comparisons check ordering as well as content.
     */
    private fun names(f: ListFilesFragment) = rows(f.binding.rcv).map { it.tvName.text.toString() }

    private fun pick(label: String) = AppHost.popup(label)

    /** The user's pull on the list's refresh spinner. */
    private fun pull(f: ListFilesFragment) {
        // SwipeRefreshLayout offers no public way to fire its listener, so the private field is
        // read by reflection and onRefresh is called directly, the same call a user's pull
        // reaches. This breaks if the library renames that field.
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(f.binding.pullRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /**
     * Confirms the newest dialog, then drains pending work so the confirm's action has run before
     * the caller asserts.
     */
    private fun yes() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.idle()
    }
    /**
     * Polls until the latest toast equals the text exactly; a toast with any other text keeps the
     * wait going until waitFor gives up.
     */
    private fun toast(text: String) = assertTrue(AppHost.waitFor { ShadowToast.getTextOfLatestToast() == text })

    /**
     * Two PDFs of 100 and 200 bytes total 300 B, and the 1536-byte EPUB shows as 1.5 kB (1536 /
     * 1024). No FB2 file exists, so its icon stays hidden. Tapping the PDF icon must move the
     * pager to Files (index 3), where row 0 is opened and row 1 starred before both marks are
     * cleared.
     */
    @Test
    fun homeShowsTypesAndClearsRecentAndStarred() {
        val main = start("Download/a.pdf" to 100, "Download/b.pdf" to 200, "Books/c.epub" to 1536, "Docs/d.xps" to 10)
        with(home(main)) {
            assertEquals("2 Files - (300 B)", tvPdfInfor.text.toString())
            assertEquals("1 Files - (1.5 kB)", tvEpubInfor.text.toString())
            assertEquals("1 Files - (10 B)", tvXpsInfor.text.toString())
            assertTrue(icFileXps.isShown)
            assertFalse(icFileFb2.isShown)
            assertTrue(tvLangName.text.isNotEmpty())
            assertTrue(tvRemoveAds.isShown)
            tvLanguage.performClick()
            // nextStartedActivity consumes the recorded intent, so the next check sees only the
            // activity that itemCross started.
            assertEquals(SetupLanguageActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
            itemCross.performClick()
            assertEquals(MoreAppActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
            icFilePdf.performClick()
        }
        assertEquals(3, main.viewPager.currentItem)
        val files = list(main, 3)
        rows(files.binding.rcv)[0].item.performClick()
        rows(files.binding.rcv)[1].menu.performClick()
        pick("Star")
        // The open and the star are stored in the background, so the test polls until both rows
        // are present.
        assertTrue(AppHost.waitFor { AppHost.dao { getRecents().size == 1 && getStars().size == 1 } })

        clearThenLeave(main, { it.tvClearRecent }, "Deleted Recent History")
        // A freshly launched activity is used because clearThenLeave has already removed Home from
        // main.
        clearThenLeave(AppHost.launchAndScan(), { it.tvClearStarred }, "Deleted Starred")
        // Both lists must end up empty, even though each Home page was gone before its reload
        // finished.
        assertTrue(AppHost.dao { getRecents().isEmpty() && getStars().isEmpty() })
    }

    /** Taps [clear] on Home and confirms, then leaves Home before the reload ends. */
    private fun clearThenLeave(main: MainActivity, clear: (FragmentMoreBinding) -> View, done: String) {
        val home = AppHost.page<HomeFrament>(main, 0)
        clear(home.viewContent).performClick()
        // The dialog is kept so that the loop below can watch it close.
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Only up to the confirm's handler and the dismiss after it: the reload is still running.
        while (ask.isShowing) shadowOf(Looper.getMainLooper()).runOneTask()
        // commitNow removes Home synchronously while the reload is still pending. The toast must
        // still appear after the fragment is gone.
        main.supportFragmentManager.beginTransaction().remove(home).commitNow()
        toast(done)
    }

    /** Acts on the Files tab's first two rows in turn, then returns the rows of tab [tab]. */
    private fun markTwo(main: MainActivity, tab: Int, act: (FileViewHolder) -> Unit, q: MyFile.MyPdfFileDatabaseDao.() -> List<MyFile>): List<FileViewHolder> {
        val files = list(main, 3)
        // Rows 0 and 1 are handled in order. After each one the query must return i + 1 rows, so
        // the second action starts only after the first is stored.
        for (i in 0..1) {
            // Leaves at least 5 ms between the two actions, so their recorded dates can differ and
            // the newest-first order is fixed.
            Thread.sleep(5)
            act(rows(files.binding.rcv)[i])
            assertTrue(AppHost.waitFor { AppHost.dao(q).size == i + 1 })
        }
        val shown = list(main, tab)
        // The target tab refreshes asynchronously, so the test polls until both marked files are
        // listed.
        assertTrue(AppHost.waitFor { rows(shown.binding.rcv).size == 2 })
        return rows(shown.binding.rcv)
    }

    /**
     * Opening a and then b must list b, a. Each row's info text must match the stored date text
     * and size text of the records, taken in the same date order.
     */
    @Test
    fun recentListsOpenedFilesNewestFirst() {
        val main = start("Download/a.pdf" to 10, "Download/b.pdf" to 20, "Download/c.pdf" to 30)
        val shown = markTwo(main, 1, { it.item.performClick() }) { getRecents() }
        assertEquals(listOf("b", "a"), shown.map { it.tvName.text.toString() })
        val recents = AppHost.dao { getRecents() }.sortedByDescending { it.dateRecent }
        assertEquals(recents.map { "Viewed: ${it.dateRecentName} - ${it.sizeName}" }, shown.map { it.tvInfor.text.toString() })
    }

    /**
     * Same as the Recent check, but files are marked through the row menu's Star entry, and the
     * info text uses the "Selected:" prefix with the star date.
     */
    @Test
    fun starredListsStarredFilesNewestFirst() {
        val main = start("Download/a.pdf" to 10, "Download/b.pdf" to 20, "Download/c.pdf" to 30)
        val shown = markTwo(main, 2, { it.menu.performClick(); pick("Star") }) { getStars() }
        assertEquals(listOf("b", "a"), shown.map { it.tvName.text.toString() })
        val stars = AppHost.dao { getStars() }.sortedByDescending { it.dateStar }
        assertEquals(stars.map { "Selected: ${it.dateStarName} - ${it.sizeName}" }, shown.map { it.tvInfor.text.toString() })
    }

    /**
     * Files seeded in three folders must list by name as a, b, c, numbered from 1, with 10 + 20 +
     * 30 = 60 B in total. After c (30 B) is deleted and d (40 B) added, a pull must show a, b, d
     * and 10 + 20 + 40 = 70 B.
     */
    @Test
    fun filesTabListsByNameAndPullRescans() {
        val main = start("Books/c.epub" to 30, "Docs/b.xps" to 20, "Download/a.pdf" to 10)
        val files = list(main, 3)
        val shown = rows(files.binding.rcv)
        assertEquals(listOf("a", "b", "c"), shown.map { it.tvName.text.toString() })
        assertEquals(listOf("1", "2", "3"), shown.map { it.stt.text.toString() })
        assertEquals("Found 3 Files - (60 B)", files.binding.tvFilesInfor.text.toString())

        // A rescan adds new files as new, keeps known ones as not new and drops rows of deleted files.
        File(AppHost.storage, "Books/c.epub").delete()
        val added = AppHost.putFile("Docs/d.pdf", ByteArray(40))
        pull(files)
        assertTrue(AppHost.waitFor { names(files) == listOf("a", "b", "d") })
        assertEquals("Found 3 Files - (70 B)", files.binding.tvFilesInfor.text.toString())
        // The spinner must be stopped once the rescan has finished.
        assertFalse(files.binding.pullRefresh.isRefreshing)
        val stored = AppHost.dao { getAlls() }
        assertEquals(3, stored.size)
        // Only d is flagged new; a and b were stored by the first scan and stay not new.
        assertEquals(listOf(added.absolutePath), stored.filter { it.isNew }.map { it.path })
    }

    /**
     * "DOWNLOAD" matches both files under Download despite the case difference, but not story.fb2
     * under Books. "zzz" matches nothing, so the empty view shows and the list is GONE.
     */
    @Test
    fun searchMatchesPathsIgnoringCase_clearEmptiesThenCloses() {
        val main = start("Download/Report.pdf" to 10, "Download/notes.epub" to 10, "Books/story.fb2" to 10)
        main.findViewById<View>(R.id.search).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val edt = sheet.findViewById<EditText>(R.id.edtSearchView)
        val info = sheet.findViewById<TextView>(R.id.tvFilesInfor)
        val rcv = sheet.findViewById<RecyclerView>(R.id.rcv)
        edt.setText("DOWNLOAD")
        assertEquals("Found 2 Files", info.text.toString())
        // Compared as a set because the search result order is not checked.
        assertEquals(setOf("Report", "notes"), rows(rcv).map { it.tvName.text.toString() }.toSet())

        edt.setText("zzz")
        assertEquals("Found 0 Files", info.text.toString())
        assertTrue(sheet.findViewById<View>(R.id.noDataSearch).isShown)
        assertEquals(View.GONE, rcv.visibility)

        val clear = sheet.findViewById<View>(R.id.icClear)
        // With text present, the first tap only empties the field and the sheet stays open. The
        // second tap, on an empty field, closes the sheet once the looper has run.
        clear.performClick()
        assertEquals("", edt.text.toString())
        assertTrue(sheet.isShowing)
        clear.performClick()
        AppHost.idle()
        assertFalse(sheet.isShowing)
    }

    @Test
    fun sortBySizeIsSavedAndPutsLargestFirst() {
        val main = start("Download/a.pdf" to 10, "Download/b.pdf" to 300, "Download/c.pdf" to 20)
        val files = list(main, 3)
        assertEquals(listOf("a", "b", "c"), names(files))
        main.findViewById<View>(R.id.sort).performClick()
        pick("Size")
        val saved = app.getSharedPreferences("PDF Reader", 0).getString("SORT", null)
        assertEquals(SortSetings(Constants.SORT_SIZE, false), gson.fromJson(saved, SortSetings::class.java))
        assertTrue(AppHost.waitFor { names(files) == listOf("b", "c", "a") })
    }

    /**
     * The activity and its view model are both forced into Loading with empty data. Sort then only
     * shows the wait toast, Home shows "Finding 0 Files", and neither clear action opens a dialog.
     */
    @Test
    fun whileLoadingSortOnlyWarnsAndHomeClearsAreIgnored() {
        val main = start("Download/a.pdf" to 10)
        val loading = MainViewModel.AppLoader(MainViewModel.Screen.Global, MainViewModel.Data(), MainViewModel.State.Loading)
        // Both the activity's field and the view model's LiveData are set, so code reading either
        // one sees Loading.
        main.appLoader = loading
        main.mainViewModel.pdfLoaderLiveData.value = loading
        main.findViewById<View>(R.id.sort).performClick()
        pick("Size")
        toast("Oop..Wait for load complete.")
        with(home(main)) {
            assertEquals("Finding 0 Files", tvPdfInfor.text.toString())
            tvClearRecent.performClick()
            tvClearStarred.performClick()
        }
        // No dialog was shown at any point in this test, so null shows that both clear taps were
        // ignored.
        assertNull(ShadowDialog.getLatestDialog())
    }

    /**
     * A full back press (down, then up) must open a prompt rather than finish the activity; the
     * activity finishes only after the positive button.
     */
    @Test
    fun backAsksBeforeClosing() {
        AppHost.grantAllFilesAccess()
        val main = AppHost.launch()
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertFalse(main.isFinishing)
        yes()
        assertTrue(main.isFinishing)
    }
}
