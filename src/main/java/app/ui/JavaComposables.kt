@file:JvmName("JavaComposables")

package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

// The Java files call Kotlin functions whose JVM names carry a hyphen (they take value classes such
// as Color and Dp), which javac cannot reach; these forward to them with the same defaults.

/** material3 `Text(text)`. */
@Composable
fun Text(text: String) = androidx.compose.material3.Text(text)

/**
 * material3 `Text(text, modifier)` under the JVM name and parameter list the Java bodies call it
 * by; they leave every other parameter at its default, so the rest are not read.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
@JvmName("Text_Nvy7gAk")
fun textWithDefaults(
    text: String, modifier: Modifier? = null, color: Long = 0L, autoSize: Any? = null, fontSize: Long = 0L,
    fontStyle: Any? = null, fontWeight: Any? = null, fontFamily: Any? = null, letterSpacing: Long = 0L,
    textDecoration: Any? = null, textAlign: Any? = null, lineHeight: Long = 0L, overflow: Int = 0,
    softWrap: Boolean = true, maxLines: Int = 0, minLines: Int = 0, onTextLayout: Any? = null, style: Any? = null
) = androidx.compose.material3.Text(text, modifier ?: Modifier)

/** material3 `Icon` tinted with an ARGB colour. */
@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier, tint: Int) =
    androidx.compose.material3.Icon(imageVector, contentDescription, modifier, Color(tint))

/** `Modifier.height` in dp. */
fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

/** `Modifier.size` in dp. */
fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

/** material3 `Icon(imageVector, contentDescription)`. */
@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?) =
    androidx.compose.material3.Icon(imageVector, contentDescription)

/** `CardDefaults.cardColors(containerColor)` for an ARGB colour. */
@Composable
fun cardColors(containerColor: Int): CardColors = CardDefaults.cardColors(containerColor = Color(containerColor))

/** material3 `TopAppBar(title, navigationIcon = navigationIcon)`. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBar(title: @Composable () -> Unit, navigationIcon: @Composable () -> Unit) =
    androidx.compose.material3.TopAppBar(title = title, navigationIcon = navigationIcon)

/** material3 `Icon(imageVector, contentDescription, tint = Color(tint))`, the tint as Color's packed value. */
@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, tint: Long) =
    androidx.compose.material3.Icon(imageVector, contentDescription, tint = Color(tint.toULong()))

/** The theme's error colour as Color's packed value. */
@Composable
fun errorColor(): Long = MaterialTheme.colorScheme.error.value.toLong()

/** material3 `TopAppBar(title, actions = actions)`. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBarWithActions(title: @Composable () -> Unit, actions: @Composable RowScope.() -> Unit) =
    androidx.compose.material3.TopAppBar(title = title, actions = actions)
