/*
 * Starred screen of the shared file list, where the ad name ignores the screen argument.
 */
package com.sollalor.pdf.reader.fragment

import com.sollalor.pdf.reader.model.MainViewModel.Screen

class StarrdPdfsFragment : ListFilesFragment() {
    override val screen: Screen
        get() = Screen.Starred

    override fun getAdName(screen: Screen): String {
        return "in_Starred-"
    }
}
