/*
 * Immutable admin screen state: loading flag, generated pin, joined players, error.
 */
package app.quiz

    data class AdminUiState(
    val isLoading: Boolean = false,
    val pinGenerado: String? = null,
    val jugadoresUnidos: List<String> = emptyList(),
    val error: String? = null
)
