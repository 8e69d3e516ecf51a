package app.quiz

import androidx.lifecycle.ViewModel
import com.example.mariamolina.data.model.Dificultad
import com.google.firebase.firestore.FirebaseFirestore
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.await
import translation.TranslationManager
import javax.inject.Inject

@HiltViewModel
class AddQuestionViewModel @Inject constructor(
    internal val translatorService: TranslationManager,
    internal val firestore: FirebaseFirestore ) : ViewModel() {

    /**
     * Estado de la interfaz de usuario.
     */
    private val _uiState = MutableStateFlow(AddQuestionUiState())
    @JvmField val uiState = _uiState

    /**
     * True only when all three of en, fr and de are already downloaded.
     */
    init {
        // Check if models are already downloaded when the screen starts
        _uiState.update { it.copy(
            modelsDownloaded = translatorService.downloadedLanguages.containsAll(
                listOf("en", "fr", "de"))
        ) }
    }

    /**
     * Limpia los mensajes del estado de la interfaz de usuario.
     */
    fun resetState() {
        _uiState.update { it.copy(errorMessage = null, successMessage = null) }
    }


    /**
     * Libera recursos cuando el ViewModel es destruido.
     */
    override fun onCleared() {
        super.onCleared()
        // Release all translator resources
        translatorService.translators.values.forEach { it.close() }
        // Each translator is closed first, and the map is emptied afterwards so no closed
        // translator can be reused.
        translatorService.translators.clear()
    }
    companion object {
        /**
         * Returns the next free ID for a level; for level X with IDs q_x_2 and q_x_5, it returns
         * q_x_6. Gaps are not reused.
         */
        suspend fun nextQuizId(quizVm: AddQuestionViewModel, dificultad: Dificultad): String {
            // Prefijo requerido, en minúsculas
            val levelPref = dificultad.name.lowercase()
            val prefix = "q_${levelPref}_"

            // Traemos todos los quizzes de esa dificultad
            val docs = quizVm.firestore.collection("quizzes2")
                .whereEqualTo("dificultad", dificultad.name)
                .get()
                .await()
                .documents

            // Extraemos los números finales de los IDs que sí tienen ese prefijo
            val usedNumbers = docs
                .mapNotNull { doc ->
                    val id = doc.id
                    // IDs without the prefix, or with a non-numeric suffix, are skipped.
                    if (id.startsWith(prefix)) {
                        // Quita el prefijo y intenta convertir a Int
                        id.removePrefix(prefix).toIntOrNull()
                    } else null
                }

            // Calculamos el siguiente número
            val next = if (usedNumbers.isEmpty()) 1 else (usedNumbers.max() + 1)

            return "$prefix$next"
        }
    }
}
