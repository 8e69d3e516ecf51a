/*
 * Hilt view model exposing the profile state; on creation it marks the state loading and starts
 * loadUser in viewModelScope.
 */
package app.quiz

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.quiz.remote.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

@HiltViewModel
class ProfileViewModel @Inject constructor(
    internal val repository: UserRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(ProfileUiState())
    val uiState: MutableStateFlow<ProfileUiState> = _uiState

    init {
        // The flag is set synchronously before the coroutine starts, so the first value a screen
        // reads is already loading.
        _uiState.value = _uiState.value.copy(isLoading = true)
        viewModelScope.launch {
            loadUser()
        }
    }
}
