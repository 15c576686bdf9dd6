/*
 * Context extension functions that build popup menus and dialogs for acting on one PDF file or on
 * the files listed in a directory: starring, renaming, sharing, showing details and deleting. The
 * two menu builders open the dialogs, and the rename and delete dialogs change files on disk
 * inside GlobalScope coroutines. They keep MyPdfFileDatabase in step by removing the row for an
 * old path and inserting the updated object, then report a Boolean to a callback. The menus turn a
 * true result into callbackUpdateData so the caller can reload its list. Because
 * GlobalScope.launch is given no dispatcher, those callbacks run on a background thread rather
 * than the main thread.
 */
package com.sollalor.pdf.reader.utils

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import com.sollalor.pdf.reader.R
import com.sollalor.pdf.reader.adapter.FilesAdapter
import com.sollalor.pdf.reader.databinding.DialogConfirmBinding
import com.sollalor.pdf.reader.databinding.DialogDetailBinding
import com.sollalor.pdf.reader.databinding.DialogItemBinding
import com.sollalor.pdf.reader.manager.addStar
import com.sollalor.pdf.reader.objs.MyDirectory
import com.sollalor.pdf.reader.objs.MyFile
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun Context.showDialogDelete(myFile: MyFile, callback: (Boolean) -> Unit){
    val binding: DialogConfirmBinding = DialogConfirmBinding.inflate(LayoutInflater.from(this))
    val dialog: AlertDialog = AlertDialog.Builder(this).setView(binding.root).create()
    dialog.show()
    // The layout's own confirm text supplies the message, and its "%s" placeholder is replaced
    // with name plus extension; for example, fileName "report" and ext "pdf" give "report.pdf".
    binding.txtDialogText.text = binding.txtDialogText.text.toString().replace("%s", "${myFile.fileName}.${myFile.ext}")

    binding.cancel.setOnClickListener { dialog.dismiss() }
    binding.yes.setOnClickListener {
        // The dialog is dismissed at once, without waiting for this coroutine. The database row is
        // removed only when File.delete returns true, so a failed delete leaves the record and
        // reports false.
        GlobalScope.launch {
            if (File(myFile.path).delete()){
                MyFile.MyPdfFileDatabase.getInstance(this@showDialogDelete).myPdfFileDatabaseDao.remove(myFile.path)
                callback(true)
            }else callback(false)
        }
        dialog.dismiss()}
}

fun Context.showDialogDeleteDirectory(myDirectory: MyDirectory, callback: (Boolean) -> Unit){
    val binding: DialogConfirmBinding = DialogConfirmBinding.inflate(LayoutInflater.from(this))
    val dialog: AlertDialog = AlertDialog.Builder(this).setView(binding.root).create()
    dialog.show()
    // Unlike the file dialog, this replaces the layout text outright instead of filling a
    // placeholder.
    binding.txtDialogText.text = """Are you sure delete all file in ${myDirectory.name} directory?"""

    binding.cancel.setOnClickListener { dialog.dismiss() }
    binding.yes.setOnClickListener {
        GlobalScope.launch {
            // Only the files in myDirectory.files are deleted, not the folder itself. A file that
            // fails to delete is skipped and keeps its row, and the callback still receives true.
            for (file in myDirectory.files){
                if (File(file.path).delete()){
                    MyFile.MyPdfFileDatabase.getInstance(this@showDialogDeleteDirectory).myPdfFileDatabaseDao.remove(file.path)
                }
            }
            callback(true)
        }
        dialog.dismiss()
    }
}


fun Context.showPdfOptions(view: FilesAdapter.Action, myFile: MyFile, callbackUpdateData: () -> Unit){
    // The popup is anchored to the menu view held by the adapter's Action.
    val menu = PopupMenu(this, view.view.menu)

    // The first item is a bold title spanning the whole string, from 0 to its length, and it has
    // no click listener.
    val str = SpannableStringBuilder("File Options")
    str.setSpan(StyleSpan(Typeface.BOLD), 0, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    menu.menu.add(str)
    menu.setForceShowIcon(true)
    // The label and icon follow the current star state. starFile's result is used as a Job, and
    // callbackUpdateData runs when that job completes, whether it finished normally or not.
    menu.menu.add(if (myFile.isStar) "Unstar" else "Star").setIcon(if (myFile.isStar) R.drawable.ic_start_false else R.drawable.ic_star_true).setOnMenuItemClickListener {
        this@showPdfOptions.starFile(myFile).invokeOnCompletion { callbackUpdateData() }
        true
    }
    menu.menu.add("Rename").setIcon(R.drawable.ic_rename_item).setOnMenuItemClickListener {
        // The list is refreshed only when the rename reports success.
        this@showPdfOptions.showDialogRenameFile(myFile){call ->
            if (call) callbackUpdateData()
        }
        true
    }
    menu.menu.add("Share").setIcon(R.drawable.ic_share).setOnMenuItemClickListener {
        this@showPdfOptions.shareFile(myFile)
        true
    }
    menu.menu.add("Details").setIcon(R.drawable.ic_infor).setOnMenuItemClickListener {
        this@showPdfOptions.showDialogPdfInfor(myFile)
        true
    }
    menu.menu.add("Delete").setIcon(R.drawable.ic_delete).setOnMenuItemClickListener {
        // As with rename, a failed delete does not trigger a refresh.
        this@showPdfOptions.showDialogDelete(myFile){call ->
            if (call) callbackUpdateData()
        }
        true
    }
    menu.show()
}

fun Context.showDirOptions(view: View, myDirectory: MyDirectory, callbackUpdateData: () -> Unit){

    val menu = PopupMenu(this, view)
    val str = SpannableStringBuilder("Options")
    str.setSpan(StyleSpan(Typeface.BOLD), 0, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    menu.menu.add(str)
    menu.setForceShowIcon(true)
    // The directory menu mirrors the file menu but has no star or share entries.
    menu.menu.add("Directory Rename").setIcon(R.drawable.ic_rename_item).setOnMenuItemClickListener {
        this@showDirOptions.showDialogRenameDirectory(myDirectory){call ->
            if (call) callbackUpdateData()
        }
        true
    }

    menu.menu.add("Details").setIcon(R.drawable.ic_infor).setOnMenuItemClickListener {
        this@showDirOptions.showDialogDirectoryInfor(myDirectory)
        true
    }

    menu.menu.add("Directory Delete").setIcon(R.drawable.ic_delete).setOnMenuItemClickListener {
        this@showDirOptions.showDialogDeleteDirectory(myDirectory){call ->
            if (call) callbackUpdateData()
        }
        true
    }

    menu.show()
}

fun Context.menuFile(myFile: MyFile){
    // The file's absolute path is handed to openReader.
    openReader(myFile.path)
}

/**
 * Returns whatever addStar returns; showPdfOptions relies on it being a Job.
 */
fun Context.starFile(myFile: MyFile) =
    addStar(myFile)
fun Context.shareFile(myFile: MyFile){
    startFileShareIntent(myFile.path)
}

fun Context.showDialogRenameFile(myFile: MyFile, callback: (Boolean) -> Unit){
    val binding = DialogItemBinding.inflate(LayoutInflater.from(this))

    val dialog: AlertDialog = AlertDialog.Builder(this).setView(binding.root).create()
    dialog.show()
    binding.apply {
        // The shared item layout holds several sections, so only the rename section is left
        // visible.
        lnInfor.visibility = View.GONE
        lnOption.visibility = View.GONE
        lnRename.visibility = View.VISIBLE

        // The field is prefilled without the extension, which is appended again at save time.
        edtRename.setText(myFile.fileName)

        finishRename.setOnClickListener {
            // An empty name shows a toast instead of renaming, and the dialog closes in both
            // cases. A name of only spaces passes this check.
            if (edtRename.text.toString().isNotEmpty()){
                GlobalScope.launch {
                    // The file stays in its parent folder; for example, pathFather "/sdcard/Docs",
                    // input "notes" and ext "pdf" give "/sdcard/Docs/notes.pdf".
                    var file = File("${myFile.pathFather}/${edtRename.text}.${myFile.ext}")
                    if (File(myFile.path).renameTo(file)){
                        // The row for the old path is removed before myFile is changed to the new
                        // path, flagged isNew and inserted, so the database ends with only the new
                        // path.
                        MyFile.MyPdfFileDatabase.getInstance(this@showDialogRenameFile).myPdfFileDatabaseDao.remove(myFile.path)
                        myFile.path = file.absolutePath
                        myFile.isNew = true
                        MyFile.MyPdfFileDatabase.getInstance(this@showDialogRenameFile).myPdfFileDatabaseDao.insert(myFile)
                        callback(true)
                    }else callback(false)
                }
            }else Toast.makeText(this@showDialogRenameFile, "File name can not is empty!", Toast.LENGTH_SHORT).show()
            dialog.dismiss()
        }
    }
}

fun Context.showDialogRenameDirectory(myDirectory: MyDirectory, callback: (Boolean) -> Unit){
    val binding = DialogItemBinding.inflate(LayoutInflater.from(this))

    val dialog: AlertDialog = AlertDialog.Builder(this).setView(binding.root).create()
    dialog.show()
    binding.apply {
        lnInfor.visibility = View.GONE
        lnOption.visibility = View.GONE
        lnRename.visibility = View.VISIBLE

        edtRename.setText(myDirectory.name)

        finishRename.setOnClickListener {
            if (edtRename.text.toString().isNotEmpty()){
                GlobalScope.launch {
                    for (file in myDirectory.files){

                        // Each file moves into a sibling folder named by the input; for example,
                        // pathFather "/sdcard/Docs", input "Work" and file "a.pdf" give
                        // "/sdcard/Work/a.pdf".
                        var newFile = File("${File(file.pathFather).parent}/${edtRename.text}/${file.fileName}.${file.ext}")
                        // renameTo does not create missing folders, so the target folder is made
                        // first. Files that fail to move are skipped, the old folder is left in
                        // place, and the callback still gets true.
                        newFile.parentFile.mkdirs()
                        if (File(file.path).renameTo(newFile)){
                            MyFile.MyPdfFileDatabase.getInstance(this@showDialogRenameDirectory).myPdfFileDatabaseDao.remove(file.path)
                            file.path = newFile.absolutePath
                            file.isNew = true
                            MyFile.MyPdfFileDatabase.getInstance(this@showDialogRenameDirectory).myPdfFileDatabaseDao.insert(file)
                        }
                    }
                    callback(true)
                }
            }else Toast.makeText(this@showDialogRenameDirectory, "File name can not is empty!", Toast.LENGTH_SHORT).show()
            dialog.dismiss()
        }
    }
}

/**
 * A read-only detail dialog with no buttons; the location shown is the containing folder.
 */
fun Context.showDialogPdfInfor(myFile: MyFile){
    val binding: DialogDetailBinding = DialogDetailBinding.inflate(LayoutInflater.from(this))
    binding.lnMore.visibility = View.GONE
    binding.lnName.visibility = View.VISIBLE

    binding.txtLastChange.text = myFile.dateModifierName
    binding.txtLocation.text = myFile.pathFather
    binding.txtSize.text = myFile.sizeName
    binding.name.text = "${myFile.fileName}.${myFile.ext}"
    AlertDialog.Builder(this).setView(binding.root).create().show()
}

/**
 * For a directory, the location is its own path and the name has no extension added.
 */
fun Context.showDialogDirectoryInfor(myDirectory: MyDirectory){
    val binding: DialogDetailBinding = DialogDetailBinding.inflate(LayoutInflater.from(this))
    binding.lnMore.visibility = View.GONE
    binding.lnName.visibility = View.VISIBLE

    binding.txtLastChange.text = myDirectory.dateModifierName
    binding.txtLocation.text = myDirectory.path
    binding.txtSize.text = myDirectory.sizeName
    binding.name.text = myDirectory.name
    AlertDialog.Builder(this).setView(binding.root).create().show()
}
