package app.quiz.ui

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.example.mariamolina.data.model.QuizQuestion
import kotlinx.coroutines.delay

// Counts the answer time down in 100 ms steps; an unanswered question counts as wrong when time runs out.
suspend fun CountdownTimerCoroutine(
    index: Int,
    items: List<QuizQuestion>,
    answerState: MutableState<AnswerState?>,
    timeLeftState: MutableLongState
) {
    // Does nothing past the last question or once an answer exists, so a relaunch cannot reset the
    // clock.
    if (index < items.size && answerState.value == null) {
        timeLeftState.longValue = 20000L
        while (timeLeftState.longValue > 0 && answerState.value == null) {
            delay(100)
            timeLeftState.longValue -= 100
        }
        // Checked again because an answer may arrive during the last delay.
        if (answerState.value == null) {
            answerState.value = AnswerState.INCORRECTA
        }
    }
}
