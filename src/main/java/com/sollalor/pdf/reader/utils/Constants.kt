/*
 * Enum of sort modes and storage keys; toString gives each entry's declared identifier, such as
 * SORT.
 */
package com.sollalor.pdf.reader.utils

enum class Constants(name: String) {
    Directories("Directories PDFs"),
    Directory_Open("DirOpen"),
    SORT("Sort"),
    SORT_NAME("Sort Name"),
    SORT_SIZE("Sort Size"),
    SORT_DATE("Sort Date")
}
