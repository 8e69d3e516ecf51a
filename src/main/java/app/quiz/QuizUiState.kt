package app.quiz

import com.example.mariamolina.data.model.Dificultad

/**
 * There are no defaults, so every field, including the selected difficulty, must be given on
 * construction.
 */
data class QuizUiState(
    val isLoading: Boolean,
    val questions: List<Question>,
    val errorMessage: String?,
    val puntuacion: Int,
    val aciertos: Int,
    val indicePreguntaActual: Int,
    val dificultadSeleccionada: Dificultad
)
