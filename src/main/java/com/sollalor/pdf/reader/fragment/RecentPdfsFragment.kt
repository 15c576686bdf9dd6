/*
 * Recent screen of the shared file list, with a fixed ad name for its ad rows.
 */
package com.sollalor.pdf.reader.fragment

import com.sollalor.pdf.reader.model.MainViewModel.Screen

class RecentPdfsFragment : ListFilesFragment() {
    override val screen: Screen
        get() = Screen.Recent

    override fun getAdName(screen: Screen): String = "in_Recent-"
}
