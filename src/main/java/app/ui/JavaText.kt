@file:JvmName("JavaText")

package app.ui

import androidx.compose.runtime.Composable

/** material3 `Text(text)` for the Java files: its own JVM name carries a hyphen (Text-Nvy7gAk), which javac cannot reach. */
@Composable
fun Text(text: String) = androidx.compose.material3.Text(text)
