/*
 * Hosts a tabbed pager of file lists and a bottom-sheet search over the PDFs found on the device.
 * At creation it binds the layout, wires the search, settings and sort buttons, and calls
 * findingPdfs, which runs the permission and ad setup before the scan. Each scan result is posted
 * on the main thread to mainViewModel.pdfLoaderLiveData and copied into pdfs and appLoader. Search
 * filters pdfs into searches, the very list filesAdapter displays, so both must be mutated in
 * place and followed by a notify. Sorting is refused until appLoader is set and in state Done.
 */
package com.sollalor.pdf.reader.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import app.module.utils.askExitApp
import app.module.utils.initReturnAppAd
import app.module.utils.showDialogRateAndFeedback
import app.module.utils.sollalorGetAdVersion
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sollalor.pdf.reader.adapter.FilesAdapter
import com.sollalor.pdf.reader.adapter.MainPagerAdapter
import com.sollalor.pdf.reader.databinding.ActivityMain2Binding
import com.sollalor.pdf.reader.databinding.FragmentSearchBinding
import com.sollalor.pdf.reader.manager.findAllPDFs
import com.sollalor.pdf.reader.manager.menuFile
import com.sollalor.pdf.reader.manager.openFile
import com.sollalor.pdf.reader.manager.reloadDataState
import com.sollalor.pdf.reader.manager.showSortOptions
import com.sollalor.pdf.reader.model.MainViewModel
import com.sollalor.pdf.reader.objs.MyFile
import com.sollalor.pdf.reader.utils.PDFPermistion
import com.sollalor.pdf.reader.utils.PDF_PERMISTION
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMain2Binding
    /**
     * Full scan result; cleared and refilled on every completed scan, and the only source the
     * search filters.
     */
    var pdfs = mutableListOf<MyFile>()
    /**
     * Backing list of filesAdapter; it is cleared and refilled rather than reassigned so the
     * adapter keeps seeing the same list.
     */
    var searches = mutableListOf<MyFile>()
    lateinit var filesAdapter: FilesAdapter
    lateinit var viewPager: ViewPager
    val mainViewModel: MainViewModel by viewModels()
    /**
     * Assigned only when a scan finishes, so the sort handler checks isInitialized before reading
     * it.
     */
    lateinit var appLoader: MainViewModel.AppLoader
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMain2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        initViewContent()
    }

    private fun initSearchPDFs() {
        val layoutSearch = FragmentSearchBinding.inflate(layoutInflater)
        // A new dialog and view binding are built on every search click; nothing is kept between
        // searches.
        val searchView = BottomSheetDialog(this)
        // The first tap on clear empties the query, and a tap on an already empty field closes the
        // sheet.
        layoutSearch.icClear.setOnClickListener {
            if (layoutSearch.edtSearchView.text.isNotEmpty()) {
                layoutSearch.edtSearchView.setText("")
            } else {
                if (searchView.isShowing) {
                    searchView.dismiss()
                }
            }
        }
        layoutSearch.rcv.adapter = filesAdapter
        layoutSearch.edtSearchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Case-insensitive substring match on the whole path, directories included: query
            // "rep" keeps "/Download/Report.pdf" and "/Reports/a.pdf". An empty query keeps every
            // file.
            override fun afterTextChanged(edt: Editable?) {
                val datas = mutableListOf<MyFile>()
                for (a in pdfs)
                    if (a.path.lowercase().contains(edt.toString().lowercase())) {
                        datas.add(a)
                    }
                searches.clear()
                searches.addAll(datas)
                updateDataSearch(layoutSearch, this@MainActivity)
            }
        })
        // Focus and the soft keyboard are requested only once the sheet is shown, when the field
        // is attached to a window.
        searchView.setOnShowListener {
            layoutSearch.edtSearchView.requestFocus()
            val imm: InputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(layoutSearch.edtSearchView, InputMethodManager.SHOW_IMPLICIT)
        }
        // Emptying searches on dismiss leaves the shared adapter with no rows until the next
        // query.
        searchView.setOnDismissListener {
            searches.clear()
            val imm: InputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(layoutSearch.edtSearchView.windowToken, 0)
            updateDataSearch(layoutSearch, this@MainActivity)
        }
        searchView.setContentView(layoutSearch.root)
        searchView.show()

    }

    private fun updateDataSearch(
        binding: FragmentSearchBinding,
        mainActivity: MainActivity
    ) {
        binding.tvFilesInfor.setText("Found ${mainActivity.searches.size} Files")
        // Switches between the result list and the empty-state view by result count; zero shows
        // the empty view.
        if (mainActivity.searches.size > 0) {
            binding.rcv.visibility = View.VISIBLE
            binding.noDataSearch.visibility = View.GONE
        } else {
            binding.rcv.visibility = View.GONE
            binding.noDataSearch.visibility = View.VISIBLE
        }
        mainActivity.filesAdapter.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Rescans after returning from the permission screen, whatever resultCode is.
        if (requestCode == PDF_PERMISTION) {
            findingPdfs()
        }
    }

    override fun onBackPressed() {
        askExitApp(this, "exit_app_bottom_banner")
    }

    private fun initViewContent() {
        binding.search.setOnClickListener {
            initSearchPDFs()
        }
        binding.settings.setOnClickListener {
            startActivity(Intent(this, SettingsActivity::class.java))
        }
        // The adapter routes Menu and Open events to the manager functions with the current
        // appLoader; other events are ignored.
        filesAdapter = FilesAdapter(this, searches, MainViewModel.Screen.Files) {
            when (it.event) {
                FilesAdapter.Event.Menu -> {
                    menuFile(it, appLoader, mainViewModel)
                }
                FilesAdapter.Event.Open -> {
                    openFile(it, appLoader, mainViewModel)
                }
                else -> {}
            }
        }
        val adapter = MainPagerAdapter(this, supportFragmentManager)
        viewPager = binding.viewPager
        viewPager.setAdapter(adapter)
        binding.tabs.setupWithViewPager(viewPager)
        // The first scan starts during setup, before the sort and observer wiring below.
        findingPdfs()
        binding.sort.setOnClickListener {
            this.showSortOptions(binding.sort) {
                // Reloading with a new sort needs a finished load; before that only a toast is
                // shown.
                if (::appLoader.isInitialized && appLoader.state == MainViewModel.State.Done) {
                    this.reloadDataState() {
                        // LiveData.value must be set on the main thread, so the reload callback
                        // hops there.
                        GlobalScope.launch(Dispatchers.Main) {
                            mainViewModel.pdfLoaderLiveData.value = it
                        }
                    }
                } else {
                    Toast.makeText(this, "Oop..Wait for load complete.", Toast.LENGTH_SHORT).show()
                }
            }
        }
        this.showDialogRateAndFeedback {}
        // Every new loader value, from a scan or a sort, redraws the adapter.
        mainViewModel.pdfLoaderLiveData.observe(this) {
            filesAdapter.notifyDataSetChanged()
        }
    }

    private fun findingPdfs() {
        PDFPermistion(this) {
            sollalorGetAdVersion(this) {
                initReturnAppAd(this, "return_app_open_ad")
                this.findAllPDFs(false) {
                    GlobalScope.launch(Dispatchers.Main) {
                        // The LiveData is updated before appLoader and pdfs, all within one
                        // main-thread block.
                        mainViewModel.pdfLoaderLiveData.value = it
                        appLoader = it
                        pdfs.clear()
                        pdfs.addAll(it.data.files)
                    }
                }
            }
        }
    }
    fun goFile(){
        // Smooth-scrolls the pager to page index 3.
        viewPager.setCurrentItem(3,true)
    }
}
