/*
 * Packs several no-argument UI actions into one class: kind picks the branch, and first and second
 * are cast to whatever that branch needs, so a kind paired with the wrong objects throws
 * ClassCastException. Branches send to a channel, invoke callbacks, navigate, launch coroutines in
 * a view model's scope, or replace a view model's uiState through compareAndSet retry loops.
 */
package navigation

import kotlinx.coroutines.launch
import app.async.SuspendAction
import kotlinx.coroutines.CoroutineScope

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import app.poi.detail.NavRouteHandler

import com.example.mariamolina.data.model.Dificultad
import com.example.mariamolina.data.model.PuntoInteres
import com.example.mariamolina.data.model.SubPuntoInteres

import kotlinx.coroutines.channels.Channel
import app.flowutil.GameSuspendLambda

import app.quiz.AddQuestionUiState
import app.quiz.MessageUiState
import app.quiz.OnboardingViewModel
import app.quiz.AddQuestionViewModel
import app.quiz.TeacherGameViewModel

// No-argument lambda whose body is selected by [kind].
class ActionLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : () -> Any? {
    override operator fun invoke(): Any? = when (kind) {
        // trySend does not suspend; its ChannelResult becomes the return value, while every other
        // branch returns Unit.
        0 -> (first as Channel<Any?>).trySend(second)

        12 -> run {
            (first as Function1<SubPuntoInteres, Unit>).invoke(second as SubPuntoInteres)
            Unit
        }

        16 -> run {
            val navController = first as NavHostController
            // The route comes from the NavigateArgs, and the options come from a NavRouteHandler
            // built on the same controller.
            navController.navigate((second as NavigateArgs).route, NavRouteHandler(navController, 1))
            Unit
        }

        // The route embeds the point's id, so id 7 gives "map?destinoId=7".
        17 -> run {
            (first as NavHostController).navigate(
                "map?destinoId=" + (second as PuntoInteres).id,
                NavOptionsLambda(8)
            )
            Unit
        }

        18 -> run {
            val viewModel = first as OnboardingViewModel
            val id = (second as PuntoInteres).id
            viewModel.viewModelScope.launch(
                block = SuspendAction(viewModel, id, null, 1) as suspend CoroutineScope.() -> Unit
            )
            Unit
        }

        19 -> run {
            val viewModel = first as AddQuestionViewModel
            val dificultad = second as Dificultad
            val uiState = viewModel.uiState
            // Rereads the value and retries until compareAndSet succeeds, so a concurrent change
            // between the read and the write is not overwritten.
            do {
                val current = uiState.value
            } while (!uiState.compareAndSet(
                    current,
                    (current as AddQuestionUiState).copy(difficulty = dificultad)
                )
            )
            Unit
        }

        20 -> run {
            val viewModel = first as TeacherGameViewModel
            val onDone = second as () -> Unit
            // All four jobs are cancelled before the session is cleared and the state reset, so
            // none keeps running against the cleared session.
            viewModel.pinJob?.cancel(null)
            viewModel.timeJob?.cancel(null)
            viewModel.questionJob?.cancel(null)
            viewModel.answerJob?.cancel(null)
            viewModel.activeGameSession.clear()
            val uiState = viewModel.uiState
            do {
                val current = uiState.value
            } while (!uiState.compareAndSet(current, MessageUiState()))
            // Runs only after uiState has been replaced with a fresh MessageUiState.
            onDone()
            Unit
        }

        21 -> run {
            val viewModel = first as TeacherGameViewModel
            val dificultad = second as Dificultad
            val uiState = viewModel.uiState
            // The pin is read once before the update, and the game coroutine is launched only when
            // it is not null.
            val pendingId = (uiState.value as MessageUiState).pin
            do {
                val current = uiState.value
            } while (!uiState.compareAndSet(
                    current,
                    (current as MessageUiState).copy(dificultad = dificultad)
                )
            )
            if (pendingId != null) {
                viewModel.viewModelScope.launch(
                    block = { GameSuspendLambda(viewModel, pendingId, dificultad, 4).invoke(this) }
                )
            }
            Unit
        }

        22 -> run {
            val before = first as () -> Unit
            val after = second as () -> Unit
            // Runs before first, then after.
            before()
            after()
            Unit
        }

        else -> run {
            (first as Function1<PuntoInteres, Unit>).invoke(second as PuntoInteres)
            Unit
        }
    }
}
