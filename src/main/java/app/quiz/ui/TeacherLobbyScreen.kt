/*
 * Hosts the teacher's lobby from TeacherGameViewModel's UI state: a one-time effect creates or
 * loads the game, and the screen then shows whatever the state holds. Once the state has a PIN,
 * chips set the difficulty and the time per question, the joined players are listed, and a start
 * button runs the game start and then calls onStarted with the PIN. The chip and button clicks
 * launch their work in viewModelScope, so that work does not depend on the screen staying in
 * composition. JugadorRow draws one player inside each card.
 */
package app.quiz.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.quiz.GameCoroutine
import app.quiz.TeacherGameViewModel
import app.quiz.UpdateQuestionTimeJob
import com.example.mariamolina.R
import com.example.mariamolina.data.model.Dificultad
import com.example.mariamolina.data.model.Jugador
import kotlinx.coroutines.launch

/**
 * The teacher's lobby (teacher_lobby?pin={pin}): without a pin it creates a game, with one it loads
 * it; it shows the PIN, the difficulty, the time per question and the players as they join.
 */
@Composable
fun TeacherLobbyScreen(onBack: () -> Unit, onStarted: (String) -> Unit, pin: String?, vm: TeacherGameViewModel = hiltViewModel()) {
    val state = vm.uiState.collectAsState()
    // Keyed on Unit, so it runs once each time the screen enters composition; a later change of
    // pin does not rerun it.
    LaunchedEffect(Unit) { RankingEffectCoroutine(6, vm, pin, state).run() }
    val s = state.value
    // The top bar is built from a Java-style block run under a fixed key, with onBack passed in
    // for its back action.
    Scaffold(topBar = { JavaContent(318446823, TeacherLobbyAppBar(vm, onBack, 1)) }) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The spinner and the error show above the lobby's content rather than in its place.
            if (s.isLoading) CircularProgressIndicator()
            s.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            val gamePin = s.pin
            // Everything below needs a game PIN, so until the state holds one only the spinner or
            // error can appear.
            if (gamePin != null) {
                Text(stringResource(R.string.teacher_lobby_pin))
                Text(gamePin, fontSize = 40.sp, fontWeight = FontWeight.Bold)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // One chip per Dificultad entry in declaration order, selected when it equals
                    // the state's difficulty.
                    Dificultad.entries.forEach { d ->
                        FilterChip(
                            selected = s.dificultad == d,
                            onClick = navigation.ActionLambda(21, vm, d) as () -> Unit,
                            label = { Text(d.name) },
                        )
                    }
                }
                // The loaded game's time wins over the state's own value, e.g. no partida and
                // tiempoPorPregunta 20 selects the 20s chip; a value outside 10, 20 and 30 leaves
                // no chip selected.
                val tiempo = s.partida?.tiempoPorPregunta ?: s.tiempoPorPregunta
                Text(stringResource(R.string.teacher_time_per_question, tiempo))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Each chip launches the update with the PIN captured at composition and its
                    // own seconds value.
                    listOf(10, 20, 30).forEach { t ->
                        FilterChip(
                            selected = tiempo == t,
                            onClick = { vm.viewModelScope.launch { UpdateQuestionTimeJob(vm, gamePin, t).invoke() } },
                            label = { Text("${t}s") },
                        )
                    }
                }
                // The count and the list below come from the same players list.
                Text(stringResource(R.string.teacher_players, s.players.size), fontWeight = FontWeight.Bold)
                // One card per player, in the list's order.
                s.players.forEach { jugador ->
                    Card(Modifier.fillMaxWidth(), elevation = CardDefaults.cardElevation(2.dp)) { JugadorRow(jugador)(this) }
                }
                // Enabled only with at least one player. onStarted runs in the same coroutine
                // after GameCoroutine's run returns, so navigation waits for the start to finish.
                Button(
                    onClick = { vm.viewModelScope.launch { GameCoroutine(1, vm, gamePin).run(); onStarted(gamePin) } },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = s.players.isNotEmpty(),
                ) { ButtonLambdas.lambda3.invoke(currentComposer, 0) }
            }
        }
    }
}

/** A player in the lobby's list. */
class JugadorRow(private val jugador: Jugador) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Only the nickname is drawn, padded inside the card.
        Text(jugador.nickname, Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
    }
}
