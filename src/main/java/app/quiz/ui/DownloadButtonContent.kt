/*
 * Fills a download button's row with either a small spinner and a busy label, or a download icon
 * and an idle label, chosen by isDownloadingModels in the shared UI state. The State is read
 * inside invoke, so recomposition swaps the content when that flag changes.
 */
package app.quiz.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.quiz.AddQuestionUiState

internal class DownloadButtonContent(
    private val loading: State<AddQuestionUiState>,
    private val loadingLabel: String,
    private val idleLabel: String,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        if (loading.value.isDownloadingModels) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
            Spacer(Modifier.width(8.dp))
            Text(loadingLabel)
        } else {
            // With no content description, accessibility relies on the label text beside the icon.
            Icon(Icons.Default.Download, null)
            Spacer(Modifier.width(8.dp))
            Text(idleLabel)
        }
    }
}
