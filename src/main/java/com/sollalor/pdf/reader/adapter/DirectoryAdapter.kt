/*
 * Binds directory entries into RecyclerView rows and reports taps through one callback as an
 * Action holding the tapped view, the event and the row position. Tapping a row first saves its
 * path with putData under the Directory_Open key, then sends Open_Dir. On each bind, a row whose
 * path equals that saved value sends Open_Dir without any tap.
 */
package com.sollalor.pdf.reader.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.core.app.getData
import com.core.app.putData
import com.sollalor.pdf.reader.R
import com.sollalor.pdf.reader.holder.DirectoryViewHolder
import com.sollalor.pdf.reader.objs.MyDirectory
import com.sollalor.pdf.reader.utils.Constants

class DirectoryAdapter(var context: Context, val myDirectories: MutableList<MyDirectory>,var callback: (action:Action)->Unit) : RecyclerView.Adapter<DirectoryViewHolder>() {

    /**
     * index is the position at bind time and is not updated until the row is bound again.
     */
    data class Action(var view: View,var event:Event,var index:Int)
    enum class Event{
        Open_Dir,
        Menu_Dir
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DirectoryViewHolder {
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.item_directory, parent, false)
        return DirectoryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return myDirectories.size
    }

    override fun onBindViewHolder(holder: DirectoryViewHolder, position: Int) {

        val directory = myDirectories[position]
        holder.dirName.text = directory.name
        // For example, fileNumber 3 and sizeName "2 MB" give "3 Files - 2 MB".
        holder.dirInfor.text = "" + directory.fileNumber + " Files - " + directory.sizeName

        holder.item.setOnClickListener {
            context.putData(Constants.Directory_Open.toString(),directory.path)
            callback(Action(holder.item,Event.Open_Dir,position))
        }
        holder.menuDir.setOnClickListener {
            callback(Action(holder.menuDir,Event.Menu_Dir,position))
        }
        // Reopen the directory that was last opened
        if(directory.path==context.getData(Constants.Directory_Open.toString())){
            // This runs inside binding, so it fires each time the matching row is bound, such as
            // when it scrolls back into view.
            callback(Action(holder.item,Event.Open_Dir,position))
        }
    }


}
