/*
 * Builds a home screen that summarizes found documents per file format and links buttons to ads, a
 * remove-ads purchase, language settings, other apps and the file list. Data flows one way: the
 * activity-scoped view model's pdfLoaderLiveData emits an AppLoader, and the observer stores it in
 * appLoader and calls updateData to redraw the summary. Pull-to-refresh, clear-recent and
 * clear-starred act only while the stored loader is Done. Each of them ends by posting a new
 * loader to the same LiveData, which comes back through the observer. Every listener reads
 * viewContent, so initViewContent must run only after the binding is inflated.
 */
package com.sollalor.pdf.reader.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.module.activities.DialogRemoveAd
import app.module.activities.MoreAppActivity
import app.module.activities.SetupLanguageActivity
import app.module.utils.isPayRemoveAd
import app.module.utils.loadAndShowAdOpenActivity
import app.module.utils.openSetLangActivity
import app.module.utils.showAdInView
import app.module.utils.showDialogRemoveAd
import com.sollalor.pdf.reader.activity.MainActivity
import com.sollalor.pdf.reader.databinding.FragmentMoreBinding
import com.sollalor.pdf.reader.manager.findAllPDFs
import com.sollalor.pdf.reader.manager.reloadDataState
import com.sollalor.pdf.reader.model.MainViewModel
import com.sollalor.pdf.reader.objs.MyExtention
import com.sollalor.pdf.reader.objs.MyFile
import com.sollalor.pdf.reader.utils.PDFPermistion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HomeFrament : Fragment() {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewContent: FragmentMoreBinding
    var pdfNumber = 0
    var epubNumber = 0
    /**
     * Starts as Loading with empty Data, so refresh and both clear actions stay blocked until the
     * view model reports Done.
     */
    var appLoader: MainViewModel.AppLoader = MainViewModel.AppLoader(
        MainViewModel.Screen.Global,
        MainViewModel.Data(),
        MainViewModel.State.Loading
    )

    /**
     * Scoped to the host activity, so a loader posted here reaches every observer of
     * pdfLoaderLiveData in that activity.
     */
    val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Rebuilt on each Done update and cleared first, so groups from an earlier scan don't pile up.
     */
    var myExtentions: MutableList<MyExtention> = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container; the fragment manager attaches the returned root itself.
        viewContent = FragmentMoreBinding.inflate(layoutInflater)
        initViewContent()

        return viewContent.root
    }

    @SuppressLint("SetTextI18n")
    private fun initViewContent() {
        // The cast throws ClassCastException if another activity hosts this fragment; the file
        // buttons need MainActivity.goFile.
        val mainActivity = activity as MainActivity

        val context: Context = requireActivity()
        val adParent: LinearLayout = viewContent.llAdBottomHome
        val adRoot = "home_bottom_banner_inline"
        showAdInView(context, adRoot, adParent)

        // Only a result equal to true hides the remove-ads entry; false or null leaves it as laid
        // out.
        isPayRemoveAd(requireActivity())
            .apply {
                if (this == true) {
                    viewContent.tvRemoveAds.visibility = View.GONE
                }
            }
        // Loads the price of the "remove_ad" product into tvPrice.
        DialogRemoveAd(requireActivity())
            .apply {
                val lsId = listOf("remove_ad")
                val tvPrice = viewContent.tvPrice
                val pId = "remove_ad"
                this.loadPrice(lsId, pId, tvPrice)
            }

        viewContent.itemCross.setOnClickListener {
            MoreAppActivity.Open(requireActivity())
        }

        viewContent.icFilePdf.setOnClickListener {
            // The PDF and EPUB icons lead to the same screen; goFile runs in the callback of the
            // "click_open_to" ad step.
            loadAndShowAdOpenActivity(requireContext(), "click_open_to") {
                mainActivity.goFile()
            }
        }
        viewContent.icFileEpub.setOnClickListener {
            loadAndShowAdOpenActivity(requireContext(), "click_open_to") {
                mainActivity.goFile()
            }
        }

        viewContent.tvRemoveAds.setOnClickListener {
            showDialogRemoveAd(requireActivity(), "remove_ad", MainActivity::class.java)
        }

        // Tied to viewLifecycleOwner, so this observer stops once the view is destroyed and never
        // redraws a dead binding.
        mainViewModel.pdfLoaderLiveData.observe(viewLifecycleOwner) {
            appLoader = it
            updateData()
        }

        // A pull during a scan only turns the spinner off and starts no second scan.
        viewContent.pullRefresh.setOnRefreshListener {
            if (appLoader.state == MainViewModel.State.Done) {
                refreshListFiles()
            } else {
                viewContent.pullRefresh.isRefreshing = false
            }
        }
        viewContent.tvClearRecent.setOnClickListener {

            if (appLoader.state == MainViewModel.State.Done) {
                val msg = "Clear all your recent file open history?"
                AlertDialog.Builder(
                    requireContext()
                )
                    .setTitle("Clear Recent")
                    .setMessage(msg)
                    .setPositiveButton(
                        android.R.string.yes
                    ) { dialog, whichButton ->
                        // Taken now: the fragment may be detached before the reload ends.
                        val context = requireContext()
                        // The database work runs on GlobalScope's default dispatcher, off the main
                        // thread, and keeps going if the fragment goes away.
                        GlobalScope.launch {
                            val db =
                                MyFile.MyPdfFileDatabase.getInstance(context).myPdfFileDatabaseDao
                            db.clearRecent()

                            // LiveData.value may only be set on the main thread, so the reloaded
                            // data is handed back through a Main-dispatcher launch.
                            context.reloadDataState { myData ->
                                GlobalScope.launch(Dispatchers.Main) {
                                    val msg = "Deleted Recent History"
                                    Toast.makeText(
                                        context, msg, Toast.LENGTH_SHORT
                                    ).show()
                                    // Setting the value triggers the observer above, which calls
                                    // updateData with the new counts.
                                    mainViewModel.pdfLoaderLiveData.value = myData
                                }
                            }

                        }
                    }
                    .setNegativeButton(android.R.string.no, null).show()

            }
        }

        viewContent.tvLanguage.setOnClickListener {
            openSetLangActivity(
                requireActivity(),
                "bottom_language_native_medium",
                MainActivity::class.java
            )
        }
        // Read once when the view is built; a language change shows here only when the view is
        // created again.
        viewContent.tvLangName.text = SetupLanguageActivity.getUsedLangName(requireContext())


        viewContent.tvClearStarred.setOnClickListener {
            // Same flow as clearing recent history, but it clears the starred marks with
            // clearStar.
            if (appLoader.state == MainViewModel.State.Done) {
                val msg = "Remove  all files mark in Starred?"


                AlertDialog.Builder(
                    requireContext()
                )
                    .setTitle("Clear Starred")
                    .setMessage(msg)
                    .setPositiveButton(
                        android.R.string.yes
                    ) { dialog, whichButton ->
                        // Taken now: the fragment may be detached before the reload ends.
                        val context = requireContext()
                        GlobalScope.launch {
                            val db =
                                MyFile.MyPdfFileDatabase.getInstance(context).myPdfFileDatabaseDao
                            db.clearStar()
                            context.reloadDataState { myData ->
                                GlobalScope.launch(Dispatchers.Main) {
                                    val msg = "Deleted Starred"
                                    Toast.makeText(
                                        context, msg, Toast.LENGTH_SHORT
                                    ).show()
                                    mainViewModel.pdfLoaderLiveData.value = myData
                                }
                            }

                        }
                    }
                    .setNegativeButton(android.R.string.no, null).show()

            }
        }


    }// end function

    /**
     * Asks for file access through PDFPermistion, then rescans with findAllPDFs(true) and posts
     * each result to the shared LiveData. getContext() is checked again inside the permission
     * callback because the fragment may detach while it waits; when it is null, nothing happens.
     */
    private fun refreshListFiles() {
        getContext()?.let {
            it.PDFPermistion(activity as AppCompatActivity) {
                getContext()?.let { it ->
                    it.findAllPDFs(true) {
                        GlobalScope.launch(Dispatchers.Main) {
                            mainViewModel.pdfLoaderLiveData.value = it
                            if (it.state == MainViewModel.State.Done) {
                                // Only a Done result stops the spinner here; Loading results go
                                // through the observer, where updateData keeps it spinning.
                                viewContent.pullRefresh.isRefreshing = false
                            }
                        }
                    }
                }
            }
        }
    }


    @SuppressLint("SetTextI18n")
    fun updateData() {
        if (appLoader.state == MainViewModel.State.Loading) {
            viewContent.tvPdfInfor.text = "Finding ${appLoader.data.fileLoaded.pdf} Files"
            viewContent.tvEpubInfor.text = "Finding ${appLoader.data.fileLoaded.epub} Files"
            viewContent.pullRefresh.isRefreshing = true
            return
        }

        if (appLoader.state == MainViewModel.State.Done) {
            viewContent.pullRefresh.isRefreshing = false
            myExtentions.clear()
            // filesToExtention turns the file list into per-extension groups. The match below
            // lowercases ext, so "PDF" and "pdf" both reach the pdf branch.
            myExtentions.addAll(MyFile.FileInfor.filesToExtention(appLoader.data.files))
            for (e in myExtentions) {
                // Extensions with no branch are skipped. EPUB updates only its text and leaves its
                // icon's visibility alone.
                when (e.ext.lowercase()) {
                    "epub" -> {
                        viewContent.tvEpubInfor.text = "${e.fileNumber} Files - (${e.sizeName})"
                    }
                    "pdf" -> {
                        // The PDF icon is shown on every Done update, even with zero files.
                        viewContent.icFilePdf.visibility = View.VISIBLE
                        viewContent.tvPdfInfor.text = "${e.fileNumber} Files - (${e.sizeName})"
                    }

                    "xps" -> {
                        // XPS, CBZ, FB2 and OXPS icons appear only when their count is above zero.
                        // With fileNumber 0 the icon keeps its current visibility, and the text
                        // reads "0 Files - (size)". None of these icons is set back to GONE here.
                        if (e.fileNumber > 0) {
                            viewContent.icFileXps.visibility = View.VISIBLE
                        }
                        viewContent.tvXpsInfor.text = "${e.fileNumber} Files - (${e.sizeName})"
                    }
                    "cbz" -> {
                        if (e.fileNumber > 0) {
                            viewContent.icFileCbz.visibility = View.VISIBLE
                        }
                        viewContent.tvCbzInfor.text = "${e.fileNumber} Files - (${e.sizeName})"
                    }
                    "fb2" -> {
                        if (e.fileNumber > 0) {
                            viewContent.icFileFb2.visibility = View.VISIBLE
                        }
                        viewContent.tvFb2Infor.text = "${e.fileNumber} Files - (${e.sizeName})"
                    }
                    "oxps" -> {
                        if (e.fileNumber > 0) {
                            viewContent.icFileOxps.visibility = View.VISIBLE
                        }
                        viewContent.tvOxpsInfor.text = "${e.fileNumber} Files - (${e.sizeName})"

                    }
                }

            }

        }


    }

}// end class
