/*
 * Gives the full-screen layout its own gesture entry point, passing every argument unchanged to
 * TransformGestureHandler.
 */
package app.ui.home

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize

/**
 * Clamping, zoom about the centroid and the pan limits all come from TransformGestureHandler.
 */
internal suspend fun PointerInputScope.TransformGestureHandlerAlt(
    maxScale: Float,
    scale: MutableFloatState,
    offset: MutableState<Offset>,
    containerSize: MutableState<IntSize>
) = TransformGestureHandler(maxScale, scale, offset, containerSize)
