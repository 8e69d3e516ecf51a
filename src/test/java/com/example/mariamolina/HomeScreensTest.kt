/*
 * Drives MainActivity's home screen to test its image and panorama screens. For the image it
 * checks pinch zoom, the 1 to 4 limit on a phone and 2.5 on a tablet in portrait, zooming about
 * the fingers, and panning clamped at the edges. For the panorama it checks the zoom limits and
 * that the GL view's pause and resume follow the activity lifecycle and leaving the screen. The
 * image's zoom is measured from its layout coordinates, not read from any state. The panorama view
 * is found by searching the activity's view tree, and the registered shadow records its pause and
 * resume calls.
 */
package com.example.mariamolina

import android.opengl.GLSurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.pinch
import androidx.compose.ui.test.swipe
import androidx.compose.ui.unit.center
import androidx.compose.ui.unit.toOffset
import androidx.lifecycle.Lifecycle
import com.example.mariamolina.ui.screens.panorama.Panorama360GLSurfaceView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowGLSurfaceView

/** Robolectric has no GL: this shadow only records the view's pauses and resumes. */
@Implements(GLSurfaceView::class)
class RecordingGLSurfaceView : ShadowGLSurfaceView() {
    /**
     * There is one list per shadowed view, in call order. Tests compare the whole list, so any
     * extra pause or resume fails them.
     */
    val calls = mutableListOf<String>()
    @Implementation override fun onPause() { calls += "pause" }
    @Implementation override fun onResume() { calls += "resume" }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingGLSurfaceView::class])
class HomeScreensTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun text(id: Int) = compose.activity.getString(id)

    private fun image() = compose.onNodeWithContentDescription(text(R.string.cd_imagen_ejemplo))

    /** The image's drawn width over its laid-out width: the graphicsLayer scale. */
    private fun imageScale(): Float {
        val coordinates = image().fetchSemanticsNode().layoutInfo.coordinates
        val width = coordinates.size.width.toFloat()
        // Maps the image's left edge (x 0) and its right edge (x = width) to root coordinates.
        // With the layer scaled by s, they lie s × width apart. For example, a 400 px image drawn
        // 800 px wide gives 2.
        return (coordinates.localToRoot(Offset(width, 0f)).x - coordinates.localToRoot(Offset.Zero).x) / width
    }

    /** Pinches around the image's centre, the fingers going from [from] to [to] px apart. */
    private fun pinchImage(from: Float, to: Float) = image().performTouchInput {
        // The left finger moves from centre − from/2 to centre − to/2, and the right finger
        // mirrors it. For example, from 100 to 200 moves the fingers from 100 px apart to 200 px
        // apart, a pinch out by a factor of 2.
        pinch(center - Offset(from / 2, 0f), center - Offset(to / 2, 0f), center + Offset(from / 2, 0f), center + Offset(to / 2, 0f))
    }

    /**
     * Searches the view tree depth-first and returns the first panorama view it finds, or null if
     * none is attached.
     */
    private fun findPanorama(view: View): Panorama360GLSurfaceView? = when (view) {
        is Panorama360GLSurfaceView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findPanorama(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun imageScreenZoomsWithinItsLimitAndGoesBack() {
        compose.onNodeWithText(text(R.string.home_image_button)).performClick()
        image().assertIsDisplayed()
        // The image is unzoomed on entry: scale 1 within 0.001.
        assertEquals(1f, imageScale(), 0.001f)
        pinchImage(100f, 200f)
        // Only checks that the pinch zoomed in and stayed within the phone's limit of 4, not that
        // it reached the fingers' factor of 2.
        assertTrue(imageScale() > 1f && imageScale() <= 4f)
        compose.onNodeWithText(text(R.string.btn_volver)).performClick()
        compose.onNodeWithText(text(R.string.home_image_button)).assertIsDisplayed()
    }

    @Test
    fun panoramaScreenZoomsFollowsTheLifecycleAndGoesBack() {
        compose.onNodeWithText(text(R.string.home_panorama_button)).performClick()
        compose.waitForIdle()
        // The waitForIdle above lets the panorama screen compose, so its view is in the decor
        // tree; the !! fails the test otherwise.
        val view = findPanorama(compose.activity.window.decorView)!!
        assertTrue(view.isAttachedToWindow)
        val calls = Shadow.extract<RecordingGLSurfaceView>(view).calls
        // Showing the screen gives exactly one resume and no pause.
        assertEquals(listOf("resume"), calls)
        // A pinch: Robolectric's detector hands its scale factor to the view's listener.
        shadowOf(view.scaleDetector).setScaleFactor(1.5f)
        // Calls the listener's onScale directly with the factor set above instead of sending touch
        // events. The renderer's zoom then reads exactly 1.5.
        shadowOf(view.scaleDetector).listener.onScale(view.scaleDetector)
        assertEquals(1.5f, view.renderer.zoom)
        // Moving the activity to CREATED takes it through pause and stop, which must pause the GL
        // view once. Moving it back to RESUMED must add exactly one resume.
        compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        assertEquals(listOf("resume", "pause"), calls)
        compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        assertEquals(listOf("resume", "pause", "resume"), calls)
        compose.onNodeWithContentDescription(text(R.string.cd_volver)).performClick()
        compose.onNodeWithText(text(R.string.home_panorama_button)).assertIsDisplayed()
        // Going back must pause the view once more as the screen leaves, so the list ends with a
        // pause.
        assertEquals("pause", calls.last())
    }

    @Test
    fun zoomIsClampedToEachScreensLimits() {
        // Phone: the image's scale stays within 1..4.
        compose.onNodeWithText(text(R.string.home_image_button)).performClick()
        // Fingers going from 100 to 1000 px apart ask for 10×, but the scale stops at 4.
        pinchImage(100f, 1000f)
        assertEquals(4f, imageScale(), 0.001f)
        // Fingers going from 300 to 20 px apart ask for 20/300 of the current 4, about 0.27, but
        // the scale stops at 1.
        pinchImage(300f, 20f)
        assertEquals(1f, imageScale(), 0.001f)
        compose.onNodeWithText(text(R.string.btn_volver)).performClick()
        // Panorama: zoom stays within minZoom..maxZoom, step by step.
        compose.onNodeWithText(text(R.string.home_panorama_button)).performClick()
        compose.waitForIdle()
        val view = findPanorama(compose.activity.window.decorView)!!
        val detector = shadowOf(view.scaleDetector)
        // A factor of 10 in one step overshoots the top limit, so the zoom must land exactly on
        // maxZoom. The factor 0.01 below then overshoots the bottom limit and lands on minZoom.
        detector.setScaleFactor(10f)
        detector.listener.onScale(view.scaleDetector)
        assertEquals(view.maxZoom, view.renderer.zoom)
        detector.setScaleFactor(0.01f)
        detector.listener.onScale(view.scaleDetector)
        assertEquals(view.minZoom, view.renderer.zoom)
    }

    @Test
    fun imageZoomsAroundTheFingersAndPansNoFurtherThanItsEdges() {
        compose.onNodeWithText(text(R.string.home_image_button)).performClick()
        val coordinates = { image().fetchSemanticsNode().layoutInfo.coordinates }
        val left = coordinates().localToRoot(Offset.Zero).x
        // The image's point under an off-centre pinch stays under the fingers.
        val point = coordinates().size.center.toOffset() + Offset(60f, 0f)
        val before = coordinates().localToRoot(point)
        image().performTouchInput {
            // The fingers go from 100 to 200 px apart around that point, a factor of 2.
            pinch(point - Offset(50f, 0f), point - Offset(100f, 0f), point + Offset(50f, 0f), point + Offset(100f, 0f))
        }
        assertTrue(imageScale() > 1.5f)
        // Zooming about the fingers keeps that image point at the same root x, within 2 px.
        // Zooming about the centre would instead move it by 60 × (scale − 1), which is over 30 px
        // once the scale passes 1.5.
        assertEquals(before.x, coordinates().localToRoot(point).x, 2f)
        // A long drag stops with the image's edge at the screen's.
        image().performTouchInput { swipe(center, center + Offset(5000f, 0f)) }
        // Dragging 5000 px to the right would pull the zoomed image's left edge far to the right.
        // The clamp must hold that edge at its unzoomed root x, within 1 px.
        assertEquals(left, coordinates().localToRoot(Offset.Zero).x, 1f)
    }

    @Test
    @Config(qualifiers = "sw600dp-w600dp-h960dp-port")
    fun tabletPortraitImageZoomsUpToTwoAndAHalf() {
        compose.onNodeWithText(text(R.string.home_image_button)).performClick()
        pinchImage(100f, 1000f)
        assertEquals(2.5f, imageScale(), 0.001f)
    }
}
