/*
 * Immutable quiz state; no field has a default, so building one needs all seven values.
 */
package app.quiz

import com.example.mariamolina.data.model.Dificultad
import com.example.mariamolina.data.model.QuizQuestion

data class QuizUiState(
    val isLoading: Boolean,
    val questions: List<QuizQuestion>,
    val errorMessage: String?,
    val puntuacion: Int,
    val aciertos: Int,
    val indicePreguntaActual: Int,
    val dificultadSeleccionada: Dificultad
)
