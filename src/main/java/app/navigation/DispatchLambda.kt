package app.navigation

import androidx.compose.foundation.content.ReceiveContentNode
import androidx.compose.foundation.contextmenu.ContextMenuGesturesKt
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.SnapshotKt
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.PlatformFontVariationSettings_androidKt
import androidx.compose.ui.unit.Density
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraphNavigator
import app.async.CoroutineLauncher
import app.async.LaunchContinuation
import app.builders.DescriptorBuilders
import app.composables.ItemContentLambda
import app.coroutines.Builders
import app.descriptors.Descriptor
import app.descriptors.DescriptorKind
import app.descriptors.NavArgumentBuilderScope
import app.descriptors.StringListHolder
import app.effects.ViewModelDisposable
import app.quiz.AddQuestionUiState
import app.quiz.GameViewModel
import app.quiz.MessageUiState
import app.quiz.QuizViewModel
import app.quiz.StudentGameUiState
import app.quiz.StudentGameViewModel
import app.quiz.SubmitAnswerLambda
import app.poi.detail.ListIndexLambda
import app.poi.detail.NavGraphLambda
import serialization.PolymorphicSerializer
import app.serializers.AnnotatedSerializer
import app.serializers.ArrayListFromMap
import app.serializers.StringTypeSerializer
import app.serializers.TripleHolder
import app.ui.UiDefaults
import coil.disk.DiskLruCache
import com.example.mariamolina.data.model.OpcionRespuesta
import com.example.mariamolina.ui.screens.panorama.Panorama360GLSurfaceView
import java.io.IOException
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4
import kotlin.reflect.KTypeProjection
import kotlin.ranges.RangesKt
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.TypeReference

/**
 * Runs one of several unrelated actions picked by classId. capture must have the type its branch
 * casts to, or a ClassCastException is thrown.
 */
class DispatchLambda(
    @JvmField val capture: Any,
    @JvmField val classId: Int
) : Function1<Any?, Any?> {

    /**
     * Always selects branch 10; only the launcher is kept as capture.
     */
    constructor(launcher: CoroutineLauncher, continuation: LaunchContinuation) : this(launcher, 10)

    override operator fun invoke(arg: Any?): Any? {
        when (classId) {
            0-> {
                // Returns the captured view and ignores arg.
                return capture as Panorama360GLSurfaceView

            }
            1-> {
                return ContextMenuGesturesKt.a(capture as ContextMenuState, arg as Offset?)

            }
            2-> {
                return LazyStaggeredGridIntervalContent.f(capture as StaggeredGridItemSpan, arg as Int?)

            }
            3-> {
                return LazyStaggeredGridState.c(capture as LazyStaggeredGridState, arg as Float?)

            }
            4-> {
                return BasicTextContextMenuProviderKt.c(capture as BasicTextContextMenuProvider, arg as DisposableEffectScope?)

            }
            5-> {
                return SnapshotKt.b(capture as Function1<*, Unit>, arg as SnapshotIdSet?)

            }
            6-> {
                return SnapshotStateObserver.c(capture as SnapshotStateObserver, arg)

            }
            7-> {
                return PlatformFontVariationSettings_androidKt.a(capture as Density, arg as FontVariation.Setting?)

            }
            8-> {
                return NavGraphNavigator.c(capture as Ref.ObjectRef<*>, arg as String?)

            }
            9-> {
                return DiskLruCache.a(capture as DiskLruCache, arg as IOException?)

            }
            // Ignores arg and releases the launcher with null.
            10-> {
                (capture as CoroutineLauncher).release(null)
                return Unit

            }
            11-> {
                val serializer = capture as PolymorphicSerializer<*>
                val builder = arg as NavArgumentBuilderScope
                // The fields are declared in this order, so "type" is element 0 and "value" is
                // element 1.
                NavArgumentBuilderScope.element(builder, "type", StringTypeSerializer.descriptor)
                // With base class Foo the serial name is "kotlinx.serialization.Polymorphic<Foo>".
                // A null simpleName gives "Polymorphic<null>".
                NavArgumentBuilderScope.element(
                    builder, "value",
                    DescriptorBuilders.buildDescriptor(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                        DescriptorKind.CONTEXTUAL, emptyArray<Descriptor>(), NavGraphLambda(13)
                    )
                )
                builder.annotations = serializer.annotations
                return Unit

            }
            12-> {
                return TypeReference.a(capture as TypeReference, arg as KTypeProjection?)

            }
            13-> {
                val holder = capture as StringListHolder
                // arg must be a non-null Int inside the element range, or the cast or the lookup
                // throws.
                val index = arg as Int
                // For element "id" of serial name "kotlin.Int" this returns "id: kotlin.Int".
                return holder.elementNames[index] + ": " + holder.elementDescriptors[index].serialName

            }
            14-> {
                val serializer = capture as AnnotatedSerializer
                val builder = arg as NavArgumentBuilderScope
                builder.annotations = serializer.annotations
                return Unit

            }
            15-> {
                val holder = capture as ArrayListFromMap
                val index = arg as Int
                // Same format as branch 13, but the descriptor comes from getElementDescriptor.
                return holder.elementNames[index] + ": " + holder.getElementDescriptor(index).serialName

            }
            16-> {
                val holder = capture as TripleHolder
                val builder = arg as NavArgumentBuilderScope
                // Declaration order fixes the indices at first=0, second=1, third=2.
                NavArgumentBuilderScope.element(builder, "first", holder.firstSerializer.descriptor)
                NavArgumentBuilderScope.element(builder, "second", holder.secondSerializer.descriptor)
                NavArgumentBuilderScope.element(builder, "third", holder.thirdSerializer.descriptor)
                return Unit

            }
            17-> {
                return ReceiveContentNode.a(capture as ReceiveContentNode, arg as DragAndDropEvent?)

            }
            18-> {
                val quizViewModel = capture as QuizViewModel
                val text = arg as String
                val uiState = quizViewModel.uiState
                // Retry until the new text is stored without losing a concurrent update
                while (true) {
                    val value = uiState.value
                    if (uiState.compareAndSet(value, (value as AddQuestionUiState).copy(text))) break
                }
                return Unit

            }
            19-> {
                // Builds a new disposable for the view model and ignores arg.
                return ViewModelDisposable(capture as StudentGameViewModel, 1)

            }
            20-> {
                val gameViewModel = capture as GameViewModel
                val index = arg as Int
                val timeLimit = gameViewModel.timeLimitMillis
                val uiState = gameViewModel.uiState
                val value = uiState.value as StudentGameUiState
                // An already answered question is ignored, so a second tap scores nothing.
                if (!value.answered) {
                    // An index outside the options gives null and the tap is dropped.
                    val option = value.options.getOrNull(index) as OpcionRespuesta?
                    if (option != null) {
                        val elapsed = System.currentTimeMillis() - gameViewModel.questionStartTime
                        val remaining = RangesKt.b(timeLimit - elapsed)
                        // With a 20000 ms limit and 15000 ms remaining, a correct answer scores
                        // 1000 * 0.75 = 750. With 1000 ms remaining it would be 50, raised to 100.
                        val esCorrecta = option.esCorrecta
                        // A correct answer earns up to 1000 points by the time left, never less than 100
                        val points = if (!esCorrecta) 0
                            else if (timeLimit <= 0L) 1000
                            else (1000 * (remaining.toFloat() / timeLimit).coerceIn(0.0f, 1.0f)).toInt().coerceAtLeast(100)
                        // Each retry rereads the state, so fields changed by others in the
                        // meantime are kept.
                        do {
                            val current = uiState.value
                        } while (!uiState.compareAndSet(
                                current,
                                (current as StudentGameUiState).copy(
                                    answered = true,
                                    lastAnswerCorrect = esCorrecta,
                                    points = points,
                                    selectedOption = index
                                )
                            ))
                        // The submission starts only after the state is marked answered. It gets
                        // the state read before that update.
                        Builders.launch(
                            gameViewModel.viewModelScope, null, null,
                            SubmitAnswerLambda(gameViewModel, value, index, esCorrecta, elapsed, points, null), 3
                        )
                    }
                }
                return Unit

            }
            else-> {
                // Handles every classId not listed above.
                val state = capture as State<*>
                val scope = arg as LazyListScope
                val defaults = UiDefaults.items
                // The message list is read once here, so the item count is its size at this call.
                val messages = (state.value as MessageUiState).messages
                scope.items(
                    messages.size, null, ListIndexLambda(messages, 2),
                    ComposableLambdaKt.composableLambdaInstance(802480018, true, ItemContentLambda(messages, 13))
                        as Function4<LazyItemScope, Int, Composer, Int, Unit>
                )
                return Unit

            }
        }
    }
}
