/*
 * Wraps content in MaterialTheme with one of two fixed colour schemes chosen by darkTheme, after
 * multiplying the current font scale by the profile's factor. Only text sizes change with the
 * factor; layout density is passed through unchanged.
 */
@file:JvmName("ThemeKt")

package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

/**
 * Colours left out here take lightColorScheme's defaults.
 */
private val LightColors = lightColorScheme(
    primary = Color(0xFF6A1B9A),
    secondary = Color(0xFFB8860B),
    secondaryContainer = Color(0xFFFFF3C4),
)

/**
 * Sets no secondaryContainer, so in dark mode that colour comes from darkColorScheme's defaults.
 */
private val DarkColors = darkColorScheme(
    primary = Color(0xFFCE93D8),
    secondary = Color(0xFFFFD54F),
)

/** The app's Material3 theme; text is scaled by [fontScale], the size chosen in the profile. */
@Composable
fun AppTheme(darkTheme: Boolean, fontScale: Float, content: @Composable () -> Any?) {
    val density = LocalDensity.current
    // The system scale is multiplied, not replaced: system 1.0 with fontScale 1.3 gives 1.3, and
    // system 1.2 gives 1.56; dp sizes stay the same.
    CompositionLocalProvider(LocalDensity provides Density(density.density, density.fontScale * fontScale)) {
        MaterialTheme(colorScheme = if (darkTheme) DarkColors else LightColors) { content() }
    }
}
