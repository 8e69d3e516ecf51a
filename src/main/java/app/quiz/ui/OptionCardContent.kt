/*
 * Renders one option text whose padding, style and weight come from two flags: selected narrows
 * the padding to 12 dp and switches to the smaller bodyMedium style, while bold sets the weight on
 * its own.
 */
package app.quiz.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class OptionCardContent(
    private val text: String,
    private val selected: Boolean,
    private val bold: Boolean
) {
    @Composable
    fun ColumnScope.Content() {
        // Example: selected = true and bold = false give 12 dp padding, bodyMedium and Normal
        // weight.
        val padding = if (selected) 12.dp else 16.dp
        val style = if (selected) MaterialTheme.typography.bodyMedium else MaterialTheme.typography.bodyLarge
        val fontWeight = if (bold) androidx.compose.ui.text.font.FontWeight.Bold else androidx.compose.ui.text.font.FontWeight.Normal
        Text(
            text = text,
            style = style,
            fontWeight = fontWeight,
            modifier = Modifier.padding(padding)
        )
    }
}
