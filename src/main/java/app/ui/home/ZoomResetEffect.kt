package app.ui.home

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

// Resets zoom and pan when a tablet is in portrait orientation.
internal fun ZoomResetEffect(
    isTablet: Boolean,
    isLandscape: Boolean,
    scale: MutableFloatState,
    offset: MutableState<Offset>
) {
    // Only tablet portrait resets the zoom; phones and tablet landscape keep the current scale and
    // pan.
    if (isTablet && !isLandscape) {
        scale.floatValue = 1f
        offset.value = Offset.Zero
    }
}
