/*
 * Drives the launched app under Robolectric through the per-file and per-folder actions, checking
 * each one on screen, on disk and in the Room table. Each test launches and scans through AppHost,
 * then switches to the files tab (index 3) or the folders tab (index 4) and taps rows, popup items
 * and dialog buttons. AppHost.waitFor polls the DAO and the fragment's lists together, because the
 * table, the files and the lists are updated at different times. setUp clears the database
 * singleton and grants all-files access, so each test starts from an empty table with readable
 * storage.
 */
package com.sollalor.pdf.reader

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.core.app.getData
import com.sollalor.pdf.reader.activity.MainActivity
import com.sollalor.pdf.reader.activity.ReaderActivity
import com.sollalor.pdf.reader.fragment.DirectoriesFragment
import com.sollalor.pdf.reader.fragment.ListFilesFragment
import com.sollalor.pdf.reader.model.MainViewModel.AppLoader
import com.sollalor.pdf.reader.model.MainViewModel.Screen
import com.sollalor.pdf.reader.model.MainViewModel.State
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
class FileActionsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * 2048 bytes, which the app shows as 2 kB for one file and 4 kB for two such files.
     */
    private val kb2 = ByteArray(2048)

    @Before
    fun setUp() {
        AppHost.resetDatabase()
        AppHost.grantAllFilesAccess()
    }

    /**
     * Reads the row straight from the Room table by absolute path; null means the app holds no row
     * for that file.
     */
    private fun row(f: File) = AppHost.dao { getAlls() }.firstOrNull { it.path == f.absolutePath }

    private fun <T : ListFilesFragment> page(main: MainActivity, i: Int): T = AppHost.page(main, i)

    private fun rowView(rcv: RecyclerView, i: Int): View = AppHost.rows<RecyclerView.ViewHolder>(rcv)[i].itemView

    /**
     * Finds the row by its shown name, lays the list out so that row is bound, and returns one
     * view inside it; an unknown name gives index -1, which the row lookup rejects with an
     * exception.
     */
    private fun fileRow(f: ListFilesFragment, name: String, id: Int) =
        rowView(f.binding.rcv, f.lists.indexOfFirst { it.fileName == name }).findViewById<View>(id)

    private fun dirRow(d: DirectoriesFragment, name: String) =
        rowView(d.binding.rcv, d.dirs.indexOfFirst { it.name == name })

    private fun popup(title: String) = AppHost.popup(title)

    /**
     * Both dialog helpers read the most recently shown dialog, so each call must follow the tap
     * that opened it.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()
    private fun text(d: Dialog, id: Int) = d.findViewById<TextView>(id).text.toString()

    private fun rename(to: String) {
        dialog().findViewById<EditText>(R.id.edtRename).setText(to)
        dialog().findViewById<View>(R.id.finishRename).performClick()
    }

    private fun clickYes() = dialog().findViewById<View>(R.id.yes).performClick()

    @Test
    fun directoriesTab_opensClosesReopensRenamesAndDeletesFolders() {
        AppHost.putFile("Download/a.pdf", kb2)
        AppHost.putFile("Download/b.pdf", kb2)
        AppHost.putFile("Docs/c.pdf", kb2)
        val download = File(AppHost.storage, "Download")
        var dirs: DirectoriesFragment = page(AppHost.launchAndScan(), 4)
        val b = dirs.binding
        // Two files of 2048 bytes each give the 4 kB total shown beside the folder name.
        assertEquals(listOf("Download", "2 Files - 4 kB"), AppHost.texts(dirRow(dirs, "Download")))

        // Tapping a folder swaps the list for its content panel holding the folder's two files;
        // tapping the panel's header swaps back.
        dirRow(dirs, "Download").performClick()
        assertEquals(View.GONE, b.layoutListPDF.visibility)
        assertTrue(b.layoutDirContent.root.isShown)
        assertEquals("Download", b.layoutDirContent.dirName.text.toString())
        assertEquals(2, b.layoutDirContent.rcvContentDir.adapter!!.itemCount)
        b.layoutDirContent.itemDir.performClick()
        assertTrue(b.layoutListPDF.isShown)
        assertFalse(b.layoutDirContent.root.isShown)

        dirRow(dirs, "Download").performClick()
        // The open folder is saved in app data, so the next launch should reopen it.
        assertEquals(download.absolutePath, app.getData(Constants.Directory_Open.toString()))
        // A second launch, with Download still stored as open, shows its panel straight away.
        dirs = page(AppHost.launchAndScan(), 4)
        rowView(dirs.binding.rcv, 0)
        assertTrue(dirs.binding.layoutDirContent.root.isShown)
        assertEquals("Download", dirs.binding.layoutDirContent.dirName.text.toString())
        dirs.binding.layoutDirContent.itemDir.performClick()
        rowView(dirs.binding.rcv, 0)
        assertTrue(dirs.binding.layoutListPDF.isShown)

        val menu = { name: String -> dirRow(dirs, name).findViewById<View>(R.id.menuDir).performClick() }
        menu("Download")
        popup("Details")
        assertEquals(download.absolutePath, text(dialog(), R.id.txtLocation))
        menu("Download")
        popup("Directory Rename")
        rename("Papers")
        val moved = listOf("a", "b").map { File(AppHost.storage, "Papers/$it.pdf") }
        // Renaming the folder moves both files; the wait covers the Room rows at the new paths and
        // the refreshed folder list.
        assertTrue(AppHost.waitFor { moved.all { row(it) != null } && dirs.dirs.any { it.name == "Papers" } })
        assertTrue(moved.all { it.exists() } && download.listFiles()!!.isEmpty())
        // The moved rows replace the old ones, so the table still holds three files, Docs/c.pdf
        // included.
        assertEquals(3, AppHost.dao { getAlls() }.size)

        menu("Papers")
        popup("Directory Delete")
        clickYes()
        // Deleting Papers removes its two files from disk and table, leaving only Docs/c.pdf and
        // one folder.
        assertTrue(AppHost.waitFor { AppHost.dao { getAlls() }.size == 1 && dirs.dirs.size == 1 })
        assertTrue(moved.none { it.exists() })
        assertEquals("Found 1 Directories", dirs.binding.tvFilesInfor.text.toString())
    }

    @Test
    fun tappingAFileOpensTheReaderAndMakesItRecent() {
        val f = AppHost.putFile("Download/a.pdf")
        val files: ListFilesFragment = page(AppHost.launchAndScan(), 3)
        fileRow(files, "a", R.id.item).performClick()
        assertTrue(AppHost.waitFor { shadowOf(app).peekNextStartedActivity() != null })
        val open = shadowOf(app).nextStartedActivity
        assertEquals(ReaderActivity::class.java.name, open.component!!.className)
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals(Uri.fromFile(f), open.data)
        assertTrue(open.getBooleanExtra("in_app", false))
        // Opening also flags the row recent and sets a nonzero dateRecent, checked in the table
        // itself.
        assertTrue(AppHost.waitFor { row(f)?.let { it.isRecent && it.dateRecent > 0 } == true })
    }

    @Test
    fun fileMenu_starRenameShareDetailsDelete() {
        val a = AppHost.putFile("Download/a.pdf", kb2)
        AppHost.putFile("Download/b.pdf")
        val files: ListFilesFragment = page(AppHost.launchAndScan(), 3)
        fileRow(files, "a", R.id.menu).performClick()
        popup("Star")
        // Starring must reach both the table and the fragment's list before the row's star icon
        // can be checked.
        assertTrue(AppHost.waitFor { row(a)!!.isStar && files.lists.first { it.fileName == "a" }.isStar })
        assertTrue(fileRow(files, "a", R.id.imagStar).isShown)
        fileRow(files, "a", R.id.menu).performClick()
        popup("Unstar")
        assertTrue(AppHost.waitFor { !row(a)!!.isStar })

        fileRow(files, "a", R.id.menu).performClick()
        popup("Rename")
        // An empty name is refused with a toast, and neither the file nor its row changes.
        rename("")
        assertEquals("File name can not is empty!", ShadowToast.getTextOfLatestToast())
        assertTrue(a.exists() && row(a) != null)
        fileRow(files, "a", R.id.menu).performClick()
        popup("Rename")
        rename("x")
        val x = File(a.parentFile, "x.pdf")
        assertTrue(AppHost.waitFor { row(x) != null && files.lists.any { it.fileName == "x" } })
        // A rename keeps the extension: x becomes x.pdf in the same folder, and the row for a.pdf
        // is gone.
        assertTrue(x.exists() && !a.exists() && row(a) == null)

        fileRow(files, "x", R.id.menu).performClick()
        popup("Share")
        val share = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        assertEquals("com.sollalor.pdf.reader.provider", uri.authority)
        // The host adds the read grant itself for EXTRA_STREAM; the app's added flags must all stay.
        val flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        assertEquals(flags, share.flags and flags)

        fileRow(files, "x", R.id.menu).performClick()
        popup("Details")
        assertEquals("x.pdf", text(dialog(), R.id.name))
        // The renamed file still has its 2048 bytes, shown as 2 kB, and its location is the
        // Download folder.
        assertEquals("2 kB", text(dialog(), R.id.txtSize))
        assertEquals(a.parent, text(dialog(), R.id.txtLocation))

        fileRow(files, "x", R.id.menu).performClick()
        popup("Delete")
        assertTrue(text(dialog(), R.id.txtDialogText).contains("x.pdf"))
        clickYes()
        // After x.pdf is deleted only b.pdf remains, which the files tab's header reports as Found
        // 1 Files.
        assertTrue(AppHost.waitFor { files.binding.tvFilesInfor.text.startsWith("Found 1 Files") })
        assertTrue(!x.exists() && row(x) == null)
    }

    @Test
    fun openAndMenuRefuseWhileLoading() {
        AppHost.putFile("Download/a.pdf")
        val main = AppHost.launchAndScan()
        val files: ListFilesFragment = page(main, 3)
        // Republishes the loaded data with state Loading, so the list stays filled while the taps
        // below should be refused.
        main.mainViewModel.pdfLoaderLiveData.value = AppLoader(Screen.Global, AppHost.loaded(main)!!.data, State.Loading)
        AppHost.idle()
        fileRow(files, "a", R.id.item).performClick()
        assertEquals("Oop..Wait for load complete.", ShadowToast.getTextOfLatestToast())
        fileRow(files, "a", R.id.menu).performClick()
        // The second toast is the menu tap's refusal; no activity starts within one second and no
        // popup opens.
        assertEquals(2, ShadowToast.shownToastCount())
        assertFalse(AppHost.waitFor(1) { shadowOf(app).peekNextStartedActivity() != null })
        assertNull(shadowOf(app).latestPopupWindow)
    }
}
