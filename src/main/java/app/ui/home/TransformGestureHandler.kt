package app.ui.home

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.center
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

internal fun readOffset(state: MutableState<Offset>): Offset = state.value

internal suspend fun PointerInputScope.TransformGestureHandler(
    maxScale: Float,
    scale: MutableFloatState,
    offset: MutableState<Offset>,
    containerSize: MutableState<IntSize>
) = detectTransformGestures(panZoomLock = false) { centroid, pan, zoom, _ ->
    // Zoom around the gesture centroid, measured from the container's centre.
    val rawCntScl = centroid - containerSize.value.toSize().center
    val oldScale = scale.floatValue
    // A clamped scale can differ from oldScale * zoom, e.g. oldScale 3, zoom 2, maxScale 4 gives
    // 4.
    val newScale = (oldScale * zoom).coerceIn(1f, maxScale)
    // Use the zoom actually applied, e.g. 4 / 3, not the raw zoom. oldScale is never zero because
    // scale starts at 1 and is clamped to at least 1.
    val appliedZoom = newScale / oldScale
    // Pan is scaled with the image, and the offset shifts toward the centroid. With the centroid
    // 100 px right of centre and appliedZoom 2, x moves by -100.
    val pt = pan * appliedZoom + rawCntScl * (1 - appliedZoom)
    scale.floatValue = newScale
    // The offset scales with the image too, so the point under the centroid stays there. Each side
    // pans by at most half the overflow, so the image always covers the container.
    val maxX = containerSize.value.width * (newScale - 1) / 2
    val maxY = containerSize.value.height * (newScale - 1) / 2
    val next = readOffset(offset) * appliedZoom + pt
    offset.value = Offset(next.x.coerceIn(-maxX, maxX), next.y.coerceIn(-maxY, maxY))
}
