/*
 * Draws a full-width card in the theme's primary container colour and fills it with
 * RankingCardContent, which reads the shared game state. It is written as a lazy-list item
 * extension.
 */
package app.quiz.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.quiz.StudentGameUiState

class RankingCardItem(
    private val rankingState: State<StudentGameUiState>,
) {
    /**
     * The LazyItemScope receiver means callers must invoke it with with(...) inside an item block,
     * as RankingContent does.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.primaryContainer,
            ),
        ) {
            RankingCardContent(rankingState)
        }
    }
}
