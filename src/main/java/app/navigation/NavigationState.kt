/*
 * Composes the student's lobby from StudentGameViewModel's state flow, handing the PIN, view model
 * and state to EnterGame on each composition. It launches an effect keyed on the game phase, so
 * only a phase change restarts the check that can move on to the game. One remembered leave
 * callback serves both the top-bar icon and the bottom button. The player count and the names both
 * come from the state's ranking list, so they redraw together whenever the flow emits.
 */
package app.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.quiz.StudentGameViewModel
import app.quiz.ui.EnterGame
import app.quiz.ui.RankingEffectCoroutine
import app.quiz.ui.StudentsLobbyLambdas
import app.quiz.ui.ViewModelCallback
import com.example.mariamolina.R

/** The student's lobby (route student_lobby/{pin}). */
object NavigationState {
    /**
     * Lists the players until the teacher starts the game (phase SHOWING_QUESTION), then calls
     * onGameStart with the PIN (RankingEffectCoroutine case 5). Leaving (ViewModelCallback's
     * default: GameStateLambda CONNECT) takes the player out of the game, clears the session and
     * calls onBack.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun StudentLobbyScreen(pin: String, onGameStart: (String) -> Unit, onBack: () -> Unit, viewModel: StudentGameViewModel = hiltViewModel()) {
        // collectAsState turns the flow into a State that the body and the effect read, so each
        // new emission recomposes the screen.
        val state = viewModel.uiStateFlow.collectAsState()
        // remember keeps one callback instance across recompositions and rebuilds it only when
        // viewModel or onBack changes; the cast lets it be passed as onClick.
        val leave = remember(viewModel, onBack) { ViewModelCallback(viewModel, onBack, 2) as () -> Unit }
        // This call runs on every composition of the screen, each time with the same pin, view
        // model and state.
        EnterGame(pin, viewModel, state)
        // Keyed on gamePhase, the coroutine is cancelled and relaunched on each phase change but
        // not on other changes such as players joining; it reads state, so it sees the latest
        // value.
        LaunchedEffect(state.value.gamePhase) { RankingEffectCoroutine(5, pin, onGameStart, state).run() }

        Scaffold(topBar = {
            TopAppBar(
                title = { StudentsLobbyLambdas.lambda1.invoke(currentComposer, 0) },
                navigationIcon = { IconButton(onClick = leave) { StudentsLobbyLambdas.lambda2.invoke(currentComposer, 0) } }
            )
        }) { padding ->
            Column(
                Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The PIN is shown exactly as the route passed it.
                Text("PIN: $pin")
                Text(stringResource(R.string.esperando_profesor), textAlign = TextAlign.Center)
                CircularProgressIndicator()
                // The count is ranking.size; with three players in the ranking the string gets 3.
                Text(stringResource(R.string.jugadores_conectados, state.value.ranking.size))
                // One Text per player in ranking order; an empty ranking shows only the count 0
                // and no names.
                state.value.ranking.forEach { Text(it.nickname) }
                OutlinedButton(onClick = leave) { StudentsLobbyLambdas.lambda3.invoke(this, currentComposer, 0) }
            }
        }
    }
}
