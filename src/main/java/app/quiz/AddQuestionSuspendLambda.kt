package app.quiz

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update

/**
 * Descarga os modelos de tradución e reflicte o resultado no estado da pantalla.
 */
internal suspend fun AddQuestionViewModel.downloadTranslationModels() {

    // Any earlier error is cleared first, so a stale message does not outlive a retry.
    uiState.update { it.copy(isDownloadingModels = true, errorMessage = null) }
    val result = translatorService.downloadLanguages()
    // Both branches reset isDownloadingModels, so the flag never stays set after the call.
    if (result.isSuccess) {
        uiState.update {
            it.copy(
                isDownloadingModels = false,
                modelsDownloaded = true,
                successMessage = "Modelos de traducci\u00f3n descargados correctamente"
            )
        }
    } else {
        val exception = result.exceptionOrNull()
        uiState.update {
            it.copy(
                isDownloadingModels = false,
                errorMessage = "Error al descargar modelos: ${exception?.message}"
            )
        }
    }
}

/**
 * Carga o usuario actual e garda o seu alcume no estado.
 */
internal suspend fun ProfileViewModel.loadUser() {
    try {
        val usuario = repository.fetchUser()
        // isLoading is cleared on both paths. On failure, the nickname keeps its previous value.
        uiState.value = uiState.value.copy(isLoading = false, nickname = usuario.nickname)
    } catch (exception: Exception) {
        uiState.value = uiState.value.copy(isLoading = false, error = exception.message)
    }
}

/**
 * Activa o estado tras unha breve espera.
 */
internal suspend fun enableAfterDelay(state: MutableState<Boolean>) {
    delay(500L)
    state.value = true
}

/** QuizEditorActions 2: the translation-model download as the body of a coroutine. */
class AddQuestionSuspendLambda(private val viewModel: AddQuestionViewModel, continuation: Continuation<*>?, kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.downloadTranslationModels()
}
