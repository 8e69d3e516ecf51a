/*
 * Renders a selector's face, with the current value centered across the full width and a dropdown
 * arrow at the end edge.
 */
package app.profile.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun RowScope.SelectorButtonContent(selectedText: MutableState<String>)
 {

    // Each child sets its own alignment in place of the box's TopStart, so the text and the icon
    // share one box without pushing each other aside.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {

        // Reading selectedText.value here makes this label recompose whenever the state is
        // assigned a new value.
        Text(
            text = selectedText.value,
            modifier = Modifier.align(Alignment.Center)
        )

        Icon(
            imageVector = Icons.Default.ArrowDropDown,
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterEnd)
        )
    }
}
