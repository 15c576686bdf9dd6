/*
 * Checks rules that sit below the UI: the Room DAO's queries, the storage scan in findAllPDFs, the
 * sorting in reloadDataState, and the MyFile helpers for folder trees, type totals and size texts.
 * The scan and the reload report AppLoader states through callbacks from background threads.
 * collect gathers those states into a thread-safe list until a Done state arrives. DAO calls go
 * through io, because Room by default rejects queries on the main thread.
 */
package com.sollalor.pdf.reader

import com.sollalor.pdf.reader.manager.findAllPDFs
import com.sollalor.pdf.reader.manager.reloadDataState
import com.sollalor.pdf.reader.model.MainViewModel.AppLoader
import com.sollalor.pdf.reader.model.MainViewModel.State
import com.sollalor.pdf.reader.objs.MyFile
import com.sollalor.pdf.reader.utils.shortDate
import com.sollalor.pdf.reader.utils.shortName
import com.sollalor.pdf.reader.utils.shortSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class RulesTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val dao get() = MyFile.MyPdfFileDatabase.getInstance(ctx).myPdfFileDatabaseDao

    /**
     * runBlocking holds the test thread until the block has run on Dispatchers.IO, then returns
     * the block's value.
     */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** Collects the app's callbacks (from background threads) until a Done state arrives. */
    private fun collect(start: ((AppLoader) -> Unit) -> Unit): List<AppLoader> {
        // CopyOnWriteArrayList lets background callbacks add while the waiting loop reads, with no
        // locking.
        val got = CopyOnWriteArrayList<AppLoader>()
        start { got.add(it) }
        assertTrue(AppHost.waitFor { got.any { it.state == State.Done } })
        return got
    }

    @Before
    fun setUp() = AppHost.resetDatabase()

    /** a. The DAO's SQL on the real Room database. */
    @Test
    fun daoKeepsReplacesUpdatesAndUnmarks() {
        io {
            val a = "/d/A/a.pdf"
            val b = "/d/B/b.pdf"
            dao.insert(MyFile(a, true, false, false))
            // A single insert on an existing path replaces the row, so a becomes starred and
            // recent with dateRecent 7.
            dao.insert(MyFile(a, true, true, true).apply { dateRecent = 7 })
            // The batch contains a plain copy of a, yet a stays starred and recent with date 7. A
            // batch insert therefore keeps existing rows, and only b and the EPUB are added,
            // giving 3 rows.
            dao.inserts(listOf(MyFile(a, true, false, false), MyFile(b, true, false, false), MyFile("/d/C/c.epub", false, false, false)))
            dao.get(a).let { assertTrue(it.isStar && it.isRecent); assertEquals(7L, it.dateRecent) }
            assertEquals(3, dao.getAlls().size)
            dao.update(dao.get(b).apply { isStar = true })
            assertEquals(setOf(a, b), dao.getStars().map { it.path }.toSet())
            assertEquals(listOf(a), dao.getRecents().map { it.path })
            // newToOld clears isNew on every row.
            dao.newToOld()
            assertTrue(dao.getAlls().none { it.isNew })
            assertEquals(a, dao.checkIsExsis(a))
            assertNull(dao.checkIsExsis("/nope"))
            assertNull(dao.get("/nope"))
            dao.remove("/d/C/c.epub")
            assertEquals(setOf(a, b), dao.getAlls().map { it.path }.toSet())
            // clearStar and clearRecent only unmark rows. Neither deletes a row, so a and b remain
            // and a's recent mark survives clearStar.
            dao.clearStar()
            assertTrue(dao.getStars().isEmpty())
            assertEquals(listOf(a), dao.getRecents().map { it.path })
            dao.clearRecent()
            assertTrue(dao.getRecents().isEmpty())
            assertEquals(2, dao.getAlls().size)
        }
    }

    /** b. The scan: progress, new marks, dropped rows, the six extensions, no walk without refresh. */
    @Test
    fun scanMarksNewDropsGoneAndSkipsWalkWithoutRefresh() {
        // On the first scan of 50 PDFs, Loading reports arrive at 24 and 48 loaded files, and all
        // 50 rows are stored as new.
        repeat(50) { AppHost.putFile("Download/p$it.pdf") }
        val first = collect { ctx.findAllPDFs(false, it) }
        assertEquals(listOf(24, 48), first.filter { it.state == State.Loading }.map { it.data.fileLoaded.pdf })
        assertTrue(io { dao.getAlls() }.let { rows -> rows.size == 50 && rows.all { it.isNew } })
        val p1 = File(AppHost.storage, "Download/p1.pdf").path
        // p1 is starred so the rescan can show that it keeps existing marks.
        io { dao.update(dao.get(p1).apply { isStar = true }) }
        File(AppHost.storage, "Download/p0.pdf").delete()
        // The five new extensions must be picked up. g.PDF and h.EPUB differ only in case and,
        // like i.txt, must not be stored.
        val added = setOf("b.epub", "c.xps", "d.oxps", "e.cbz", "f.fb2")
        (added + setOf("g.PDF", "h.EPUB", "i.txt")).forEach { AppHost.putFile("New/$it") }

        // The refresh walk must drop p0, which is deleted, keep p1's star, and flag only the five
        // added files as new.
        collect { ctx.findAllPDFs(true, it) }
        val rows = io { dao.getAlls() }.associateBy { File(it.path).name }
        assertEquals((1..49).map { "p$it.pdf" }.toSet() + added, rows.keys)
        assertEquals(added, rows.filterValues { it.isNew }.keys)
        assertTrue(rows["p1.pdf"]!!.isStar)

        // A scan without refresh returns 49 + 5 = 54 stored files and does not walk storage, so z,
        // written just before it, never reaches the database.
        val z = AppHost.putFile("Download/z.pdf").path
        assertEquals(54, collect { ctx.findAllPDFs(false, it) }.last().data.files.size)
        assertNull(io { dao.get(z) })
    }

    /** c. reloadDataState sorts files and folders by the saved sort; stars and recents by their dates. */
    @Test
    fun reloadSortsBySavedSortStarsAndRecentsNewestFirst() {
        val t = 1_600_000_000_000L
        // folder/file, size, day: files by name B,A,C; by size B,C,A; by date (file and folder) C,A,B
        val rows = listOf(Triple("A/b.pdf", 3, 2), Triple("B/a.pdf", 1, 3), Triple("C/c.pdf", 2, 1)).map { (p, size, day) ->
            val f = AppHost.putFile(p, ByteArray(size))
            // The file and its folder get the same time, so a date sort orders folders as well as
            // files.
            f.setLastModified(t + day * 1000L)
            f.parentFile!!.setLastModified(t + day * 1000L)
            MyFile(f.path, false, false, false)
        }
        // Stars: A at 5 and B at 9, so newest first gives B, A. Recents: B at 5 and C at 9, giving
        // C, B. These two orders hold whatever sort is saved.
        rows[0].apply { isStar = true; dateStar = 5 }
        rows[1].apply { isStar = true; dateStar = 9; isRecent = true; dateRecent = 5 }
        rows[2].apply { isRecent = true; dateRecent = 9 }
        io { dao.inserts(rows) }
        // Ascending by file name, a.pdf (in B), b.pdf (in A), c.pdf (in C) gives BAC, while
        // folders by name give ABC. By size, 1, 2, 3 gives BCA. By day, 1, 2, 3 gives CAB. false
        // reverses each order.
        for ((save, files, dirs) in listOf(
            Triple({ ctx.shortName(true) }, "BAC", "ABC"),
            Triple({ ctx.shortName(false) }, "CAB", "CBA"),
            Triple({ ctx.shortSize(true) }, "BCA", "BCA"),
            Triple({ ctx.shortSize(false) }, "ACB", "ACB"),
            Triple({ ctx.shortDate(true) }, "CAB", "CAB"),
            Triple({ ctx.shortDate(false) }, "BAC", "BAC"),
        )) {
            save()
            val d = collect { ctx.reloadDataState(it) }.last().data
            assertEquals(files, d.files.joinToString("") { it.dirFather })
            assertEquals(dirs, d.dirs.joinToString("") { it.name })
            assertEquals("BA", d.starFiles.joinToString("") { it.dirFather })
            assertEquals("CB", d.recentFiles.joinToString("") { it.dirFather })
        }
    }

    /** d. Folder tree by folder path, totals per type, size texts. */
    @Test
    fun folderTreeTypeTotalsAndSizeTexts() {
        fun f(p: String, size: Long) = MyFile(p, false, false, false).apply { sizeNumber = size }
        val files = listOf(f("/x/Docs/a.pdf", 1024), f("/y/Docs/b.epub", 512), f("/x/Other/c.pdf", 1024 * 1024))
        // Folders are grouped by full path, so /x/Docs and /y/Docs stay separate. 1024 bytes reads
        // as 1 kB and 1048576 as 1 MB. The PDF total of 1024 + 1048576 also reads as 1 MB.
        assertEquals(listOf("/x/Docs 1 1024 1 kB", "/y/Docs 1 512 512 B", "/x/Other 1 1048576 1 MB"),
            MyFile.filesToDirectoryTree(files).map { "${it.path} ${it.fileNumber} ${it.sizeNumber} ${it.sizeName}" })
        assertEquals(listOf("pdf 2 1 MB", "epub 1 512 B"),
            MyFile.filesToExtention(files).map { "${it.ext} ${it.fileNumber} ${it.sizeName}" })
        // Zero renders as "0" with no unit. sizeAllFile sums 1024 + 512 = 1536, which reads as 1.5
        // kB.
        assertEquals("0", MyFile.readableFileSize(0))
        assertEquals("1.5 kB", MyFile.readableFileSize(1536))
        assertEquals("1 MB", MyFile.readableFileSize(1024 * 1024))
        assertEquals("0", MyFile.sizeAllFile(emptyList()))
        assertEquals("1.5 kB", MyFile.sizeAllFile(files.take(2)))
    }
}
