@file:JvmName("JavaComposables")

package app.ui

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

// The Java files call Kotlin functions whose JVM names carry a hyphen (they take value classes such
// as Color), which javac cannot reach; these forward to them with the same defaults.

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
