/*
 * Drives the student's side of a live game from StudentGameViewModel's UI state flow, which it
 * collects once and reads as one snapshot per composition. Three effects run beside the UI:
 * joining the game once, watching for the game's end, and a countdown that writes the milliseconds
 * left into a remembered value the question header reads. The game phase then chooses between the
 * question view, a spinner while the question loads, and the waiting view, with a time-up notice
 * and an error dialog laid over either. QuestionScreen and WaitingForNextScreen share AnswerResult
 * to show the last verdict.
 */
package app.quiz.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.flowutil.GameSuspendLambda
import app.navigation.DispatchLambda
import app.quiz.StudentGameViewModel
import app.quiz.StudentGameUiState
import com.example.mariamolina.R
import com.example.mariamolina.data.model.OpcionRespuesta
import com.example.mariamolina.data.model.QuizQuestion
import kotlinx.coroutines.launch

/**
 * Enters [pin]'s game once per view model: submitPin when it holds no PIN yet (RankingEffectCoroutine
 * case 2), then the game's questions and listeners (GameSuspendLambda case 2).
 */
@Composable
internal fun EnterGame(pin: String, viewModel: StudentGameViewModel, state: State<StudentGameUiState>) {
    // The effect restarts only when pin changes; questionJob is the guard, so once it is set any
    // restart skips both steps.
    LaunchedEffect(pin) {
        if (viewModel.questionJob == null) {
            // Runs in the effect's own coroutine and comes before the launch below.
            RankingEffectCoroutine(2, pin, viewModel, state).run()
            // Launched in viewModelScope rather than the effect's scope, so this work is not
            // cancelled when the screen leaves composition or the effect restarts.
            viewModel.viewModelScope.launch { GameSuspendLambda(viewModel, pin, 2).invoke(this) }
        }
    }
}

/**
 * The student's game (route student_game/{pin}): the current question with its countdown, the
 * waiting screen between questions, and onGameFinished(pin, position, players, score) once the
 * teacher finishes the game (RankingEffectCoroutine case 4).
 */
@Composable
fun StudentGameScreen(pin: String, onGameFinished: (String, Int, Int, Int) -> Any?, viewModel: StudentGameViewModel = hiltViewModel()) {
    // Each emission of the flow recomposes the screen with the new value.
    val state = viewModel.uiStateFlow.collectAsState()
    // Starts at the full time limit and is remembered without a key; CountdownCoroutine writes it
    // and the question header reads it.
    val remaining = remember { mutableLongStateOf(viewModel.timeLimitMillis) }
    // A new dispatcher is made only when the view model changes, so recompositions reuse the same
    // instance.
    val onSelect = remember(viewModel) { DispatchLambda(viewModel, 20) }
    val s = state.value
    EnterGame(pin, viewModel, state)
    // Keyed on gameFinished, so the coroutine reruns each time the flag changes value; it receives
    // onGameFinished and the state to decide whether to call it.
    LaunchedEffect(s.gameFinished) { RankingEffectCoroutine(4, pin, onGameFinished, state).run() }
    // Any change of phase, question index, question start time or answerSent cancels the running
    // countdown and starts a new one from inicioPregunta.
    LaunchedEffect(s.gamePhase, s.partida?.preguntaActualIndex, s.partida?.inicioPregunta, s.answerSent) {
        CountdownCoroutine(s.partida?.inicioPregunta, viewModel.timeLimitMillis, viewModel, state, remaining).run()
    }

    Box(Modifier.fillMaxSize().padding(16.dp)) {
        val question = s.currentQuestion
        // The mapping turns the phase's ordinal into a case; only case 2 shows the question, every
        // other case shows the waiting view.
        when (GamePhaseMapping.`$EnumSwitchMapping$0`[s.gamePhase.ordinal]) {
            2 -> if (question != null) {
                // The number shown is the index plus one, e.g. index 0 gives 1. Seconds round up:
                // 1001 ms gives 2, 1000 ms gives 1, 0 gives 0. Options stay enabled only until an
                // answer is sent.
                QuestionScreen(
                    question, s.shuffledOptions, MaterialTheme.colorScheme.primary, MaterialTheme.colorScheme.secondary,
                    s.answerSent, s.correctAnswer, s.totalScore, s.pointsEarned,
                    (s.partida?.preguntaActualIndex ?: 0) + 1, s.partida?.totalPreguntas ?: 0,
                    { index -> onSelect(index) }, !s.answerSent,
                    // This screen's view model joined by PIN only: the nickname is the player's own row.
                    s.nickname.ifEmpty { s.ranking.getOrNull(s.myPosition - 1)?.nickname ?: "" }, ((remaining.longValue + 999) / 1000).toInt()
                )
            } else {
                // In the question phase but before the question has arrived, only a centred
                // spinner shows.
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
            else -> WaitingForNextScreen(
                s.correctAnswer, s.totalScore, s.pointsEarned,
                (s.partida?.preguntaActualIndex ?: 0) + 1, s.partida?.totalPreguntas ?: 0
            )
        }
        // Box stacks its children, so this notice sits at the bottom over whichever view the phase
        // chose.
        if (s.timeUp) {
            Text(
                stringResource(R.string.tiempo_agotado),
                Modifier.align(Alignment.BottomCenter),
                color = MaterialTheme.colorScheme.error
            )
        }
        // The dialog is composed whenever error is non-null, so it stays until the view model
        // clears the error; dismissing and confirming both go to view model actions.
        s.error?.let { error ->
            AlertDialog(
                onDismissRequest = ViewModelAction(viewModel, 0) as () -> Unit,
                confirmButton = { KidsScreenLambda(viewModel, 2).invoke(currentComposer, 0) },
                title = { SharedLambdaHolder.lambdaTwo.invoke(currentComposer, 0) },
                text = { Text(error) }
            )
        }
    }
}

/** The answer's verdict: right with its points, or wrong. */
@Composable
private fun AnswerResult(correct: Boolean?, points: Int) {
    // null means no verdict yet and shows nothing; both the right and the wrong case append the
    // same points text.
    when (correct) {
        true -> Text(
            stringResource(R.string.respuesta_correcta) + " " + stringResource(R.string.puntos_ganados, points),
            color = Color(0xFF4CAF50), fontWeight = FontWeight.Bold
        )
        false -> Text(
            stringResource(R.string.respuesta_incorrecta) + " " + stringResource(R.string.puntos_ganados, points),
            color = MaterialTheme.colorScheme.error, fontWeight = FontWeight.Bold
        )
        null -> Unit
    }
}

/**
 * One question: its text, the options (tapping one calls onSelect with its index while canSelect)
 * and, once answered, right or wrong with the points; the header shows the player, the score, the
 * question's number of the total and the seconds left.
 */
@JvmName("QuestionScreen")
@Composable
fun QuestionScreen(
    question: QuizQuestion,
    options: List<OpcionRespuesta>,
    colorPrimary: Color,
    colorSecondary: Color,
    isAnswered: Boolean,
    lastCorrect: Boolean?,
    score: Int,
    lastPoints: Int,
    number: Int,
    total: Int,
    onSelect: (Int) -> Unit,
    canSelect: Boolean,
    nickname: String,
    secondsLeft: Int,
) {
    // The language code of the first configured locale picks which text the question and its
    // options show.
    val lang = LocalConfiguration.current.locales[0].language
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("$nickname · " + stringResource(R.string.puntuacion_total, score))
        Text(stringResource(R.string.pregunta_n_de_m, number, total) + " · " + stringResource(R.string.tiempo_restante, secondsLeft))
        Text(question.getPregunta(lang), style = MaterialTheme.typography.titleLarge)
        // The index passed to onSelect is the option's position in the given list. Even positions
        // get the primary colour and odd ones the secondary.
        options.forEachIndexed { index, option ->
            Button(
                onClick = { onSelect(index) },
                enabled = canSelect,
                colors = ButtonDefaults.buttonColors(containerColor = if (index % 2 == 0) colorPrimary else colorSecondary),
                modifier = Modifier.fillMaxWidth()
            ) { Text(option.getTexto(lang)) }
        }
        // The verdict appears under the options only after an answer has been sent.
        if (isAnswered) AnswerResult(lastCorrect, lastPoints)
    }
}

/** Between questions: the last answer's verdict and the score so far. */
@Composable
fun WaitingForNextScreen(lastCorrect: Boolean?, score: Int, lastPoints: Int, number: Int, total: Int) {
    // Shows the verdict, the score and the question number, then a spinner until the phase
    // changes.
    Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
        AnswerResult(lastCorrect, lastPoints)
        Text(stringResource(R.string.puntuacion_total, score))
        Text(stringResource(R.string.pregunta_n_de_m, number, total))
        Text(stringResource(R.string.esperando_siguiente))
        CircularProgressIndicator()
    }
}
