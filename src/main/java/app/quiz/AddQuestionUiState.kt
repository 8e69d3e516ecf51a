package app.quiz

import com.example.mariamolina.data.model.Dificultad

/**
 * The defaults give three empty options with the first one marked correct by index.
 */
data class AddQuestionUiState(
    val question: String = "",
    @JvmField val options: List<String> = listOf("", "", ""),
    @JvmField val correctOptionIndex: Int = 0,
    val difficulty: Dificultad = Dificultad.FACIL,
    val isLoading: Boolean = false,
    val isTranslating: Boolean = false,
    val isDownloadingModels: Boolean = false,
    val modelsDownloaded: Boolean = false,
    val errorMessage: String? = null,
    val successMessage: String? = null,
    val translationProgress: String = ""
)
