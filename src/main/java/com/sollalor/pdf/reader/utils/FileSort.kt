/*
 * Each function stores a SortSetings holding its sort mode and isAZ under the key SORT.toString(),
 * the plain string "SORT", so all three write the same saved setting.
 */
package com.sollalor.pdf.reader.utils

import android.content.Context
import com.core.app.putObject
import com.sollalor.pdf.reader.objs.SortSetings
import com.sollalor.pdf.reader.utils.Constants.SORT
import com.sollalor.pdf.reader.utils.Constants.SORT_DATE
import com.sollalor.pdf.reader.utils.Constants.SORT_NAME
import com.sollalor.pdf.reader.utils.Constants.SORT_SIZE

fun  Context.shortName(isAZ :Boolean)
{
    putObject(SORT.toString(), SortSetings(SORT_NAME,isAZ))
}

fun  Context.shortDate(isAZ :Boolean)
{
    putObject(SORT.toString(), SortSetings(SORT_DATE,isAZ))
}

fun  Context.shortSize(isAZ :Boolean)
{
    putObject(SORT.toString(), SortSetings(SORT_SIZE,isAZ))
}
