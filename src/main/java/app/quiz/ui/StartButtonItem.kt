/*
 * Draws a full-width, 56 dp tall start-game button as a lazy-list item, with 8 dp of space above
 * it and 16 dp below.
 */
package app.quiz.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.quiz.StudentGameViewModel

class StartButtonItem(
    private val viewModel: StudentGameViewModel,
    private val onClick: () -> Unit,
) {
    /**
     * The spacers and the button are emitted in order, directly into the item, with no wrapping
     * layout.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        Spacer(Modifier.height(8.dp))
        // A press only calls onClick and touches no other state.
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth().height(56.dp),
        ) {
            Text(
                text = "Iniciar partida",
                style = MaterialTheme.typography.titleMedium,
            )
        }
        Spacer(Modifier.height(16.dp))
    }
}
