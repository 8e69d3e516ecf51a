/*
 * Fills the available space, inset by the caller's padding, and centers one title-styled message
 * read from string resources.
 */
package app.quiz.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.example.mariamolina.R

object RankingPlaceholderScreen {
    @Composable
    operator fun invoke(
        innerPadding: PaddingValues,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(R.string.pantalla_de_ranking_proximamente),
                style = MaterialTheme.typography.titleLarge,
            )
        }
    }
}
