/*
 * Scales the panorama renderer's zoom by each pinch step, within the view's limits.
 */
package app.navigation

import android.view.ScaleGestureDetector

import com.example.mariamolina.ui.screens.panorama.Panorama360GLSurfaceView

class PanoramaScaleListener(
    val view: Panorama360GLSurfaceView
) : ScaleGestureDetector.SimpleOnScaleGestureListener() {

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        view.renderer.zoom *= detector.scaleFactor
        // Zoom 2.0 times a factor of 1.8 gives 3.6, which is clamped to a maxZoom of 3.0.
        view.renderer.zoom = maxOf(view.minZoom, minOf(view.maxZoom, view.renderer.zoom))
        return true
    }
}
