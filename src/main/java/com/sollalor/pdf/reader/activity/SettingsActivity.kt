/*
 * Settings screen whose rows each start one action: going back, opening the store page after a
 * yes/no dialog, feedback and rating dialogs, the policy page, and the remove-ads dialog, whose
 * row is hidden once ad removal is paid for.
 */
package com.sollalor.pdf.reader.activity

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.module.activities.DialogRateAndReview
import app.module.utils.isPayRemoveAd
import app.module.utils.openPolicyScreen
import app.module.utils.showDialogRemoveAd
import com.sollalor.pdf.reader.databinding.SettingsActitivyBinding

class SettingsActivity : AppCompatActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is set as the content view only at the end, after every listener and text is
        // applied.
        val binding = SettingsActitivyBinding.inflate(layoutInflater)

        binding.imBack.setOnClickListener{
            onBackPressed()
        }

        binding.tvBack.setOnClickListener{
            onBackPressed()
        }

        // The store page opened is the one for this app's own package name.
        binding.tvCheckUpdate.setOnClickListener{
            AlertDialog.Builder(this)
            .setMessage("Check the App in Google Play?")
                .setPositiveButton(
                    android.R.string.yes
                ) { _, _ ->
                    startActivity( Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+packageName)))
                }
            .setNegativeButton(android.R.string.no, null).show()
        }

        binding.tvFeedback.setOnClickListener{
            // The completion callback is empty, so nothing runs here after the dialog closes.
            DialogRateAndReview().showDialogFeedback(this){

            }
        }

        binding.tvPolicy.setOnClickListener{
            openPolicyScreen(this,"policy.html")
        }

        binding.tvRateUs.setOnClickListener{
            DialogRateAndReview().showDialogRateAndFeedback(this){

            }
        }

        // Only visibility changes; the click listener below is still attached to the hidden row.
        if (isPayRemoveAd(this))
        {
            binding.tvRemoveAds.visibility = View.GONE
        }

        binding.tvRemoveAds.setOnClickListener{
            showDialogRemoveAd(this,"remove_ad",MainActivity::class.java)
        }

        binding.tvVersion.text = "- App version 3.2.0 - "

        setContentView(binding.root)
    }
}
