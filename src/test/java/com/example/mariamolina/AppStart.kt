/*
 * Runs under Robolectric with native graphics so the UI really draws. After the rule launches
 * MainActivity and the UI settles, it walks the first screen's semantics tree depth-first and
 * prints every text and content description. It then renders the window's decor view into a bitmap
 * and writes it as a PNG.
 */
package com.example.mariamolina

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (build/start.sh), not a test: launches the application and MainActivity under
 * Robolectric, lets the first screen compose, prints its texts and writes target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        compose.waitForIdle()
        // The unmerged tree keeps each text on the node that set it, so every text prints once in
        // its own place and is not folded into a merged parent.
        compose.onRoot(useUnmergedTree = true).fetchSemanticsNode().let { root ->
            fun walk(node: androidx.compose.ui.semantics.SemanticsNode) {
                node.config.getOrElseNullable(SemanticsProperties.Text) { null }?.forEach { println("text: $it") }
                node.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }?.forEach { println("description: $it") }
                node.children.forEach { walk(it) }
            }
            walk(root)
        }
        val view = compose.activity.window.decorView
        // The bitmap uses the decor view's laid-out size, so the view must be laid out first: a
        // zero width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The system property start.screenshot overrides the output path. A relative path resolves
        // against the working directory.
        val out = File(System.getProperty("start.screenshot", "target/start.png"))
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${out.absolutePath}")
    }
}
