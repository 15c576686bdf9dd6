/*
 * Holds the views of one directory row so a RecyclerView adapter can fill them without looking
 * them up again. Each view is taken from the generated ItemDirectoryBinding once, when the holder
 * is built.
 */
package com.sollalor.pdf.reader.holder

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.sollalor.pdf.reader.databinding.ItemDirectoryBinding

class DirectoryViewHolder (item: ViewDataBinding) : RecyclerView.ViewHolder(item.root) {
   /**
    * The cast throws ClassCastException if the adapter inflates any other binding for this holder.
    */
   var itemViewDirectoryBinding:ItemDirectoryBinding=item as ItemDirectoryBinding
    var direction: ImageView =itemViewDirectoryBinding.directionDir
    var dirName: TextView =itemViewDirectoryBinding.dirName
    var dirInfor: TextView =itemViewDirectoryBinding.dirInfor
    /**
     * This property is the row's root layout. Inside the initializers above, the name refers to
     * the constructor's binding parameter instead.
     */
    var item:LinearLayout=itemViewDirectoryBinding.itemDir
    var menuDir: ImageView =itemViewDirectoryBinding.menuDir

}
