/*
 * Shows files as rows. Each row's icon depends on the file extension, and its info line and folder
 * label depend on the MainViewModel.Screen given to the adapter. Taps on a row or its menu are
 * sent through one callback as an Action with the holder, the event and the file. Ad-slot requests
 * use the same callback. Rows whose position is divisible by 30 send Ad instead of hiding their ad
 * area.
 */
package com.sollalor.pdf.reader.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.sollalor.pdf.reader.R
import com.sollalor.pdf.reader.holder.FileViewHolder
import com.sollalor.pdf.reader.model.MainViewModel
import com.sollalor.pdf.reader.objs.MyFile

class FilesAdapter(var context: Context, val mList: List<MyFile>,var screen: MainViewModel.Screen,var callback: (action: Action) -> Unit) :
    RecyclerView.Adapter<FileViewHolder>() {

    /**
     * Action carries the whole holder rather than one view, so a handler can reach any of the
     * row's views, such as llAd.
     */
    data class Action(val view: FileViewHolder,val event:Event,val myFile:MyFile)
    enum class Event{
        Open,
        Menu,
        Ad
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {

        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.item_file, parent, false)
        return FileViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        val myFile: MyFile = mList[position]

        // Every 30th item requests an ad slot
        if (position % 30 == 0) {
            // Positions 0, 30, 60 and so on match, so the first row always sends Ad. The adapter
            // never makes llAd visible itself, so a recycled holder reaches the handler with llAd
            // still hidden.
            callback(Action(holder,Event.Ad,myFile))
        } else {
            holder.llAd.visibility = View.GONE
        }

        // The extension is lowercased first, so "PDF" matches "pdf". Other extensions leave the
        // icon as it was.
        when (myFile.ext.lowercase()) {
            "pdf" -> holder.icFile.setImageResource(R.drawable.ic_file_pdf)
            "cbz" -> holder.icFile.setImageResource(R.drawable.ic_file_cbz)
            "epub" -> holder.icFile.setImageResource(R.drawable.ic_file_epub)
            "fb2" -> holder.icFile.setImageResource(R.drawable.ic_file_fb2)
            "oxps" -> holder.icFile.setImageResource(R.drawable.ic_file_oxps)
            "xps" -> holder.icFile.setImageResource(R.drawable.ic_file_xps)
        }
        holder.tvName.text = myFile.fileName
        holder.imagStar.visibility = if (myFile.isStar) View.VISIBLE else View.GONE
        holder.imgNew.visibility = if (myFile.isNew) View.VISIBLE else View.GONE
        // The number is 1-based: position 0 shows "1".
        holder.stt.text = "" + (position + 1)
        // For example, dirFather "Download" shows ".../Download/".
        holder.tvDirName.text = ".../" + myFile.dirFather + "/"

        if (screen== MainViewModel.Screen.Dir) {
            holder.tvDirName.visibility = View.GONE
        }

        // Recent rows show the last-viewed date, Starred rows the starred date, and every other
        // screen the modified date.
        when (screen) {
            MainViewModel.Screen.Recent -> holder.tvInfor.text = "Viewed: " + myFile.dateRecentName + " - " + myFile.sizeName
            MainViewModel.Screen.Starred -> holder.tvInfor.text = "Selected: " + myFile.dateStarName + " - " + myFile.sizeName
            else -> holder.tvInfor.text = "Edited: " + myFile.dateModifierName + " - " + myFile.sizeName
        }


        holder.item.setOnClickListener {
            callback(Action(holder,Event.Open,myFile))
        }
        holder.menu.setOnClickListener {
            callback(Action(holder,Event.Menu,myFile))
        }



    }


}
