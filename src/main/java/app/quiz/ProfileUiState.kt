/*
 * Immutable profile screen state: loading flag, nickname, saved flag and error message.
 */
package app.quiz

data class ProfileUiState(
    val isLoading: Boolean = false,
    val nickname: String = "",
    val isSaved: Boolean = false,
    val error: String? = null
)
