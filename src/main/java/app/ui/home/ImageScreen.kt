/*
 * Shows a pinch-zoomable, pannable tree picture that switches to a dark drawable in dark theme,
 * with a back button over the bottom edge. Scale, offset and the measured container size are
 * remembered state objects that the gesture handler writes and the image's graphicsLayer reads
 * when drawing. A tablet in portrait gets a full-width box sized to the image's aspect ratio with
 * centred content. Every other configuration fills the screen, aligned top-start. Rotating, or any
 * change of the tablet flag, reruns ZoomResetEffect, which clears zoom only for tablet portrait.
 */
package app.ui.home

import android.content.res.Configuration

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.example.mariamolina.R

@Composable
fun ImageScreen(
    onBackClick: () -> Unit
) {
    // The theme is read during composition, so switching between light and dark recomposes and
    // picks the other drawable.
    val painter = painterResource(
        if (isSystemInDarkTheme()) {
            R.drawable.arbol_modo_oscuro
        } else {
            R.drawable.arbol
        }
    )
    // 1f means unzoomed; the handler keeps this within 1 to maxScale.
    val scale = remember { mutableFloatStateOf(1f) }
    val offset = remember { mutableStateOf(Offset.Zero) }
    // Stays zero until the first onSizeChanged, and with a zero size the handler's pan limits are
    // zero, so any offset is clamped to Offset.Zero.
    val containerSize = remember { mutableStateOf(IntSize.Zero) }
    val config = LocalConfiguration.current
    val isLandscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE
    // Smallest width ignores orientation, so a device whose shorter side is 800dp counts as a
    // tablet both upright and rotated.
    val isTablet = config.smallestScreenWidthDp >= 600
    // Keyed on both flags, so the effect runs on first composition and again whenever either flag
    // changes.
    LaunchedEffect(isTablet, isLandscape) {
        ZoomResetEffect(isTablet, isLandscape, scale, offset)
    }
    val contentScale = ContentScale.Fit
    // The handler coerces every new scale into 1..maxScale, so tablets stop at 2.5x and phones at
    // 4x.
    val maxScale = if (isTablet) 2.5f else 4f
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        if (isTablet && !isLandscape) {
            val intrinsic = painter.intrinsicSize
            // An unspecified size is NaN and fails both comparisons, so it falls through to the
            // fixed-height fallback, as a zero size does; a 1200x800 picture gives 1.5, making the
            // box height its width divided by 1.5.
            val aspectRatio = if (intrinsic.width > 0 && intrinsic.height > 0) {
                intrinsic.width / intrinsic.height
            } else {
                null
            }
            val tabletModifier = Modifier
                .fillMaxWidth()
                .then(
                    if (aspectRatio != null) {
                        Modifier.aspectRatio(aspectRatio)
                    } else {
                        Modifier.height(400.dp)
                    }
                )
            Box(
                modifier = tabletModifier
                    .onSizeChanged { containerSize.value = it }
                    .clipToBounds()
                    .pointerInput(Unit) {
                        TransformGestureHandler(
                            maxScale = maxScale,
                            scale = scale,
                            offset = offset,
                            containerSize = containerSize
                        )
                    },
                contentAlignment = Alignment.Center
            ) {
                val contentDescription = stringResource(id = R.string.cd_imagen_ejemplo)
                Image(
                    painter = painter,
                    contentDescription = contentDescription,
                    modifier = Modifier
                        .fillMaxSize()
                        .graphicsLayer {
                            // The layer scales about its centre by default, which matches the
                            // handler measuring the centroid from the container's centre.
                            scaleX = scale.floatValue
                            scaleY = scale.floatValue
                            translationX = offset.value.x
                            translationY = offset.value.y
                        },
                    contentScale = contentScale
                )
            }
        } else {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .onSizeChanged { containerSize.value = it }
                    .clipToBounds()
                    .pointerInput(Unit) {
                        TransformGestureHandlerAlt(
                            maxScale = maxScale,
                            scale = scale,
                            offset = offset,
                            containerSize = containerSize
                        )
                    },
                contentAlignment = Alignment.TopStart
            ) {
                val contentDescription = stringResource(id = R.string.cd_imagen_ejemplo)
                Image(
                    painter = painter,
                    contentDescription = contentDescription,
                    modifier = Modifier
                        .fillMaxSize()
                        .graphicsLayer {
                            scaleX = scale.floatValue
                            scaleY = scale.floatValue
                            translationX = offset.value.x
                            translationY = offset.value.y
                        },
                    contentScale = contentScale
                )
            }
        }
        // Declared last in the Box, so it is drawn above the zoomed image.
        Button(
            onClick = onBackClick,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(16.dp),
            content = { Text(stringResource(id = R.string.btn_volver)) }
        )
    }
}
