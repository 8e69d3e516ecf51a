/*
 * Immutable state of the kids entry screen, from session check to pending navigation route.
 */
package app.quiz

data class KidsSessionUiState(
    val isChecking: Boolean = false,
    val activeSession: SavedGameSession? = null,
    val sessionValid: Boolean = false,
    val shouldNavigateTo: String? = null,
    val isTeacherAuthenticated: Boolean = false
)
