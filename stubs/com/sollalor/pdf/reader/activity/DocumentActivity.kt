// Stand-in for MuPDF's document viewer activity (its renderer is not rebuilt here): it opens the
// document given in the intent's data URI, checks it can be read and shows its name and size.
package com.sollalor.pdf.reader.activity

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.format.Formatter
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import java.io.File

/** The document view: shows the document's details and keeps the places visited in it. */
class DocView(context: Context) : TextView(context) {
    private val history = ArrayDeque<Int>()

    /** The place (page) now shown. */
    var place = 0
        private set

    /** Remembers the current place and moves to [to]. */
    fun pushHistory(to: Int) {
        history.addLast(place)
        place = to
    }

    /** Goes back to the last remembered place; false when there is none. */
    fun popHistory(): Boolean {
        if (history.isEmpty()) return false
        place = history.removeLast()
        return true
    }
}

open class DocumentActivity : AppCompatActivity() {
    lateinit var mDocView: DocView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDocView = DocView(this)
        mDocView.gravity = Gravity.CENTER
        setContentView(mDocView)

        val uri = intent?.data
        if (uri == null) {
            mDocView.text = "No document to open"
            return
        }
        var name = uri.lastPathSegment ?: uri.toString()
        var size = -1L
        if (uri.scheme == "content") {
            try {
                contentResolver.query(uri, null, null, null, null)?.use { c ->
                    if (c.moveToFirst()) {
                        val iName = c.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        val iSize = c.getColumnIndex(OpenableColumns.SIZE)
                        if (iName >= 0 && !c.isNull(iName)) name = c.getString(iName)
                        if (iSize >= 0 && !c.isNull(iSize)) size = c.getLong(iSize)
                    }
                }
            } catch (e: Exception) {
            }
        } else if (uri.scheme == "file" || uri.scheme == null) {
            val file = File(uri.path ?: "")
            name = file.name
            size = file.length()
        }

        if (!canRead(uri)) {
            mDocView.text = "Cannot open $name"
            return
        }
        mDocView.text = if (size >= 0) "$name\n${Formatter.formatFileSize(this, size)}" else name
    }

    private fun canRead(uri: Uri): Boolean = try {
        contentResolver.openInputStream(uri)?.use { it.read(); true } ?: false
    } catch (e: Exception) {
        false
    }
}
