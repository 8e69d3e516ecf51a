package app.quiz

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    private val prefs: SharedPreferences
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
}
