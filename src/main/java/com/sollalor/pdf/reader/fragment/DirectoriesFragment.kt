/*
 * Lists directories taken from the shared pdfLoaderLiveData and lets the user expand one to see
 * its files in the same layout. onCreateView sets binding, and initDirs, called from
 * onViewCreated, builds two adapters over the dirs and files lists and starts observing. Each
 * emission refills dirs in place, updates the info text and refresh indicator, and notifies both
 * adapters. openDir copies one directory's files into files and swaps layoutListPDF for
 * layoutDirContent; tapping the header calls closeDir to swap back. Directory menu actions reload
 * the data and post it to the same LiveData, which runs the same observer path again.
 */
package com.sollalor.pdf.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.core.app.putData
import com.sollalor.pdf.reader.adapter.DirectoryAdapter
import com.sollalor.pdf.reader.adapter.FilesAdapter
import com.sollalor.pdf.reader.databinding.FragmentAllPdfsBinding
import com.sollalor.pdf.reader.manager.menuFile
import com.sollalor.pdf.reader.manager.openFile
import com.sollalor.pdf.reader.manager.reloadDataState
import com.sollalor.pdf.reader.model.MainViewModel.AppLoader
import com.sollalor.pdf.reader.model.MainViewModel.Screen
import com.sollalor.pdf.reader.model.MainViewModel.State
import com.sollalor.pdf.reader.objs.MyDirectory
import com.sollalor.pdf.reader.objs.MyFile
import com.sollalor.pdf.reader.utils.Constants
import com.sollalor.pdf.reader.utils.showDirOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DirectoriesFragment : ListFilesFragment() {
    /**
     * Assigned in initDirs; because it is lateinit, reading it before onViewCreated throws.
     */
    lateinit var directoryAdapter: DirectoryAdapter
    override lateinit var filesAdapter: FilesAdapter
    override var lists: MutableList<MyFile> = ArrayList()
    /**
     * Backs directoryAdapter and is only mutated in place, so the adapter always sees the current
     * list.
     */
    var dirs: MutableList<MyDirectory> = ArrayList()
    /**
     * Backs filesAdapter and holds only the files of the directory opened last.
     */
    var files: MutableList<MyFile> = ArrayList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDirs()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentAllPdfsBinding.inflate(inflater, container, false)
        // screen is always Dir in this class, so pull-to-refresh starts disabled here.
        when (screen) {
            Screen.Dir, Screen.Recent, Screen.Starred -> binding.pullRefresh.isEnabled = false // Disable pull-to-refresh
            else -> binding.pullRefresh.isEnabled = true
        }
        return binding.root
    }


    override val screen: Screen
        get() = Screen.Dir

    /**
     * Visibility depends only on dirs; the appLoader argument is not read.
     */
    override fun updateListData(appLoader: AppLoader) {
        if (dirs.size > 0) {
            binding.rcv.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
        } else {
            binding.rcv.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        }
    }

    fun openDir(action: DirectoryAdapter.Action) {
        // action.index must be a valid position in the current dirs, or this throws
        // IndexOutOfBoundsException.
        val dir = dirs[action.index]
        // Clearing and refilling keeps the same list instance that filesAdapter was built with.
        files.clear()
        files.addAll(dir.files)
        binding.layoutListPDF.visibility = View.GONE
        binding.layoutDirContent.root.visibility = View.VISIBLE
        binding.layoutDirContent.rcvContentDir.visibility = View.VISIBLE
        // Rotates the header arrow to show the expanded state; the same header tap then collapses
        // it.
        binding.layoutDirContent.directionDir.rotation = 90f
        binding.layoutDirContent.itemDir.setOnClickListener { closeDir(action) }
        binding.layoutDirContent.menuDir.visibility = View.GONE
        binding.layoutDirContent.dirName.text = dir.name
        binding.layoutDirContent.dirInfor.text = "${dir.fileNumber} Files - ${dir.sizeName}"
        binding.layoutDirContent.rcvContentDir.adapter = filesAdapter


    }

    private fun closeDir(action: DirectoryAdapter.Action) {
        val dir = dirs[action.index]
        // Stores the literal string "null" under Directory_Open to record that no directory is
        // open.
        requireContext().putData(Constants.Directory_Open.toString(), "null")
        binding.layoutListPDF.visibility = View.VISIBLE
        binding.layoutDirContent.root.visibility = View.GONE
        filesAdapter.notifyDataSetChanged()
        directoryAdapter.notifyDataSetChanged()
    }


    fun initDirs() {
        // Clicks read appLoader when they happen, so they use the latest value set by the
        // observer; events other than Open and Menu are ignored.
        filesAdapter = FilesAdapter(requireContext(), files, screen, { action ->
            when (action.event) {
                FilesAdapter.Event.Open -> requireContext().openFile(action, appLoader, mainViewModel)
                FilesAdapter.Event.Menu -> requireContext().menuFile(action, appLoader, mainViewModel)
                else -> {}
            }
        })
        directoryAdapter = DirectoryAdapter(requireContext(), dirs, { action ->
            when (action.event) {
                DirectoryAdapter.Event.Open_Dir -> openDir(action)
                DirectoryAdapter.Event.Menu_Dir -> menuDirec(action)
                else -> {}
            }
        })
        binding.rcv.adapter = directoryAdapter
        binding.layoutListPDF.visibility = View.VISIBLE
        binding.layoutDirContent.root.visibility = View.GONE
        // The observer is tied to viewLifecycleOwner, so it stops delivering updates once the view
        // is destroyed.
        mainViewModel.pdfLoaderLiveData.observe(viewLifecycleOwner) { data ->
            appLoader = data
            dirs.clear()
            dirs.addAll(data.data.dirs)
            updateInforLoading(data)
            directoryAdapter.notifyDataSetChanged()
            filesAdapter.notifyDataSetChanged()
        }
    }


    private fun menuDirec(action: DirectoryAdapter.Action) {
        requireContext().showDirOptions(action.view, dirs[action.index]) {
            requireContext().reloadDataState {
                // LiveData.value must be set on the main thread, so the reloaded state is posted
                // through Dispatchers.Main. This triggers the observer above.
                GlobalScope.launch(Dispatchers.Main) {
                    mainViewModel.pdfLoaderLiveData.value = it
                }
            }
        }
    }

    /**
     * Only the Loading and Done states change the UI. In Done, the file summary is overwritten
     * because screen is Dir; for example, three directories show "Found 3 Directories".
     */
    fun updateInforLoading(appLoader: AppLoader) {
        if (appLoader.state == State.Loading) {
            binding.tvFilesInfor.text = "Finding ${lists.size} Files - (Size Calculating...)"
            binding.pullRefresh.isRefreshing = true
            updateListData(appLoader)
        }
        if (appLoader.state == State.Done) {
            val sizeAll = MyFile.FileInfor.sizeAllFile(lists)
            binding.tvFilesInfor.text = "Found ${lists.size} Files - ($sizeAll)"
            binding.pullRefresh.isRefreshing = false
            if (screen == Screen.Dir) {
                binding.tvFilesInfor.text = "Found ${appLoader.data.dirs.size} Directories"
            }
            updateListData(appLoader)
        }
    }


    /**
     * Returns the same name whatever screen is passed.
     */
    override fun getAdName(screen: Screen): String {
        return "in_Dirs-"
    }
}
