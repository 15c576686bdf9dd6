/*
 * Gives a ViewPager five tabs. getItem creates a new fragment for each position, and getPageTitle
 * reads the title from TAB_TITLES at the same index. The tab count comes from the size of that
 * array.
 */
package com.sollalor.pdf.reader.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.sollalor.pdf.reader.R
import com.sollalor.pdf.reader.fragment.AllFilesFragment
import com.sollalor.pdf.reader.fragment.DirectoriesFragment
import com.sollalor.pdf.reader.fragment.HomeFrament
import com.sollalor.pdf.reader.fragment.RecentPdfsFragment
import com.sollalor.pdf.reader.fragment.StarrdPdfsFragment

private val TAB_TITLES = arrayOf(

    R.string.tab_text_5,
    R.string.tab_text_4,
    R.string.tab_text_3,
    R.string.tab_text_1,
    R.string.tab_text_2
)

class MainPagerAdapter(private val context: Context, fm: FragmentManager) :

    FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        // Position 3, and any position not listed, falls to AllFilesFragment. Position 4 is
        // DirectoriesFragment.
        return when (position) {
            0 -> HomeFrament()
            1 -> RecentPdfsFragment()
            2 -> StarrdPdfsFragment()
            4 -> DirectoriesFragment()
            else -> AllFilesFragment()
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // position must lie within TAB_TITLES, 0 to 4; anything else throws an index exception.
        return context.resources.getString(TAB_TITLES[position])
    }

    override fun getCount(): Int {
        return TAB_TITLES.size
    }
}
