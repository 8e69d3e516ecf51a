/*
 * Hilt-provided view model with no constructor dependencies that keeps a HomeInitialState in a
 * private MutableStateFlow.
 */
package app.quiz

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

@HiltViewModel
class HomeViewModel2 @Inject constructor(
) : ViewModel() {
    private val _homeState = MutableStateFlow(HomeInitialState())
}
