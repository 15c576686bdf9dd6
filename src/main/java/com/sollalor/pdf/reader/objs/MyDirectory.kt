/*
 * Holds one folder's files along with their count and total size, which filesToDirectoryTree fills
 * in, and the folder's modification time, read once from its path.
 */
package com.sollalor.pdf.reader.objs

import java.io.File

class MyDirectory(
    var name: String,
    var path: String,
    var files: MutableList<MyFile>,
) {
    var fileNumber = 0
    var sizeNumber : Long = 0
    var sizeName = ""
    var dateModifier = File(path).lastModified()
    var dateModifierName = MyFile.FileInfor.convertLongToTime(File(path).lastModified())
}
