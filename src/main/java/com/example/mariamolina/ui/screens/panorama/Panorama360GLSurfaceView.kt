package com.example.mariamolina.ui.screens.panorama

import android.content.Context
import android.opengl.GLSurfaceView
import android.view.MotionEvent
import android.view.ScaleGestureDetector

import app.navigation.PanoramaScaleListener

/**
 * Shows the 360° panorama on a sphere seen from inside: a drag turns the view, a pinch zooms
 * within [minZoom] and [maxZoom].
 */
class Panorama360GLSurfaceView(context: Context) : GLSurfaceView(context) {
    val renderer = Panorama360Renderer(context)
    val minZoom = 0.5f
    val maxZoom = 2.5f
    val scaleDetector = ScaleGestureDetector(context, PanoramaScaleListener(this))
    private var lastX = 0f
    private var lastY = 0f

    init {
        setEGLContextClientVersion(2)
        setRenderer(renderer)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        // A drag across the whole view turns it by 180° sideways or 90° up and down, less when
        // zoomed in.
        if (event.actionMasked == MotionEvent.ACTION_MOVE && event.pointerCount == 1 && !scaleDetector.isInProgress) {
            renderer.yaw -= (event.x - lastX) * 180f / width / renderer.zoom
            renderer.pitch = (renderer.pitch - (event.y - lastY) * 90f / height / renderer.zoom).coerceIn(-85f, 85f)
        }
        lastX = event.x
        lastY = event.y
        return true
    }
}
