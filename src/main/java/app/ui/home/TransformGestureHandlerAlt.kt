package app.ui.home

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.center
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

/**
 * Same maths as TransformGestureHandler, used for the full-screen layout.
 */
internal suspend fun PointerInputScope.TransformGestureHandlerAlt(
    maxScale: Float,
    scale: MutableFloatState,
    offset: MutableState<Offset>,
    containerSize: MutableState<IntSize>
) = detectTransformGestures(panZoomLock = false) { centroid, pan, zoom, _ ->
    // Zoom around the gesture centroid, measured from the container's centre.
    val rawCntScl = centroid - containerSize.value.toSize().center
    val oldScale = scale.floatValue
    // The scale stays within 1 to maxScale, so zooming out never shrinks below fitted size.
    val newScale = (oldScale * zoom).coerceIn(1f, maxScale)
    val appliedZoom = newScale / oldScale
    val pt = pan * appliedZoom + rawCntScl * (1 - appliedZoom)
    scale.floatValue = newScale
    // The offset scales with the image too, so the point under the centroid stays there. Each side
    // pans by at most half the overflow, so the image always covers the container.
    val maxX = containerSize.value.width * (newScale - 1) / 2
    val maxY = containerSize.value.height * (newScale - 1) / 2
    val next = readOffset(offset) * appliedZoom + pt
    offset.value = Offset(next.x.coerceIn(-maxX, maxX), next.y.coerceIn(-maxY, maxY))
}
