/*
 * Shows how many answers have been received out of the total, as a title, a large "answered /
 * total" count and a progress bar. All three read the same game state, so they change together
 * when it recomposes.
 */
package app.quiz.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.quiz.MessageUiState

@Composable
fun ColumnScope.AnswerProgressCard(gameState: State<MessageUiState>) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "Respuestas recibidas",
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Both numbers are written as they are, with no clamping, so the text and the bar show the
        // same ratio.
        Text(
            text = "${gameState.value.answered} / ${gameState.value.total}",
            style = MaterialTheme.typography.headlineLarge,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.primary
        )
        // Progress is answered divided by total, both as floats. For example, 3 of 12 answered
        // gives 0.25 and fills a quarter of the bar. Passing progress as a lambda lets the
        // indicator read the state itself.
        LinearProgressIndicator(
            progress = { gameState.value.answered.toFloat() / gameState.value.total.toFloat() },
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp)
        )
    }
}
