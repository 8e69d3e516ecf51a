/*
 * Runs a per-question countdown inside a coroutine. It reports the whole seconds left through
 * setTimePerQuestion and calls setLoading three seconds after reaching zero. Any phase other than
 * SHOWING_QUESTION returns at once without any calls.
 */
package app.quiz.ui

import app.quiz.TeacherGameViewModel
import com.example.mariamolina.data.model.GamePhase
import com.google.firebase.Timestamp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.ranges.coerceAtLeast

internal class CountdownTimerLambda(
    private val phase: GamePhase,
    private val startTime: Timestamp?,
    private val totalSeconds: Int,
    private val callback: TeacherGameViewModel,
) {
    suspend operator fun CoroutineScope.invoke() {
        val timeLimitSeconds = totalSeconds
        if (phase != GamePhase.SHOWING_QUESTION || startTime == null) {
            // Without a start time the countdown runs locally, one second at a time
            if (phase == GamePhase.SHOWING_QUESTION && startTime == null) {
                callback.setTimePerQuestion(timeLimitSeconds)
                var remainingSeconds = timeLimitSeconds
                // A limit of zero or less skips this loop, but the three-second wait and
                // setLoading still follow.
                while (remainingSeconds > 0) {
                    delay(1000L)
                    remainingSeconds--
                    callback.setTimePerQuestion(remainingSeconds)
                }
                delay(3000L)
                callback.setLoading()
            }
            return
        }
        // With a start time the remaining time is derived from the clock
        val startMillis = startTime.toDate().time
        val timeLimitMillis = timeLimitSeconds * 1000L
        while (true) {
            // Example: a 30 s limit that started 12.3 s ago gives 17700 ms, reported as 17.
            // Truncation shows 0 during the last second, while the loop keeps polling until the
            // difference reaches zero.
            val remainingMillis = (timeLimitMillis - (System.currentTimeMillis() - startMillis)).coerceAtLeast(0L)
            callback.setTimePerQuestion((remainingMillis / 1000).toInt())
            if (remainingMillis <= 0L) break
            delay(500L)
        }
        delay(3000L)
        callback.setLoading()
    }
}
