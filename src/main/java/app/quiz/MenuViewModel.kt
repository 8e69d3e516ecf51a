/*
 * Hilt view model with no dependencies that keeps HomeButtonsContent in a private state flow.
 */
package app.quiz

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class MenuViewModel @Inject constructor() : ViewModel() {
    private val state = MutableStateFlow(HomeButtonsContent)
}
