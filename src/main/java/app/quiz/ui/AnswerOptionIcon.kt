/*
 * Draws a check-circle icon for one answer option. The icon marks the option as correct when its
 * index equals correctOptionIndex in the shared add-question state.
 */
package app.quiz.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import app.quiz.AddQuestionUiState

@Composable
fun AnswerOptionIcon(
    optionIndex: Int,
    selectedLabel: String,
    unselectedLabel: String,
    selectedAnswerState: State<AddQuestionUiState>,
) {
    Icon(
        imageVector = Icons.Default.CheckCircle,
        contentDescription = if (selectedAnswerState.value.correctOptionIndex == optionIndex) {
            selectedLabel
        } else {
            unselectedLabel
        },
        tint = if (selectedAnswerState.value.correctOptionIndex == optionIndex) {
            Color(0xFF4CAF50)
        } else {
            // Options that are not marked get the theme's muted surface color at half alpha
            // instead of the fixed color constant.
            MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f)
        },
    )
}
