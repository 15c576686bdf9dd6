/*
 * Base fragment that shows the file list for one screen, with each subclass supplying the screen
 * and an ad name. onCreateView inflates the view, then onViewCreated builds the adapter over the
 * shared lists and observes the activity-wide loader LiveData. Each value goes through
 * loadingPdfs, which refills lists and updates the info text and refresh spinner, then
 * updateListData switches between the list and the empty view. Pull-to-refresh reruns the search
 * and publishes its results to the same LiveData.
 */
package com.sollalor.pdf.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.module.enums.AdState
import app.module.objecs.loadAndShowAd
import com.sollalor.pdf.reader.adapter.FilesAdapter
import com.sollalor.pdf.reader.adapter.FilesAdapter.Action
import com.sollalor.pdf.reader.adapter.FilesAdapter.Event
import com.sollalor.pdf.reader.databinding.FragmentAllPdfsBinding
import com.sollalor.pdf.reader.manager.findAllPDFs
import com.sollalor.pdf.reader.manager.getFilesFromScreen
import com.sollalor.pdf.reader.manager.menuFile
import com.sollalor.pdf.reader.manager.openFile
import com.sollalor.pdf.reader.model.MainViewModel
import com.sollalor.pdf.reader.model.MainViewModel.Screen
import com.sollalor.pdf.reader.model.MainViewModel.State
import com.sollalor.pdf.reader.objs.MyFile
import com.sollalor.pdf.reader.utils.PDFPermistion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class ListFilesFragment : Fragment() {
    /**
     * Scoped to the activity, so the loader state is shared with the activity's other fragments.
     */
    val mainViewModel: MainViewModel by activityViewModels()
    open lateinit var filesAdapter: FilesAdapter
    lateinit var binding: FragmentAllPdfsBinding

    /**
     * The adapter holds this same instance, and loadingPdfs clears and refills it in place so the
     * adapter sees the new items.
     */
    open var lists: MutableList<MyFile> = mutableListOf()
    /**
     * Set only in loadingPdfs, but adapter events and the refresh listener read it, so they rely
     * on a LiveData value having arrived first.
     */
    lateinit var appLoader: MainViewModel.AppLoader

    abstract val screen: Screen

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initListPDFView()

        when (screen) {
            Screen.Dir, Screen.Starred, Screen.Recent -> {
                binding.pullRefresh.isEnabled = false
            }
            else -> {
                binding.pullRefresh.isEnabled = true
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAllPdfsBinding.inflate(inflater, container, false)
        return binding.root
    }

    open fun initListPDFView() {
        // Menu and Open events go to the manager helpers with the current loader, and every other
        // event is treated as an ad row.
        filesAdapter = FilesAdapter(requireContext(), lists, screen)
        { action ->
            when (action.event) {
                Event.Menu -> {
                    requireContext().menuFile(action, appLoader, mainViewModel)
                }
                Event.Open -> {
                    requireContext().openFile(action, appLoader, mainViewModel)
                }
                else -> showAd(action)
            }
        }

        binding.rcv.adapter = filesAdapter


        // Bound to the view lifecycle, so updates stop once the view is destroyed.
        mainViewModel.pdfLoaderLiveData.observe(viewLifecycleOwner, {
            loadingPdfs(it!!)
        })

        binding.pullRefresh.setOnRefreshListener {
            // A new search starts only after the previous load is Done; otherwise the spinner is
            // dismissed at once.
            if (appLoader.state == State.Done)
                refreshListFiles()
            else
                binding.pullRefresh.isRefreshing = false
        }
    }

    fun showAd(action: Action) {
        // The ad row stays hidden until loading is Done, and is hidden again if the ad reports
        // Error or Timeout.
        if (appLoader.state != State.Done) {
            action.view.llAd.visibility = View.GONE
            return
        }

        action.view.llAd.visibility = View.VISIBLE
        loadAndShowAd(requireContext(), getAdName(screen)!!, action.view.llAdView) {
            when (it.adState) {
                AdState.Error, AdState.Timeout -> action.view.llAd.visibility = View.GONE
                else -> {}
            }
        }
    }

    abstract fun getAdName(screen: Screen): String?

    fun loadingPdfs(appLoader: MainViewModel.AppLoader) {
        this.appLoader = appLoader

        lists.clear()
        lists.addAll(requireContext().getFilesFromScreen(screen, this.appLoader))
        // For example, while Loading with 12 files the text reads "Finding 12 Files - (Size
        // Calculating...)". Any state other than Loading or Done refills lists without touching
        // the text or the adapter.
        if (appLoader.state == State.Loading) {
            binding.tvFilesInfor.text = "Finding ${lists.size} Files - (Size Calculating...)"
            binding.pullRefresh.isRefreshing = true
            updateListData(appLoader)
        }
        if (appLoader.state == State.Done) {
            val size = MyFile.FileInfor.sizeAllFile(lists)
            binding.tvFilesInfor.text = "Found ${lists.size} Files - ($size)"
            binding.pullRefresh.isRefreshing = false
            // For Dir, the file-count text is replaced by the number of directories in the loader
            // data.
            if (screen == Screen.Dir) {
                binding.tvFilesInfor.text = "Found ${appLoader.data.dirs.size} Directories"
            }
            updateListData(appLoader)
        }
    }

    private fun refreshListFiles() {
        context?.let { ctx ->
            ctx.PDFPermistion(activity as AppCompatActivity) {
                context?.let { currentContext ->
                    currentContext.findAllPDFs(true) {
                        // Each loader result is handled on the main thread, and publishing it to
                        // the LiveData also drives loadingPdfs through the observer.
                        GlobalScope.launch(Dispatchers.Main) {
                            mainViewModel.pdfLoaderLiveData.value = it

                            updateListData(it)

                            if (it.state == State.Done) {
                                binding.pullRefresh.isRefreshing = false
                            }
                        }
                    }
                }
            }
        }
    }

    open fun updateListData(appLoader: MainViewModel.AppLoader) {
        if (lists.size > 0) {
            binding.rcv.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
        } else {
            binding.rcv.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        }
        // Refreshes the whole list, since lists was cleared and refilled rather than changed item
        // by item.
        filesAdapter.notifyDataSetChanged()
    }
}
