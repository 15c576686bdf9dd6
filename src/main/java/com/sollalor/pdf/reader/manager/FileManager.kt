/*
 * Scans external storage for reading documents, keeps them in a database reached through
 * MyPdfFileDatabase, and hands sorted lists to callers wrapped in MainViewModel.AppLoader.
 * findAllPDFs either reuses the saved rows or walks the storage tree, reporting Loading progress,
 * pruning vanished paths and inserting new ones. Both paths end in reloadDataState, which reads
 * the saved sort choice, sorts every list, builds the directory tree and reports Done. openFile
 * and menuFile act only once that Done state has arrived. Work runs in GlobalScope coroutines, so
 * callbacks can fire off the main thread, and LiveData writes are moved to Dispatchers.Main first.
 */
package com.sollalor.pdf.reader.manager

import android.content.Context
import android.graphics.Typeface
import android.os.Environment
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import com.core.app.getBoolean
import com.core.app.getJSON
import com.core.app.gson
import com.core.app.putBoolean
import com.google.gson.reflect.TypeToken
import com.sollalor.pdf.reader.R
import com.sollalor.pdf.reader.adapter.FilesAdapter
import com.sollalor.pdf.reader.model.MainViewModel
import com.sollalor.pdf.reader.objs.MyDirectory
import com.sollalor.pdf.reader.objs.MyFile
import com.sollalor.pdf.reader.objs.MyFile.MyPdfFileDatabase
import com.sollalor.pdf.reader.objs.SortSetings
import com.sollalor.pdf.reader.utils.Constants
import com.sollalor.pdf.reader.utils.menuFile
import com.sollalor.pdf.reader.utils.shortDate
import com.sollalor.pdf.reader.utils.shortName
import com.sollalor.pdf.reader.utils.shortSize
import com.sollalor.pdf.reader.utils.showPdfOptions
import java.io.File
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Decodes the JSON stored under name into a list of MyFile; any exception during reading or
 * parsing yields an empty list instead. The anonymous TypeToken subclass keeps the generic element
 * type at runtime for Gson.
 */
fun Context.getAll(name: String): MutableList<MyFile> {
    val list = mutableListOf<MyFile>()
    try {
        val json = getJSON(name)
        return gson.fromJson(json, object : TypeToken<MutableList<MyFile>>() {}.type)
    } catch (e: Exception) {
        return list
    }
}

/**
 * Same as getAll, but the stored JSON is decoded as a list of MyDirectory.
 */
fun Context.getAllDir(name: String): MutableList<MyDirectory> {
    val list = mutableListOf<MyDirectory>()
    try {
        val json = getJSON(name)
        return gson.fromJson(
            json,
            object : TypeToken<MutableList<MyDirectory>>() {}.type,
        )
    } catch (e: Exception) {
        return list
    }
}

/**
 * Builds a popup with a bold, non-clickable header followed by three sort items. Each item's icon
 * reflects its stored flag, which defaults to true when unset. A click flips that flag, applies
 * the sort with the new value, then runs callback so the caller can refresh.
 */
fun Context.showSortOptions(view: View, callback: () -> Unit) {

    val menu = PopupMenu(this, view)
    menu.setForceShowIcon(true)
    val menuItem = SpannableStringBuilder("Sort Files").apply {
        setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            this.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    menu.menu.add(menuItem)

    menu.menu.add("Name")
        .setIcon(
            if (getBoolean(Constants.SORT_NAME.toString(), true)) R.drawable.ic_sort_za
            else R.drawable.ic_sort_az
        )
        .setOnMenuItemClickListener {
            // Example: SORT_NAME unset reads as true and shows ic_sort_za; the first click stores
            // false, and shortName then receives false.
            putBoolean(
                Constants.SORT_NAME.toString(),
                !getBoolean(Constants.SORT_NAME.toString(), true)
            )
            shortName(getBoolean(Constants.SORT_NAME.toString(), true))
            callback()
            true
        }

    menu.menu.add("Size")
        .setIcon(
            if (getBoolean(Constants.SORT_SIZE.toString(), true)) R.drawable.ic_sort_size_down
            else R.drawable.ic_sort_size_up
        )
        .setOnMenuItemClickListener {
            putBoolean(
                Constants.SORT_SIZE.toString(),
                !getBoolean(Constants.SORT_SIZE.toString(), true)
            )
            shortSize(getBoolean(Constants.SORT_SIZE.toString(), true))
            callback()
            true
        }

    menu.menu.add("Date")
        .setIcon(
            if (getBoolean(Constants.SORT_DATE.toString(), true)) R.drawable.ic_sort_date_down
            else R.drawable.ic_sort_date_up
        )
        .setOnMenuItemClickListener {
            putBoolean(
                Constants.SORT_DATE.toString(),
                !getBoolean(Constants.SORT_DATE.toString(), true)
            )
            shortDate(getBoolean(Constants.SORT_DATE.toString(), true))
            callback()
            true
        }
    menu.show()
}

/**
 * Screen.Files, Starred and Recent map to their own lists; any other screen, Global included,
 * falls back to all files.
 */
fun Context.getFilesFromScreen(screen: MainViewModel.Screen, appLoader: MainViewModel.AppLoader): List<MyFile>{
    val data = appLoader.data
    val listData = when(screen) {
        MainViewModel.Screen.Files ->   data.files
        MainViewModel.Screen.Starred -> data.starFiles
        MainViewModel.Screen.Recent ->  data.recentFiles
        else ->                              data.files
    }
    return listData
}

/**
 * Mutates the passed object in place before the database update, so the caller's instance already
 * carries the new flags. The returned Job lets openFile wait for the write.
 */
fun Context.addRecent(myFile: MyFile) =
    GlobalScope.launch {
        myFile.apply {
            isRecent = true
            dateRecent = Date().time
        }
        MyPdfFileDatabase.getInstance(context = this@addRecent).myPdfFileDatabaseDao.update(myFile)
    }
/**
 * Toggles the star; dateStar is stamped only when starring, so unstarring leaves the old timestamp
 * in place.
 */
fun Context.addStar(myFile: MyFile) =
    GlobalScope.launch {
        myFile.apply {
            isStar = !isStar
            if (isStar) dateStar = Date().time
        }
        MyPdfFileDatabase.getInstance(context = this@addStar).myPdfFileDatabaseDao.update(myFile)
    }



//  ______ _           _          _ _ _____  _____  ______ 
// |  ____(_)         /\     /\  | | |  __ \|  __ \|  ____|
// | |__   _ _ __    /  \   /  \ | | | |__) | |  | | |__   
// |  __| | | '_ \  / /\ \ / /\ \| | |  ___/| |  | |  __|  
// | |    | | | | |/ ____ / ____ | | | |    | |__| | |     
// |_|    |_|_| |_/_/    /_/    \_|_|_|    |_____/|_|     
                                                        
fun Context.findAllPDFs(isRefresh: Boolean, findAllPDFCallback: (MainViewModel.AppLoader) -> Unit) {
    // Runs on the IO dispatcher because the storage walk and the database calls block.
    GlobalScope.launch(Dispatchers.IO) {
        val list = mutableListOf<MyFile>()
        val saveAll = MyPdfFileDatabase.getInstance(context = this@findAllPDFs).myPdfFileDatabaseDao.getAlls()
        // When rows already exist and no refresh was asked for, no scan happens: an empty Loading
        // state is sent first, then the saved rows are reloaded.
        if (saveAll.size > 0 && !isRefresh) {
            GlobalScope.launch {
                findAllPDFCallback(MainViewModel.AppLoader(MainViewModel.Screen.Global, MainViewModel.Data(), MainViewModel.State.Loading))
                this@findAllPDFs.reloadDataState(findAllPDFCallback)
            }
        } else {
            MyPdfFileDatabase.getInstance(context = this@findAllPDFs).myPdfFileDatabaseDao.newToOld()
            val startDir: String = Environment.getExternalStorageDirectory().absolutePath
            // walk() visits the whole tree recursively. The extension match is case-sensitive, so
            // only lowercase extensions pass this filter.
            File(startDir).walk().filter {
                it.isFile && (it.extension == "pdf" ||
                it.extension == "xps" ||
                it.extension == "oxps" ||
                it.extension == "cbz" ||
                it.extension == "epub" || 
                it.extension == "fb2")
            }.forEach {
                list.add(MyFile(it.absolutePath, false, false, false))
                // Sends a Loading update after every 24th match (24, 48, …); data.files holds the
                // same list the walk keeps appending to. The pdf and epub counts compare
                // extensions lowercased.
                if (list.size % 24 == 0) {
                    val data = MainViewModel.Data()
                    data.files = list
                    data.fileLoaded.pdf = list.filter { it.ext.lowercase() == "pdf" }.size
                    data.fileLoaded.epub = list.filter { it.ext.lowercase() == "epub" }.size
                    findAllPDFCallback(MainViewModel.AppLoader(MainViewModel.Screen.Global, data, MainViewModel.State.Loading))
                }
            }
            // Deletes saved rows whose file no longer exists on disk; the in-memory saveAll still
            // contains them.
            saveAll.forEach {
                val file = File(it.path)
                if (!file.exists()) MyPdfFileDatabase.getInstance(context = this@findAllPDFs).myPdfFileDatabaseDao.remove(it.path)
            }
            
            // A scanned file counts as new when no saved row has the same path; this compares
            // every scanned file against every saved row.
            list.forEach {
                it.isNew = !saveAll.filter { oldItem -> oldItem.path == it.path }.any()
            }
            
            // Only new paths are inserted, so rows already saved keep their star and recent data.
            MyPdfFileDatabase.getInstance(context = this@findAllPDFs).myPdfFileDatabaseDao.inserts(list.filter{it.isNew}.toMutableList())
            this@findAllPDFs.reloadDataState(findAllPDFCallback)
        }
    }
}







//  ______ _ _      ______                _   _                 
// |  ____(_) |    |  ____|              | | (_)                
// | |__   _| | ___| |__ _   _ _ __   ___| |_ _  ___  _ __  ___ 
// |  __| | | |/ _ \  __| | | | '_ \ / __| __| |/ _ \| '_ \/ __|
// | |    | | |  __/ |  | |_| | | | | (__| |_| | (_) | | | \__ \
// |_|    |_|_|\___|_|   \__,_|_| |_|\___|\__|_|\___/|_| |_|___/

fun Context.openFile(it: FilesAdapter.Action, appLoader: MainViewModel.AppLoader, mainViewModel: MainViewModel) {
    // Opening is allowed only after a Done state; until then the user just sees a toast.
    if(appLoader.state == MainViewModel.State.Done) {
        GlobalScope.launch(Dispatchers.IO) {
            this@openFile.menuFile(it.myFile)
            // join() waits for the recent-flag write, so the reload that follows already lists
            // this file among recents.
            this@openFile.addRecent(it.myFile).join()
            this@openFile.reloadDataState { pdfLoader: MainViewModel.AppLoader ->
                GlobalScope.launch(Dispatchers.Main) {
                    // LiveData.value may only be set on the main thread, hence the switch to
                    // Dispatchers.Main.
                    mainViewModel.pdfLoaderLiveData.value = pdfLoader
                }
            }
        }
    } else {
        Toast.makeText(this, "Oop..Wait for load complete.", Toast.LENGTH_SHORT).show()
    }
}


 //  __  __                  _____ _ _      
 // |  \/  |                / ____(_) |     
 // | \  / | ___ _ __  _   _| (___  _| |_ ___
 // | |\/| |/ _ \ '_ \| | | |\___ \| | __/ _ \
 // | |  | |  __/ | | | |_| |____) | | ||  __/
 // |_|  |_|\___|_| |_|\__,_|_____/|_|\__\___|
                                                                                                                           
fun Context.menuFile(it: FilesAdapter.Action, appLoader: MainViewModel.AppLoader, mainViewModel: MainViewModel) {
    if(appLoader.state == MainViewModel.State.Done) {
        // Once the options popup reports a change through its callback, the lists are rebuilt and
        // pushed to pdfLoaderLiveData on the main thread.
        this@menuFile.showPdfOptions(it, it.myFile) {
            this@menuFile.reloadDataState {
                GlobalScope.launch(Dispatchers.Main) {
                    mainViewModel.pdfLoaderLiveData.value = it
                }
            }
        }
    } else {
        Toast.makeText(this, "Oop..Wait for load complete.", Toast.LENGTH_SHORT).show()
    }
}



//  _____      _                 _____  _        _       
// |  __ \    | |               / ____| |      | |      
// | |__) |___| | ___   __ _  | (___ | |_ __ _| |_ ___ 
// |  _  // _ \ |/ _ \ / _` |  \___ \| __/ _` | __/ _ \
// | | \ \  __/ | (_) | (_| |  ____) | || (_| | ||  __/
// |_|  \_\___|_|\___/ \__,_| |_____/ \__\__,_|\__\___|  

fun Context.reloadDataState(reloadDataStateCallback: (MainViewModel.AppLoader) -> Unit) {
    GlobalScope.launch {
        // Reads the sort choice as JSON from the private preferences file named after the app;
        // when the key is absent, the default is name, ascending.
        val sortSettings = gson.fromJson(getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE).getString(Constants.SORT.toString(), gson.toJson(SortSetings(Constants.SORT_NAME, true))).toString(), SortSetings::class.java)
        val list = mutableListOf<MyFile>()
        val sort = mutableListOf<MyFile>()
        val newDirList: MutableList<MyDirectory> = mutableListOf()
        val listDir: MutableList<MyDirectory> = mutableListOf()
        val data = MainViewModel.Data()
        
        // Three separate queries: all files, starred files and recent files.
        val saveAll = MyPdfFileDatabase.getInstance(this@reloadDataState).myPdfFileDatabaseDao.getAlls()
        val saveStarAll = MyPdfFileDatabase.getInstance(this@reloadDataState).myPdfFileDatabaseDao.getStars()
        val saveRecent = MyPdfFileDatabase.getInstance(this@reloadDataState).myPdfFileDatabaseDao.getRecents()
        
        // A true value sorts ascending and false sorts descending; lists with fewer than two items
        // are left untouched. Any other name leaves the database order.
        when (sortSettings.name) {

            Constants.SORT_DATE -> {
                if (sortSettings.value) {
                    if (saveAll.size > 1) saveAll.sortBy { it.dateModifier }
                } else if (saveAll.size > 1) saveAll.sortByDescending { it.dateModifier }
            }

            Constants.SORT_NAME -> {
                if (sortSettings.value) {
                    if (saveAll.size > 1) saveAll.sortBy { it.fileName }
                } else if (saveAll.size > 1) saveAll.sortByDescending { it.fileName }
            }

            Constants.SORT_SIZE -> {
                if (sortSettings.value) {
                    if (saveAll.size > 1) saveAll.sortBy { it.sizeNumber }
                } else if (saveAll.size > 1) saveAll.sortByDescending { it.sizeNumber }
            }

            else -> { }
        }




        // Starred and recent lists are always newest first, whatever the sort setting.
        if (saveStarAll.size > 1) saveStarAll.sortByDescending { it.dateStar }
        if (saveRecent.size > 1) saveRecent.sortByDescending { it.dateRecent }


            //  _____  _             _              _______            
            // |  __ \(_)           | |            |__   __|           
            // | |  | |_ _ __ ______| |_ ___  ______ | |_ __ ___  ___ 
            // | |  | | | '__|______| __/ _ \______| | '__/ _ \/ _ \
            // | |__| | | |         | || (_) |     | | | |  __/  __/
            // |_____/|_|_|          \__\___/      |_|_|  \___|\___|                                                     

            val tree = MyFile.FileInfor.filesToDirectoryTree(saveAll)
            // The tree is built from the already sorted saveAll, and its top-level directories are
            // then sorted with the same rule, using directory fields.
            when (sortSettings.name) {
                Constants.SORT_DATE -> if (sortSettings.value) {
                    if (tree.size > 1) tree.sortBy { it.dateModifier }
                } else {
                    if (tree.size > 1) tree.sortByDescending { it.dateModifier }
                }

                Constants.SORT_NAME -> if (sortSettings.value) {
                    if (tree.size > 1) tree.sortBy { it.name }
                } else {
                    if (tree.size > 1) tree.sortByDescending { it.name }
                }

                Constants.SORT_SIZE -> if (sortSettings.value) {
                    if (tree.size > 1) tree.sortBy { it.sizeNumber }
                } else {
                    if (tree.size > 1) tree.sortByDescending { it.sizeNumber }
                }

                else -> {
                }
            }
            data.dirs = tree
            data.files = saveAll
            data.starFiles = saveStarAll
            data.recentFiles = saveRecent
            // Reset to zero because these counters only track progress during a scan.
            data.fileLoaded.pdf = 0
            data.fileLoaded.epub = 0
            // Reports Done, the state that openFile and menuFile require before they act.
            reloadDataStateCallback(MainViewModel.AppLoader(MainViewModel.Screen.Global, data, MainViewModel.State.Done))
        }
        
    }
