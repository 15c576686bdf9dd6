/*
 * ListFilesFragment bound to the Files screen; it returns the fixed ad name "in_Files-" whatever
 * screen is passed.
 */
package com.sollalor.pdf.reader.fragment

import com.sollalor.pdf.reader.model.MainViewModel

class AllFilesFragment : ListFilesFragment() {
    override val screen: MainViewModel.Screen
        get() = MainViewModel.Screen.Files

    override fun getAdName(screen: MainViewModel.Screen): String {
        return "in_Files-"
    }

}
