package app.quiz

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.async.SuspendAction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    val prefs: SharedPreferences
) : ViewModel() {

    /**
     * The value is stored as one comma-joined string. For example, "a,,b" gives {a, b}, and
     * repeated entries collapse into one.
     */
    private val _visitedState = MutableStateFlow<Set<String>>(
        (prefs.getString("visited", "") ?: "").let { saved ->
            if (saved.isBlank()) emptySet() else saved.split(",").filter { it.isNotEmpty() }.toSet()
        }
    )
    val visited: StateFlow<Set<String>> = _visitedState
    internal val visitedState get() = _visitedState

    // Marks the point visited, or unmarks it when it already is, and saves the set under
    // "visited" (the body is SuspendAction case 1).
    @Suppress("UNCHECKED_CAST")
    fun markVisited(id: String) {
        viewModelScope.launch(block = SuspendAction(this, id, null, 1) as suspend CoroutineScope.() -> Unit)
    }
}
