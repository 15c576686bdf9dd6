package com.sollalor.pdf.reader

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.fragment.app.Fragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: `mvn -q test -Dtest=StartApp -Ddocs=<folder>`. Does the host's part only:
 * copies the folder's documents into the emulated storage, grants all-files access, starts the app from its
 * launcher intent and lets it run on to MainActivity and the end of its scan, then prints what each tab
 * shows and writes a picture of the screen. No clicks, no assertions.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        System.getProperty("docs")?.let { File(it).copyRecursively(AppHost.storage, overwrite = true) }
        AppHost.grantAllFilesAccess()
        val main = AppHost.launchAndScan()
        val decor = main.window.decorView
        println("Screen: ${main.javaClass.name}")
        val shot = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(shot))
        File("target/start-screen.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val pager = main.viewPager
        val titles = (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it) }
        println("Tabs: " + titles.joinToString(" | "))
        for (tab in titles.indices) {
            val page = AppHost.page<Fragment>(main, tab)
            println("== ${titles[tab]} ==")
            AppHost.texts(page.requireView()).forEach { println("  $it") }
        }
        println("Picture of the screen: target/start-screen.png")
    }

}
