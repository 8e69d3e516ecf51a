/*
 * Packs the bodies of several coroutines into one suspend function object. The constructors store
 * up to three untyped arguments and a case number. invoke switches on that number, casts the
 * arguments to the types that case expects, and runs it. Cases 1 to 4 drive the student and
 * teacher view models through their uiState, repository and job fields. Cases 0, 5 and 6 adapt
 * channel sends and flow collection, and the default case sets a Compose state flag. Only case 5
 * uses the scope passed to invoke.
 */
package app.flowutil

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.quiz.GameCoroutine
import app.quiz.GameStateLambda
import app.quiz.GameMode
import com.example.mariamolina.data.model.Dificultad
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Suspend block shared by several coroutines; [caseId] selects which one runs
 * and how [arg1], [arg2] and [arg3] are read.
 */
@OptIn(InternalCoroutinesApi::class)
class GameSuspendLambda(
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    caseId: Int,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Chooses the branch in invoke, and is fixed once set in init.
     */
    private val caseId: Int

    init {
        this.caseId = caseId
    }

    /**
     * Leaves arg1 null; cases 2, 3 and 5 read only arg2 and arg3.
     */
    constructor(arg2: Any?, arg3: Any?, caseId: Int) : this(null, arg2, arg3, caseId)

    /**
     * Puts the element in arg2 and the channel in arg3, which matches how case 0 casts them.
     */
    constructor(channel: SendChannel<Any?>, element: Any?) : this(null, element, channel, 0)

    /**
     * Maps value to arg1, transformFlow to arg2 and collector to arg3, the slots case 6 reads.
     */
    constructor(transformFlow: suspend FlowCollector<Any?>.(Any?) -> Unit, collector: FlowCollector<Any?>, value: Any?) :
        this(value, transformFlow, collector, 6)

    /**
     * Each branch casts its slots without checking, so arguments of the wrong type throw
     * ClassCastException. Case 0 returns a ChannelResult; the others return Unit.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (caseId) {
            0 -> {
                val channel = arg3 as SendChannel<Any?>
                // A send that returns gives success; any thrown exception becomes a closed result
                // carrying that exception as its cause.
                val result = runCatching { channel.send(arg2) }
                if (result.isSuccess) {
                    ChannelResult.success(Unit)
                } else {
                    ChannelResult.closed<Unit>(result.exceptionOrNull())
                }
            }
            1 -> {
                val vm = arg1 as app.quiz.StudentGameViewModel
                val s1 = arg2 as String
                val s2 = arg3 as String
                // Sets loading and clears any old error before the join, so the UI shows progress
                // while joinGame runs.
                vm.uiState.update { q -> q.copy(isLoading = true, error = null) }
                val result = vm.repository.joinGame(s1, s2)
                result
                    .onSuccess {
                        // The session is saved only on success, with s1 as the pin, s2 as the
                        // nickname and STUDENT as the mode; totalScore restarts at 0.
                        vm.activeGameSession.save(
                            pin = s1,
                            modo = GameMode.STUDENT,
                            nickname = s2,
                        )
                        vm.uiState.update { q ->
                            q.copy(isLoading = false, pin = s1, nickname = s2, totalScore = 0)
                        }
                    }
                    .onFailure { ex ->
                        vm.uiState.update { q ->
                            q.copy(
                                isLoading = false,
                                error = ex.message ?: "Error al unirse",
                            )
                        }
                    }
                Unit
            }
            2 -> {
                val vm = arg2 as app.quiz.StudentGameViewModel
                val s = arg3 as String
                try {
                    // If the question load fails, only the error is set, and the four jobs below
                    // are still launched.
                    vm.pendingQuestions = vm.repository.getQuestions(s)
                } catch (ex: Exception) {
                    vm.uiState.update { q ->
                        q.copy(error = "Error cargando preguntas: " + ex.message)
                    }
                }
                // Cancelling each stored job before replacing it keeps at most one coroutine per
                // field after this case runs.
                vm.questionJob?.cancel(null)
                vm.questionJob = vm.viewModelScope.launch(
                    block = GameStateLambda(vm, s, 2),
                )
                vm.answerJob?.cancel(null)
                vm.answerJob = vm.viewModelScope.launch(
                    block = GameStateLambda(vm, s, 4),
                )
                vm.timerJob?.cancel(null)
                vm.timerJob = vm.viewModelScope.launch(
                    block = GameStateLambda(vm, s, 1),
                )
                vm.pinJob?.cancel(null)
                vm.pinJob = vm.viewModelScope.launch(
                    block = GameStateLambda(vm, s, 3),
                )
                Unit
            }
            3 -> {
                val vm = arg2 as app.quiz.TeacherGameViewModel
                val s = arg3 as String
                vm.uiState.update { q -> q.copy(isLoading = true, error = null) }
                try {
                    // A missing game throws into the same catch as repository failures.
                    val partida = vm.repository.observeGame(s).firstOrNull()
                    if (partida == null) {
                        throw kotlin.Exception("La partida no existe")
                    }
                    val preguntas = vm.repository.getQuestions(s)
                    // A stored name that matches no Dificultad constant makes valueOf throw, so
                    // FACIL is used instead.
                    val dif = try {
                        Dificultad.valueOf(partida.dificultad)
                    } catch (ex: Exception) {
                        Dificultad.FACIL
                    }
                    vm.uiState.update { q ->
                        q.copy(
                            isLoading = false,
                            pin = s,
                            dificultad = dif,
                            tiempoPorPregunta = partida.tiempoPorPregunta,
                            questions = preguntas,
                        )
                    }
                    // The pin and time jobs start only after uiState holds the loaded game.
                    vm.startPinJob(s)
                    vm.startTimeJob(s)
                } catch (ex: Exception) {
                    // On any failure the session is cleared and loading ends with no error message
                    // before GameCoroutine case 0 is launched.
                    vm.activeGameSession.clear()
                    vm.uiState.update { q -> q.copy(isLoading = false, error = null) }
                    vm.viewModelScope.launch(block = GameCoroutine(0, vm))
                }
                Unit
            }
            4 -> {
                val vm = arg1 as app.quiz.TeacherGameViewModel
                val s = arg2 as String
                val dif = arg3 as Dificultad
                try {
                    vm.uiState.update { q -> q.copy(isLoading = true) }
                    // Requests 10 questions for the chosen difficulty; on failure the previous
                    // questions stay and only the error is set.
                    val preguntas = vm.repository.getQuestionsByDifficulty(s, dif, 10)
                    vm.uiState.update { q ->
                        q.copy(isLoading = false, questions = preguntas)
                    }
                } catch (ex: Exception) {
                    vm.uiState.update { q ->
                        q.copy(isLoading = false, error = "Error al cambiar dificultad: " + ex.message)
                    }
                }
                Unit
            }
            5 -> {
                val flow = arg3 as ChannelFlow<Any?>
                val collector = arg2 as FlowCollector<Any?>
                // produceImpl starts the flow's producer in the passed scope, and emitAll forwards
                // every element from the channel to the collector.
                val channel = flow.produceImpl(scope)
                collector.emitAll(channel)
                Unit
            }
            6 -> {
                val transformFlow = arg2 as suspend FlowCollector<Any?>.(Any?) -> Unit
                val collector = arg3 as FlowCollector<Any?>
                // Calls the transform with the collector as receiver and arg1 as the value.
                transformFlow(collector, arg1)
                Unit
            }
            else -> {
                val started = arg3 as MutableState<Boolean>
                // If either arg1 or arg2 is non-null, the flag turns true after 100 ms. If both
                // are null, started is left unchanged.
                if (arg1 != null || arg2 != null) {
                    delay(100L)
                    started.value = true
                }
                Unit
            }
        }
    }
}
