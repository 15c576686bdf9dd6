/*
 * Groups files sharing one extension; filesToExtention fills the count and size.
 */
package com.sollalor.pdf.reader.objs

class MyExtention(
    var ext: String,
    var files: MutableList<MyFile>,
) {
    var fileNumber = 0
    var sizeNumber : Long = 0
    var sizeName = ""
}
