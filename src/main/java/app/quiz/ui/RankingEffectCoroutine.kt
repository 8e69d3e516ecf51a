/*
 * Holds the bodies of eight launched effects, chosen by an integer case, with three untyped
 * arguments whose meaning depends on that case. Each branch casts its arguments before use. Most
 * branches read a state snapshot once and act only when a condition holds: they navigate, submit a
 * pin, reset loading state or launch work in a view model's scope. Passing the wrong types for a
 * case throws ClassCastException at the cast.
 */
package app.quiz.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.flowutil.GameSuspendLambda
import app.quiz.StudentGameViewModel
import app.quiz.KidsSessionUiState
import app.quiz.KidsSessionViewModel
import app.quiz.TeacherGameViewModel
import app.quiz.GameCoroutine
import app.quiz.MessageUiState
import app.quiz.StudentGameSuspendLambda
import app.quiz.StudentGameUiState
import app.quiz.QuizGameViewModel
import com.example.mariamolina.data.model.Dificultad
import com.example.mariamolina.data.model.GamePhase
import com.example.mariamolina.data.model.PuntoInteres
import com.example.mariamolina.data.model.SubPuntoInteres
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Bodies of the screens' launched effects, selected by [caseIndex]. */
internal class RankingEffectCoroutine(
    private val caseIndex: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) {
    /**
     * The type arguments of generic casts are not checked at runtime, so a mismatched lambda or
     * State type fails only where its value is used.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        when (caseIndex) {
            0 -> {
                if ((third as State<StudentGameUiState>).value.joinSuccess) {
                    (second as (String) -> Unit).invoke((first as MutableState<String>).value)
                }
            }
            1 -> {
                val navigateTo = (third as State<KidsSessionUiState>).value.shouldNavigateTo
                if (navigateTo != null) {
                    val vm = first as KidsSessionViewModel
                    (second as ((String) -> Unit)?)?.invoke(navigateTo)
                    // Only isChecking is cleared and shouldNavigateTo stays set, so running this
                    // case again with the same state navigates again.
                    vm.uiState.update { it.copy(isChecking = false) }
                }
            }
            2 -> {
                if ((third as State<StudentGameUiState>).value.pin.isEmpty()) {
                    (second as StudentGameViewModel).submitPin(first as String)
                }
            }
            3 -> {
                if ((second as List<*>).isEmpty()) {
                    val vm = third as QuizGameViewModel
                    val dificultad = first as Dificultad
                    // The state is reset to loading, with no questions and the chosen difficulty,
                    // before the load launches, so no stale questions or error show meanwhile.
                    vm.uiState.value = vm.uiState.value.copy(
                        isLoading = true,
                        questions = emptyList(),
                        errorMessage = null,
                        dificultadSeleccionada = dificultad,
                    )
                    vm.viewModelScope.launch(block = StudentGameSuspendLambda(vm, dificultad))
                }
            }
            4 -> {
                val state = third as State<StudentGameUiState>
                // The total passed is the ranking size but at least 1. An empty ranking passes 1,
                // so it is never 0.
                if (state.value.gameFinished) {
                    (second as (String, Int, Int, Int) -> Unit).invoke(
                        first as String,
                        state.value.myPosition,
                        state.value.ranking.size.coerceAtLeast(1),
                        state.value.totalScore,
                    )
                }
            }
            5 -> {
                if ((third as State<StudentGameUiState>).value.gamePhase == GamePhase.SHOWING_QUESTION) {
                    (second as (String) -> Unit).invoke(first as String)
                }
            }
            6 -> {
                val vm = first as TeacherGameViewModel
                val state = third as State<MessageUiState>
                // This acts only when no pin exists and nothing is loading. With a pin it launches
                // GameSuspendLambda with that pin and 3, otherwise GameCoroutine with 0.
                if (state.value.pin == null && !state.value.isLoading) {
                    val pin = second as String?
                    if (pin != null) {
                        vm.viewModelScope.launch { GameSuspendLambda(vm, pin, 3).invoke(this) }
                    } else {
                        vm.viewModelScope.launch(block = GameCoroutine(0, vm))
                    }
                }
            }
            else -> {
                // The flag is set when either selection is non-null and is never reset to false
                // here.
                if ((first as MutableState<PuntoInteres?>).value != null ||
                    (second as MutableState<SubPuntoInteres?>).value != null
                ) {
                    (third as MutableState<Boolean>).value = true
                }
            }
        }
    }
}
