package app.quiz.ui

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import app.quiz.StudentGameViewModel
import app.quiz.StudentGameUiState
import com.example.mariamolina.data.model.GamePhase
import com.google.firebase.Timestamp
import kotlinx.coroutines.delay

internal class CountdownCoroutine(
    private val startTime: Timestamp?,
    private val durationMillis: Long,
    private val viewModel: StudentGameViewModel,
    private val gameState: State<StudentGameUiState>,
    private val remainingTime: MutableLongState,
) {
    /**
     * With a start time, the remaining time comes from the wall clock. Without one, it is
     * decremented locally. Either way, reaching zero with no answer sent calls onTimeUp
     * once.
     */
    suspend fun run() {
        // Other phases or an answer already sent end at once. Only the question phase without a
        // start time counts down locally.
        if (gameState.value.gamePhase != GamePhase.SHOWING_QUESTION || gameState.value.answerSent || startTime == null) {
            if (gameState.value.gamePhase == GamePhase.SHOWING_QUESTION && startTime == null) {
                remainingTime.longValue = durationMillis
                // Without a start time, count down locally
                while (remainingTime.longValue > 0L && !gameState.value.answerSent) {
                    // Each step assumes exactly 100 ms passed, so delay overshoot makes this
                    // countdown run slow.
                    delay(100)
                    remainingTime.longValue = remainingTime.longValue - 100L
                }
                if (remainingTime.longValue <= 0L && !gameState.value.answerSent) {
                    viewModel.onTimeUp()
                }
            }
            return
        }
        val startMs = startTime.toDate().time
        while (true) {
            if (gameState.value.answerSent) break
            // Recomputed every tick so a late start catches up: 20000 ms duration with 5000 ms
            // elapsed gives 15000. A passed deadline clamps to 0.
            val elapsed = System.currentTimeMillis() - startMs
            remainingTime.longValue = (durationMillis - elapsed).coerceAtLeast(0L)
            if (remainingTime.longValue <= 0L) {
                viewModel.onTimeUp()
                break
            }
            delay(100)
        }
    }
}
