/*
 * Checks the preference helpers from com.core.app and the named JSON lists built on them, using
 * Robolectric's storage. A missing string reads as "", while booleans and objects fall back to the
 * default passed in. Lists of MyFile and MyDirectory round-trip with their fields, and unreadable
 * JSON reads as an empty list.
 */
package com.sollalor.pdf.reader

import com.core.app.*
import com.sollalor.pdf.reader.manager.getAll
import com.sollalor.pdf.reader.manager.getAllDir
import com.sollalor.pdf.reader.objs.MyDirectory
import com.sollalor.pdf.reader.objs.MyFile
import com.sollalor.pdf.reader.objs.SortSetings
import com.sollalor.pdf.reader.utils.Constants
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StoreTest {
    /** Preferences by key and the named JSON lists in the cache. */
    @Test
    fun preferencesAndCachedLists() {
        val ctx = RuntimeEnvironment.getApplication()
        assertEquals("", ctx.getData("k"))
        ctx.putData("k", "v")
        assertEquals("v", ctx.getData("k"))
        assertEquals("", ctx.getData("other"))
        assertTrue(ctx.getBoolean("b", true))
        ctx.putBoolean("b", false)
        assertFalse(ctx.getBoolean("b", true))
        val def = SortSetings(Constants.SORT_NAME, true)
        assertEquals(def, ctx.getObject("o", def))
        ctx.putObject("o", SortSetings(Constants.SORT_SIZE, false))
        assertEquals(SortSetings(Constants.SORT_SIZE, false), ctx.getObject("o", def))

        assertEquals(emptyList<MyFile>(), ctx.getAll("files"))
        ctx.putJSON("bad", "{not a list")
        // Malformed JSON gives an empty list rather than an exception.
        assertEquals(emptyList<MyFile>(), ctx.getAll("bad"))
        val a = MyFile("/s/A/a.pdf", true, false, true)
        ctx.inserts("files", listOf(a, MyFile("/s/B/b.epub", false, false, false)))
        // insert appends without checking for duplicates, so a is stored twice.
        ctx.insert("files", a)
        assertEquals(listOf(a.path, "/s/B/b.epub", a.path), ctx.getAll("files").map { it.path })
        assertTrue(ctx.getAll("files")[0].isStar)
        // Both stored copies of a are removed by this single call.
        ctx.remove("files", a)
        assertEquals(listOf("/s/B/b.epub"), ctx.getAll("files").map { it.path })

        ctx.insertDirs("dirs", listOf(MyDirectory("X", "/s/X", mutableListOf(a)), MyDirectory("Y", "/s/Y", mutableListOf())))
        assertEquals(listOf("X", "Y"), ctx.getAllDir("dirs").map { it.name })
        assertEquals(listOf(a.path), ctx.getAllDir("dirs")[0].files.map { it.path })
        // The removal succeeds although the path and files differ from the stored X.
        ctx.remove("dirs", MyDirectory("X", "/elsewhere", mutableListOf()))
        assertEquals(listOf("Y"), ctx.getAllDir("dirs").map { it.name })
        ctx.clear<MyFile>("files")
        assertEquals(emptyList<MyFile>(), ctx.getAll("files"))
    }
}
