package app.poi.detail

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.quiz.TeacherGameViewModel
import navigation.BackIconContent
import app.quiz.ui.KidsLobbyLambdas
import app.quiz.ui.ResultsActions

// Slot content of a few screens; caseIndex picks the slot and byCaseIndex carries its input
class ComposableSlotLambda(
    val byCaseIndex: Any, val caseIndex: Int
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Each byCaseIndex must have the type its caseIndex expects, or a ClassCastException is thrown
     * during composition.
     */
    @Suppress("UNCHECKED_CAST")
    private val content: @Composable (Any?) -> Unit = { _ ->
        when (caseIndex) {
            // Grid item of PointsListScreen: shows the wrapped composable
            0 -> {
                val item = byCaseIndex as @Composable () -> Unit
                item()
            }

            // Navigation icon of AppTopBar
            1 -> {
                val onClick = byCaseIndex as () -> Unit
                IconButton(
                    onClick = onClick, content = BackIconContent.content
                )
            }

            // Action of the TeacherGameScreen top bar, drawn in the error color
            else -> {
                val viewModel = byCaseIndex as TeacherGameViewModel
                // Keyed on viewModel, so the click lambda is rebuilt only when a different view
                // model arrives, not on every recomposition.
                val onClick = remember(viewModel) { ResultsActions(viewModel, 0) as () -> Unit }
                TextButton(
                    onClick = onClick,
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = MaterialTheme.colorScheme.error
                    ),
                    content = { KidsLobbyLambdas.lambda1.invoke(this, currentComposer, 0) }
                )
            }
        }
    }

    // Runs the slot in the composer handed in by the caller
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(scope, composer as Composer, (changed as Number).toInt())
        // Always Unit, whichever slot ran.
        return Unit
    }
}
