package app.quiz

import com.example.mariamolina.data.model.Dificultad

/**
 * The defaults give three empty options with the first one marked correct by index.
 */
data class AddQuestionUiState(
    val pregunta: String = "",
    val opciones: List<String> = listOf("", "", ""),
    val opcionCorrectaIndex: Int = 0,
    val dificultad: Dificultad = Dificultad.FACIL,
    val isLoading: Boolean = false,
    val isTranslating: Boolean = false,
    val isDownloadingModels: Boolean = false,
    val modelsDownloaded: Boolean = false,
    val error: String? = null,
    val successMessage: String? = null,
    val translationProgress: String = ""
)
