/*
 * Lays out the ranking screen as one vertical lazy list inside the scaffold padding: title,
 * optional ranking card, progress row and start button, in that order. Every item reads the same
 * game state, and the card appears only while that state marks the last question.
 */
package app.quiz.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.quiz.StudentGameViewModel
import app.quiz.StudentGameUiState

private class RankingContent(
    private val rankingState: State<StudentGameUiState>,
    private val viewModel: StudentGameViewModel,
    private val onExit: () -> Unit,
    private val showEndGameConfirm: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item { RankingTitle(rankingState) }
            // This is read during composition, so a change in isLastQuestion recomposes the list
            // and adds or removes the card item.
            if (rankingState.value.isLastQuestion) {
                item { with(RankingCardItem(rankingState)) { invoke() } }
            }
            item { RankingProgressRow(rankingState, viewModel, showEndGameConfirm) }
            // The button's click goes straight to onExit, not to a view-model method.
            item { with(StartButtonItem(viewModel, onExit)) { invoke() } }
        }
    }
}
