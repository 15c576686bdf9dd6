/*
 * Shares the app's loading state through one LiveData of AppLoader values. Each value pairs the
 * screen being shown with the lists behind it and whether loading is still running.
 */
package com.sollalor.pdf.reader.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sollalor.pdf.reader.objs.MyDirectory
import com.sollalor.pdf.reader.objs.MyFile

class MainViewModel : ViewModel() {
    enum class Screen {
        Global,
        Files,
        Dir,
        Starred,
        Recent
    }

    /**
     * Equality and copy cover screen, data and state. Data is a plain class, so two AppLoaders
     * match only when they share the same Data instance.
     */
    data class AppLoader(var screen: Screen, var data: Data, var state: State)
    class Data {
        var files: List<MyFile> = ArrayList()
        var dirs: List<MyDirectory> = ArrayList()
        var starFiles: List<MyFile> = ArrayList()
        var recentFiles: List<MyFile> = ArrayList()

        /**
         * Both counts start at zero until a load replaces this value.
         */
        var fileLoaded: Filer = Filer(0, 0)
    }

    class Filer(var pdf: Int, var epub: Int)

    /**
     * Holds null until a first AppLoader is set or posted.
     */
    val pdfLoaderLiveData: MutableLiveData<AppLoader> = MutableLiveData()

    enum class State {
        Loading,
        Done
    }

}
