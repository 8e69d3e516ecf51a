/*
 * Shows the final ranking of a game for the given pin. When the pin is set, the student view
 * model's ranking step runs with SHOW_RESULTS, and the list reads the ranking from the collected
 * uiState on each recomposition. The top bar takes its title and back icon from held composable
 * lambdas, and the back icon calls onExit. The lazy list holds two header items, then one row per
 * ranking entry, then a full-width button that also calls onExit.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.quiz.StudentGameViewModel
import app.quiz.GameStateLambda
import app.quiz.ui.BackToMenuButtonContent
import app.quiz.ui.ClassificationHeaderItem
import app.quiz.ui.ComposableLambdaHolder
import app.quiz.ui.FinishedHeaderItem
import navigation.MultiRouteContent

/** The game's final ranking (multiplayer_ranking/{pin}): the players by score, highest first, and back to the menu. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MultiplayerRankingScreen(pin: String, onExit: () -> Unit, vm: StudentGameViewModel = hiltViewModel()) {
    val state = vm.uiState.collectAsState()
    // The players, best first, as they are stored (GameStateLambda SHOW_RESULTS fills the ranking).
    LaunchedEffect(pin) { GameStateLambda(vm, pin, GameStateLambda.SHOW_RESULTS).invoke(this) }
    // The navigation icon and the bottom button both leave through the same onExit.
    Scaffold(topBar = {
        TopAppBar(
            title = { ComposableLambdaHolder.lambdaOne.invoke(currentComposer, 0) },
            navigationIcon = { IconButton(onExit) { ComposableLambdaHolder.lambdaTwo.invoke(currentComposer, 0) } },
        )
    }) { padding ->
        LazyColumn(
            Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The headers are list items, so they scroll away together with the rows.
            item { FinishedHeaderItem(this) }
            item { ClassificationHeaderItem(this) }
            val ranking = state.value.ranking
            // items(ranking.size) produces the indexes 0 to size - 1. Each row gets the whole
            // ranking, the state and its own index. With an empty ranking, only the headers and
            // the button appear.
            items(ranking.size) { rank -> MultiRouteContent(2, ranking, state)(this, rank) }
            item {
                // The button spans the width at a fixed 56dp height.
                Button(onExit, Modifier.fillMaxWidth().height(56.dp)) { BackToMenuButtonContent(this) }
            }
        }
    }
}
