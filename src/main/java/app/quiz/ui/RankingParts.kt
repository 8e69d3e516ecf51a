/*
 * Three small composables that each read a shared State<StudentGameUiState> during composition, so
 * each recomposes whenever that state changes, and together render the heading, the player's card
 * and the progress row of a ranking view. The progress row does not show a confirmation itself: it
 * only flips the caller's MutableState flag, and whatever composable reads that flag decides what
 * happens next.
 */
package app.quiz.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.quiz.StudentGameViewModel
import app.quiz.StudentGameUiState
import com.example.mariamolina.R

/** RankingContent's heading. */
@Composable
fun RankingTitle(state: State<StudentGameUiState>) {
    Text(stringResource(R.string.ranking_title), style = MaterialTheme.typography.headlineSmall)
}

/** RankingCardItem's card at the last question: the player's position of all and the score. */
@Composable
fun RankingCardContent(state: State<StudentGameUiState>) {
    val s = state.value
    // The total is kept at least 1, so an empty ranking list still gives a total of 1 rather than
    // 0; the position comes straight from myPosition.
    Text(stringResource(R.string.posicion_de, s.myPosition, s.ranking.size.coerceAtLeast(1)), Modifier.padding(16.dp))
    Text(stringResource(R.string.puntos_ganados, s.totalScore), Modifier.padding(horizontal = 16.dp))
}

/** RankingContent's progress: how many players have answered, and leaving the game behind its confirmation. */
@Composable
fun RankingProgressRow(state: State<StudentGameUiState>, viewModel: StudentGameViewModel, showEndGameConfirm: MutableState<Boolean>) {
    Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
        // Answered over all players, both read from the same state snapshot, e.g. "3/5".
        Text("${state.value.playersAnswered}/${state.value.totalPlayers}")
        // Only sets the caller's flag to true; the confirmation and the actual leaving happen
        // wherever that flag is read.
        TextButton({ showEndGameConfirm.value = true }) { Text(stringResource(R.string.salir_partida)) }
    }
}
