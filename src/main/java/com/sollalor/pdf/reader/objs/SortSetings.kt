/*
 * Pairs a Constants value with a boolean flag for one sort setting.
 */
package com.sollalor.pdf.reader.objs

import com.sollalor.pdf.reader.utils.Constants

data class SortSetings(
    var name: Constants, var value: Boolean
)
