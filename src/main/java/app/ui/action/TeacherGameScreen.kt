/*
 * Hosts one game question by question for the teacher, driven by the view model's uiState. When
 * the pin is set, a setup step runs and then loadGame. A countdown restarts whenever the question,
 * the phase or the question's start time changes. The screen shows a spinner until both the game
 * and its current question are present. After that it lists the question, its options, the answer
 * progress, the time left and an action button. The button starts the next step in the view
 * model's scope and, at the last question, calls onFinished once that step returns.
 */
package app.ui.action

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.flowutil.GameSuspendLambda
import app.quiz.GameCoroutine
import app.quiz.TeacherGameViewModel
import app.quiz.ui.ActionButton
import app.quiz.ui.AnswerProgressCard
import app.quiz.ui.AnswerRowContent
import app.quiz.ui.AppBarContent
import app.quiz.ui.CountdownTimerLambda
import app.quiz.ui.JavaContent
import app.quiz.ui.QuestionCardContent
import app.quiz.ui.TimeLeftText
import com.example.mariamolina.R
import kotlinx.coroutines.launch

/**
 * The teacher hosting a game (teacher_game/{pin}): the current question with its answers and the
 * right one marked, how many players have answered, the countdown, and "next"; at the last
 * question "next" finishes the game and calls onFinished.
 */
@Composable
fun TeacherGameScreen(pin: String, onFinished: () -> Unit, vm: TeacherGameViewModel = hiltViewModel()) {
    val state = vm.uiState.collectAsState()
    // Keyed on pin, so this runs on first composition and again if the pin changes. loadGame
    // starts only after the setup call returns, because both run in order in the same coroutine.
    LaunchedEffect(pin) {
        GameSuspendLambda(vm, pin, 3).invoke(this)
        vm.loadGame()
    }
    val partida = state.value.partida
    // Any change of question index, phase or start time cancels the running countdown and launches
    // a new one with that partida's values. A null game launches nothing.
    LaunchedEffect(partida?.preguntaActualIndex, partida?.fase, partida?.inicioPregunta) {
        if (partida != null) CountdownTimerLambda(partida.fase, partida.inicioPregunta, partida.tiempoPorPregunta, vm).run { invoke() }
    }
    // The language code of the first configured locale, which the question and answer cards
    // receive.
    val language = LocalConfiguration.current.locales[0].language
    Scaffold(topBar = { JavaContent(-1475913760, AppBarContent(vm, stringResource(R.string.teacher_game_title))) }) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val question = state.value.currentQuestion
            // return@Column ends the column's content here, so nothing below is drawn while either
            // value is missing.
            if (partida == null || question == null) {
                CircularProgressIndicator()
                return@Column
            }
            // The index is zero-based, so the first of 10 questions passes 1 and 10 to the string.
            Text(stringResource(R.string.teacher_question_number, partida.preguntaActualIndex + 1, partida.totalPreguntas))
            Card(Modifier.fillMaxWidth()) { with(QuestionCardContent(question, language)) { Content() } }
            // One card per option, with its zero-based position i passed to the row.
            question.opciones.forEachIndexed { i, opcion ->
                Card(Modifier.fillMaxWidth()) { with(AnswerRowContent(i, opcion, language)) { Content() } }
            }
            Card(Modifier.fillMaxWidth()) { AnswerProgressCard(state) }
            // The first argument is true once the time left reaches zero or goes below it.
            TimeLeftText(state.value.timeLeft <= 0, state.value.timeLeft)
            // With 10 questions, index 9 gives 9 >= 9, so it is the last one. With a total of 0,
            // index 0 gives 0 >= -1, which also counts as last.
            val isLast = partida.preguntaActualIndex >= partida.totalPreguntas - 1
            ActionButton(state.value.answered, state.value.total, partida.preguntaActualIndex, isLast) {
                // The work runs in viewModelScope, so leaving the screen does not cancel it.
                // onFinished runs in the same coroutine, only after run() has returned.
                if (isLast) vm.viewModelScope.launch { GameCoroutine(2, vm, pin).run(); onFinished() }
                else vm.viewModelScope.launch(block = GameCoroutine(7, vm, pin))
            }
        }
    }
}
