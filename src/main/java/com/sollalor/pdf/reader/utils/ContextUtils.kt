/*
 * Helpers for sharing a file, opening the PDF reader and getting storage access. PDFPermistion
 * picks the storage model by SDK level: on Android 11+ it checks all-files access, and below that
 * it checks the read and write runtime permissions, asking through Dexter if either is missing.
 * When access is missing it shows showDialogConfirmRequestPer first and continues only after the
 * user taps its button. The callback runs only once access is confirmed. Paths that open a
 * settings screen return through the activity's result with PDF_PERMISTION instead.
 */
package com.sollalor.pdf.reader.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.module.utils.loadAndShowAdOpenActivity
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.sollalor.pdf.reader.activity.ReaderActivity
import com.sollalor.pdf.reader.databinding.DialogAskPermistionBinding
import render.animations.Attention
import render.animations.Render
import java.io.File

/**
 * Request code for every settings screen opened here; the activity's result handler must match it
 * to re-check access.
 */
val PDF_PERMISTION = 1012

/**
 * Hàm mở intent chia sẽ file
 *
 * @param filePath path file cần chia sẽ
 */
fun Context.startFileShareIntent(filePath: String) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.setType("*/*")
    // setFlags replaces all existing flags, so it must come before the addFlags calls or it would
    // wipe them; the read grant lets the receiver open the content URI.
    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.putExtra(Intent.EXTRA_SUBJECT, "Sharing file from the PDF Reader")
    intent.putExtra(Intent.EXTRA_TEXT, "Sharing file with some description")
    // The authority must equal a FileProvider declared as packageName + ".provider", and
    // getUriForFile throws IllegalArgumentException for a file outside that provider's configured
    // paths.
    intent.putExtra(
        Intent.EXTRA_STREAM,
        FileProvider.getUriForFile(applicationContext, applicationContext.packageName + ".provider", File(filePath))
    )
    startActivity(intent)
}


/**
 * Hàm mở PDFReader với file trong  [path]
 *
 * @param path path đến file cần mở
 */
fun Context.openReader(path: String) {
    // The intent is built and started only inside this callback, so the reader opens when
    // loadAndShowAdOpenActivity invokes it.
    loadAndShowAdOpenActivity(this, "click_open_to")
    {
        val intent = Intent(this, ReaderActivity::class.java)
        intent.action = Intent.ACTION_VIEW
        intent.putExtra("in_app", true)
        intent.data = Uri.fromFile(File(path))
        this.startActivity(intent)
    }
}


/**
 * Hàm xin quyền đọc VÀ ghi  PDF và thực thi [callback]
 * nếu quyền đã được cấp
 */
fun Context.PDFPermistion(activity: AppCompatActivity, callback: (Any) -> Unit) {

    // Android 11 (R) and later use all-files access instead of the read/write runtime permissions.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        if (!Environment.isExternalStorageManager()) {
            showDialogConfirmRequestPer(activity)
            {
                // The per-app settings action can lack a handler on some devices, so the catch
                // falls back to the general all-files access list.
                try {
                    val uri = Uri.fromParts("package", this@PDFPermistion.packageName, null)
                    val intent = Intent()
                    intent.action = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                    intent.data = uri
                    activity.startActivityForResult(intent, PDF_PERMISTION)
                } catch (ex: Exception) {
                    val intent = Intent()
                    intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                    activity.startActivityForResult(intent, PDF_PERMISTION)
                }
            }

        } else {
            // Access already held, so callback runs at once with true.
            return callback(true)
        }
    } else {
        // Both permissions must be granted; if either is missing, Dexter asks for both.
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            callback(true)
        } else {
            Dexter.withContext(this).withPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    if (report!!.areAllPermissionsGranted()) {
                        callback(true)
                    } else {
                        // Each denial shows the dialog and restarts this check, so the flow
                        // repeats until both permissions are granted. Once one is permanently
                        // denied the system asks no more, so the app's settings page opens instead
                        // and its result comes back with PDF_PERMISTION.
                        showDialogConfirmRequestPer(activity)
                        {
                            if (report.isAnyPermissionPermanentlyDenied)
                                activity.startActivityForResult(Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", this@PDFPermistion.packageName, null)
                                ), PDF_PERMISTION)
                            else
                                this@PDFPermistion.PDFPermistion(activity, callback)
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Continuing the token lets the system prompt appear with no custom rationale.
                    token?.continuePermissionRequest()
                }
            }).check()
        }
    }
}

/**
 * Hàm hiện dialog hỏi xin quyền đọc và ghi file
 * và thực thi [callback]
 * @param callback mỗi lần người dùng hoàn thánh tác vụ
 */
fun  showDialogConfirmRequestPer(activity: AppCompatActivity, callback: () -> Unit)
{
    // A new dialog is inflated on each call, so repeated denials stack no shared state.
    val binding = DialogAskPermistionBinding.inflate(LayoutInflater.from(activity))

    // Not cancelable, so back presses and outside taps are ignored and only btnAllow closes the
    // dialog, the one route to callback.
    val dialog = AlertDialog.Builder(activity)
        .setView(binding.root).setCancelable(false).create()

    binding.btnAllow.setOnClickListener {
        Render(activity).also {
            val attention = Attention()
            it.setAnimation(attention.Swing(binding.btnAllow))
            it.start()
        }

        if (dialog.isShowing)
            dialog.dismiss()

        // Runs after the dismiss on each tap, so the next permission step starts with the dialog
        // gone.
        callback()
    }

    dialog.show()
}
