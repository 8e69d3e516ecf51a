package app.effects

import androidx.compose.runtime.DisposableEffectResult
import app.quiz.QuizGameViewModel
import kotlinx.coroutines.flow.update

/** What the solo quiz's effect leaves behind (DispatchLambda 19): kind 1 clears the questions and progress, so the next quiz loads afresh. */
class ViewModelDisposable(private val viewModel: QuizGameViewModel, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        if (kind == 1) viewModel.uiState.update { it.copy(questions = emptyList(), indicePreguntaActual = 0, puntuacion = 0, aciertos = 0) }
    }
}
