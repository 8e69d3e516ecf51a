@file:JvmName("JavaBridge")

package app.quiz.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

// The Java bodies of the kids' screens call Compose functions whose JVM names carry a hyphen (they
// take value classes such as Color and Dp), which javac cannot reach; these forward to them.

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
