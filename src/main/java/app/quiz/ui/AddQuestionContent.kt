package app.quiz.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.quiz.AddQuestionUiState
import app.quiz.AddQuestionViewModel

/**
 * Panel with a bold title, a centred subtitle and one confirm button whose content comes from
 * DownloadButtonContent.
 */
class AddQuestionContent(
    private val title: String,
    private val subtitle: String,
    private val viewModel: AddQuestionViewModel,
    private val uiState: State<AddQuestionUiState>,
    private val hint: String,
    private val confirmLabel: String
) {
    @Composable
    fun ColumnScope.Content() {
        Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(title, style = MaterialTheme.typography.titleSmall, fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)
            Spacer(Modifier.height(8.dp))
            Text(subtitle, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodySmall)
            Spacer(Modifier.height(12.dp))
            // Reading uiState.value here recomposes the button when the download flag changes;
            // while models download the button is disabled, so the download cannot start twice.
            Button(onClick = { QuizEditorActions(viewModel, 2).invoke() }, enabled = !uiState.value.isDownloadingModels) {
                DownloadButtonContent(uiState, hint, confirmLabel)(this)
            }
        }
    }
}
