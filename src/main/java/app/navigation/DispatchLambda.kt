/*
 * Routes a single Function1 call to one of several behaviours chosen by classId. Each behaviour
 * uses capture as its context object and arg as its input. The behaviours return a panorama view,
 * build or describe serial descriptors, update quiz view-model state atomically, score a student's
 * answer, create a disposable, or emit a lazy message list. capture and classId are fixed at
 * construction, so a pairing that does not match fails with a ClassCastException on the first
 * invoke. Any classId that is not listed falls through to the message-list branch.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.navigation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.viewModelScope
import kotlinx.serialization.descriptors.buildSerialDescriptor
import app.composables.ItemContentLambda
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import app.effects.ViewModelDisposable
import app.quiz.AddQuestionUiState
import app.quiz.StudentGameViewModel
import app.quiz.MessageUiState
import app.quiz.AddQuestionViewModel
import app.quiz.StudentGameUiState
import app.quiz.QuizGameViewModel
import app.quiz.submitAnswer
import app.poi.detail.ListIndexLambda
import app.poi.detail.NavGraphLambda
import serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import app.ui.UiDefaults
import com.example.mariamolina.data.model.OpcionRespuesta
import com.example.mariamolina.ui.screens.panorama.Panorama360GLSurfaceView
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4

class DispatchLambda(
    @JvmField val capture: Any,
    @JvmField val classId: Int
) : Function1<Any?, Any?> {

    /**
     * arg is cast separately in each branch, so its runtime type must match what the chosen
     * classId expects.
     */
    override operator fun invoke(arg: Any?): Any? {
        when (classId) {
            0-> {
                // Ignores arg and returns the captured view itself.
                return capture as Panorama360GLSurfaceView

            }
            11-> {
                val serializer = capture as PolymorphicSerializer<*>
                val builder = arg as ClassSerialDescriptorBuilder
                // Describes a polymorphic value as two elements: a String discriminator named
                // type, then a contextual descriptor whose serial name embeds the base class's
                // simple name, for example kotlinx.serialization.Polymorphic<Shape>.
                builder.element("type", String.serializer().descriptor)
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                        SerialKind.CONTEXTUAL, *emptyArray<SerialDescriptor>(), builder = NavGraphLambda(13) as ClassSerialDescriptorBuilder.() -> Unit
                    )
                )
                // Annotations are taken from the serializer, so the built descriptor reports them
                // too.
                builder.annotations = serializer.annotations
                return Unit

            }
            13-> {
                val holder = capture as SerialDescriptor
                val index = arg as Int
                // Renders one element as name, colon, serial name, for example id: kotlin.Int; the
                // descriptor itself decides what happens with an index outside its elements.
                return holder.getElementName(index) + ": " + holder.getElementDescriptor(index).serialName

            }
            15-> {
                val holder = capture as SerialDescriptor
                val index = arg as Int
                // Same formatting as case 13.
                return holder.getElementName(index) + ": " + holder.getElementDescriptor(index).serialName

            }
            18-> {
                val quizViewModel = capture as AddQuestionViewModel
                val text = arg as String
                val uiState = quizViewModel.uiState
                // Retry until the new text is stored without losing a concurrent update
                while (true) {
                    val value = uiState.value
                    // text is passed as copy's first parameter, and every other field is kept from
                    // the value read in this pass.
                    if (uiState.compareAndSet(value, (value as AddQuestionUiState).copy(text))) break
                }
                return Unit

            }
            19-> {
                // Returns a ViewModelDisposable wrapping the quiz view model, built with 1 as its
                // second argument.
                return ViewModelDisposable(capture as QuizGameViewModel, 1)

            }
            20-> {
                val gameViewModel = capture as StudentGameViewModel
                val index = arg as Int
                val timeLimit = gameViewModel.timeLimitMillis
                val uiState = gameViewModel.uiState
                val value = uiState.value as StudentGameUiState
                // Once answerSent is set, later calls change nothing; an index with no option,
                // where getOrNull yields null, also does nothing.
                if (!value.answerSent) {
                    val option = value.shuffledOptions.getOrNull(index) as OpcionRespuesta?
                    if (option != null) {
                        // Example: timeLimit 20000 ms and elapsed 5000 give remaining 15000, ratio
                        // 0.75 and 750 points; elapsed 19500 gives 25, which is raised to 100; a
                        // timeLimit of 0 or less gives a flat 1000.
                        val elapsed = System.currentTimeMillis() - gameViewModel.questionStartTime
                        // Clamping stops a late answer from producing a negative remaining time.
                        val remaining = (timeLimit - elapsed).coerceAtLeast(0L)
                        val esCorrecta = option.esCorrecta
                        // A correct answer earns up to 1000 points by the time left, never less than 100
                        val points = if (!esCorrecta) 0
                            else if (timeLimit <= 0L) 1000
                            else (1000 * (remaining.toFloat() / timeLimit).coerceIn(0.0f, 1.0f)).toInt().coerceAtLeast(100)
                        // Retries the compare-and-set until the answer fields are applied to the
                        // latest state, so concurrent changes to other fields survive.
                        do {
                            val current = uiState.value
                        } while (!uiState.compareAndSet(
                                current,
                                (current as StudentGameUiState).copy(
                                    answerSent = true,
                                    correctAnswer = esCorrecta,
                                    pointsEarned = points,
                                    selectedOptionIndex = index
                                )
                            ))
                        // The coroutine receives value, the state read before the answer fields
                        // were set, together with index, correctness, elapsed time and points; it
                        // runs in viewModelScope, so it is cancelled when the view model is
                        // cleared.
                        gameViewModel.viewModelScope.launch(
                            block = { submitAnswer(gameViewModel, value, index, esCorrecta, elapsed, points) }
                        )
                    }
                }
                return Unit

            }
            else-> {
                // Fallback branch: reads the current message list from the state and emits one
                // lazy item per message. ListIndexLambda supplies the content type, and a
                // composable lambda instance renders each item.
                val state = capture as State<*>
                val scope = arg as LazyListScope
                val defaults = UiDefaults.items
                val messages = (state.value as MessageUiState).messages
                scope.items(
                    messages.size, null, ListIndexLambda(messages, 2),
                    composableLambdaInstance(802480018, true, ItemContentLambda(messages, 13))
                        as @Composable LazyItemScope.(Int) -> Unit
                )
                return Unit

            }
        }
        return Unit
    }
}
