/*
 * Holds the add-question screen state as an immutable value that is replaced through copy. The
 * companion copy builds a new state from an existing one, taking each field either from it or from
 * the matching argument according to a bit mask.
 */
package app.quiz

import com.example.mariamolina.data.model.Dificultad

/**
 * Defaults: empty question, three blank options, first option correct, difficulty FACIL and no
 * messages.
 */
data class AddQuestionUiState(
    @JvmField val question: String = "",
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
) {
    companion object {
        /** copy() in the form Java callers use: each argument whose bit is set in mask keeps its current value. */
        @JvmStatic
        fun copy(
            s: AddQuestionUiState, question: String?, options: List<String>?, correctOptionIndex: Int, difficulty: Dificultad?,
            isLoading: Boolean, isTranslating: Boolean, isDownloadingModels: Boolean, modelsDownloaded: Boolean,
            errorMessage: String?, successMessage: String?, translationProgress: String?, mask: Int
        ): AddQuestionUiState {
            // Bit n matches the nth constructor field: mask 5 (binary 101) keeps question and
            // correctOptionIndex and takes the rest from the arguments.
            fun keep(index: Int) = mask and (1 shl index) != 0
            // Where a bit is clear, null for question, options, difficulty or translationProgress
            // throws at !!.
            return AddQuestionUiState(
                if (keep(0)) s.question else question!!,
                if (keep(1)) s.options else options!!,
                if (keep(2)) s.correctOptionIndex else correctOptionIndex,
                if (keep(3)) s.difficulty else difficulty!!,
                if (keep(4)) s.isLoading else isLoading,
                if (keep(5)) s.isTranslating else isTranslating,
                if (keep(6)) s.isDownloadingModels else isDownloadingModels,
                if (keep(7)) s.modelsDownloaded else modelsDownloaded,
                if (keep(8)) s.errorMessage else errorMessage,
                if (keep(9)) s.successMessage else successMessage,
                if (keep(10)) s.translationProgress else translationProgress!!
            )
        }
    }
}
