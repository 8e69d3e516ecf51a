/*
 * Stores each edited text in the shared text state and resets the paired Boolean flag to false, so
 * a flag raised earlier clears as soon as new text arrives.
 */
package app.quiz.ui

import androidx.compose.runtime.MutableState

internal class TextInputResetLambda(
    private val textState: MutableState<String>,
    private val flagState: MutableState<Boolean>,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(text: String) {
        when (kind) {
            0 -> {
                textState.value = text
                flagState.value = false
            }
            else -> {
                textState.value = text
                flagState.value = false
            }
        }
    }
}
