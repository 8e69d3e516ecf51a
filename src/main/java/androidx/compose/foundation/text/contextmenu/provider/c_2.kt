package androidx.compose.foundation.text.contextmenu.provider

import androidx.compose.runtime.MutableState

/** Merged click lambdas of the kids' dialogs: each closes its dialog by clearing [state]. */
class c_2(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
