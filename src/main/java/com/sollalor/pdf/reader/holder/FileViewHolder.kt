/*
 * Holds the views of one file row so a RecyclerView adapter can fill and restyle them without
 * repeated lookups. The constructor casts the given binding to ItemFileBinding and copies every
 * view reference out of it once.
 */
package com.sollalor.pdf.reader.holder

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.sollalor.pdf.reader.databinding.ItemFileBinding

class FileViewHolder(item: ViewDataBinding) : RecyclerView.ViewHolder(item.root) {
    /**
     * Passing a binding made from another layout fails here with ClassCastException.
     */
    var itemViewPdfBinding: ItemFileBinding = item as ItemFileBinding
    var stt: TextView = itemViewPdfBinding.stt
    var tvName: TextView = itemViewPdfBinding.tvName
    var imagStar: ImageView = itemViewPdfBinding.imagStar
    var imgNew: ImageView = itemViewPdfBinding.imgNew
    var menu: ImageView = itemViewPdfBinding.menu
    var tvInfor: TextView = itemViewPdfBinding.tvInfor
    var tvDirName: TextView = itemViewPdfBinding.tvDirName
    /**
     * This is the row's clickable container layout. The constructor argument that shares the name
     * is the whole binding.
     */
    var item: LinearLayout = itemViewPdfBinding.item
    var icFile: ImageView = itemViewPdfBinding.icFile
    var llAdView: LinearLayout = itemViewPdfBinding.llAdView
    var llAd: LinearLayoutCompat = itemViewPdfBinding.llAd
}
