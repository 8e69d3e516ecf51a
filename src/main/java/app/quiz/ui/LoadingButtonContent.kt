/*
 * Fills a translate button's row from the shared UI state. While isLoading is true it shows a
 * spinner tinted onPrimary and a progress message. Otherwise it shows a translate icon and the
 * fixed label. Because the State is read during composition, progress updates redraw the text.
 */
package app.quiz.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Translate
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.quiz.AddQuestionUiState

internal class LoadingButtonContent(
    private val loading: State<AddQuestionUiState>,
    private val label: String,
    private val placeholder: String,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // The spinner and its wider 12 dp gap replace the icon only while isLoading holds. Both
        // branches keep the row's icon-then-text order.
        if (loading.value.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = MaterialTheme.colorScheme.onPrimary,
                strokeWidth = 2.dp,
            )
            Spacer(Modifier.width(12.dp))
            // Falls back to the placeholder until a progress message is available
            Text(loading.value.translationProgress.ifEmpty { placeholder })
        } else {
            Icon(Icons.Default.Translate, contentDescription = null)
            Spacer(Modifier.width(8.dp))
            Text(label)
        }
    }
}
