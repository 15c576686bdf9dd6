/*
 * Reader screen that flags the app as opened and lets back walk the document view's history before
 * finishing.
 */
package com.sollalor.pdf.reader.activity

import android.os.Bundle
import app.module.utils.MyCache

class ReaderActivity : DocumentActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyCache.putBooleanValueByName(this,"is_app_opened",true)
    }

    override fun onBackPressed() {
        if (!mDocView.popHistory()) finish()
    }
}
