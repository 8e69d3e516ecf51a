package androidx.compose.animation.core

import app.async.CoroutineLauncher
import app.async.SuspendAction

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.SelectionManager_androidKt
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NextFrameEndCallbackQueue
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.retain.RetainKt
import androidx.compose.runtime.retain.RetainedValueHolder
import androidx.compose.runtime.retain.RetainedValuesStore
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.lifecycle.o0_2
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.DialogHostKt
import androidx.navigation.compose.DialogNavigator

import app.poi.detail.NavRouteHandler

import com.example.mariamolina.data.model.Dificultad
import com.example.mariamolina.data.model.PuntoInteres
import com.example.mariamolina.data.model.SubPuntoInteres

import app.flowutil.FlowGroup
import app.flowutil.GameSuspendLambda

import app.quiz.AddQuestionUiState
import app.quiz.MessageUiState
import app.quiz.OnboardingViewModel
import app.quiz.QuizViewModel
import app.quiz.QuizViewModel2

import enums.EnumHolder

import callback.CallbackKey
import callback.CallbackRegistry

import namelist.StringList

import listener.CompositionListener

import navigation.NavigateArgs
import navigation.NavOptionsLambda

// No-argument lambda whose body is selected by [kind].
class b_2(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : () -> Any? {
    /**
     * Every kind outside 0..22 falls through to the last branch. Each cast throws
     * ClassCastException if first and second do not match what that kind expects.
     */
    override operator fun invoke(): Any? = when (kind) {
        0 -> AnimateAsStateKt.a(first as FlowGroup, second)

        1 -> LazyStaggeredGridItemProviderKt.a(first as State<Boolean>, second as LazyStaggeredGridState)

        2 -> TextFieldSelectionState.f(first as TextFieldSelectionState, second as Handle)

        3 -> SelectionManager_androidKt.f(first as SelectionManager, second as MutableState<Any?>)

        4 -> TextFieldSelectionManager_androidKt.k(first as TextFieldSelectionManager, second as MutableState<Any?>)

        5 -> ComposerImpl.f(first as ComposerImpl, second as MovableContentStateReference)

        6 -> NextFrameEndCallbackQueue.a(first as NextFrameEndCallbackQueue, second as () -> Unit)

        7 -> Recomposer.e(first as CompositionListener, second as ControlledComposition)

        8 -> RetainKt.a(first as RetainedValueHolder<Any?>, second as RetainedValuesStore)

        9 -> CompositionErrorContextImpl.b(first as CompositionErrorContextImpl, second)

        10 -> NavController.NavControllerNavigatorState.a(
            first as NavController.NavControllerNavigatorState,
            second as NavBackStackEntry
        )

        11 -> DialogHostKt.d(first as DialogNavigator, second as NavBackStackEntry)

        // The branches that wrap a call in run discard the callee's result and always return Unit.
        12 -> run {
            (first as Function1<SubPuntoInteres, Unit>).invoke(second as SubPuntoInteres)
            Unit
        }

        13 -> run {
            (first as CallbackRegistry).action = second as () -> Unit
            Unit
        }

        14 -> run {
            (first as CallbackKey).handler = second as Function2<Any?, Any?, Unit>
            Unit
        }

        15 -> run {
            // Builds one StringList sized to the holder's value count and adds each entry name in
            // iteration order. An empty holder yields an empty list.
            val holder = first as EnumHolder
            val name = second as String
            val values = holder.values
            val fqName = StringList(name, values.size)
            for (entry in values) {
                fqName.addName(entry.name)
            }
            fqName
        }

        16 -> run {
            val navController = first as NavHostController
            // The same controller is handed to NavRouteHandler along with the route.
            navController.navigate((second as NavigateArgs).route, NavRouteHandler(navController, 1))
            Unit
        }

        17 -> run {
            (first as NavHostController).navigate(
                androidx.compose.foundation.lazy.layout.k_2.B("map?destinoId=", (second as PuntoInteres).id),
                NavOptionsLambda(8)
            )
            Unit
        }

        18 -> run {
            val viewModel = first as OnboardingViewModel
            val id = (second as PuntoInteres).id
            CoroutineLauncher.launch(
                o0_2.g(viewModel),
                block = SuspendAction(viewModel, id, null, 1)
            )
            Unit
        }

        19 -> run {
            val viewModel = first as QuizViewModel
            val dificultad = second as Dificultad
            val uiState = viewModel.uiState
            // Compare-and-set retry loop: if another writer changes uiState between the read and
            // the set, it rereads and reapplies the copy. The cast throws unless the current state
            // is an AddQuestionUiState.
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
            val viewModel = first as QuizViewModel2
            val onDone = second as () -> Unit
            // The four jobs are cancelled and the session is reset before the state is replaced,
            // so onDone runs only after all of that is done.
            viewModel.pinJob?.cancel(null)
            viewModel.timeJob?.cancel(null)
            viewModel.questionJob?.cancel(null)
            viewModel.answerJob?.cancel(null)
            viewModel.activeGameSession.reset()
            val uiState = viewModel.uiState
            do {
                val current = uiState.value
            } while (!uiState.compareAndSet(current, MessageUiState()))
            onDone()
            Unit
        }

        21 -> run {
            val viewModel = first as QuizViewModel2
            val dificultad = second as Dificultad
            val uiState = viewModel.uiState
            // pendingId is read before the update, and the launch below depends on it. The cast
            // throws unless the state is a MessageUiState.
            val pendingId = (uiState.value as MessageUiState).pendingId
            do {
                val current = uiState.value
            } while (!uiState.compareAndSet(
                    current,
                    (current as MessageUiState).copy(difficulty = dificultad)
                )
            )
            // The game coroutine starts only when an id was pending. Otherwise only the difficulty
            // changes.
            if (pendingId != null) {
                CoroutineLauncher.launch(
                    o0_2.g(viewModel),
                    block = GameSuspendLambda(viewModel, pendingId, dificultad, null, 4)
                )
            }
            Unit
        }

        22 -> run {
            val before = first as () -> Unit
            val after = second as () -> Unit
            // before always runs first. after runs only if before returns without throwing.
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
