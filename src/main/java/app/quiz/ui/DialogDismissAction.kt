package app.quiz.ui

import androidx.compose.runtime.MutableState

/** Merged click lambdas of the kids' dialogs: each closes its dialog by clearing [state]. */
class DialogDismissAction(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
