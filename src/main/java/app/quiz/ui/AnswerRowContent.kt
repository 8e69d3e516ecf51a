/*
 * Renders one answer option as a full-width row: a bold letter label in a fixed 30 dp column, the
 * option text for the given language, and a green check icon that appears only when the option is
 * marked correct.
 */
package app.quiz.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.example.mariamolina.data.model.OpcionRespuesta

class AnswerRowContent(
    private val optionIndex: Int,
    private val option: OpcionRespuesta,
    private val language: String
) {
    @Composable
    fun ColumnScope.Content() {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // Letter label: 0 -> "A.", 1 -> "B.", ...
            val index = "${(optionIndex + 65).toChar()}."
            Text(index, Modifier.width(30.dp), fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)
            // The text comes from the option's getTexto, so the same option shows in whichever
            // language string is passed in.
            Text(option.getTexto(language))
            if (option.esCorrecta) {
                // The weighted spacer takes all leftover row width, which pushes the check icon to
                // the trailing edge instead of right after the text.
                Spacer(Modifier.weight(1f))
                Icon(Icons.Default.CheckCircle, contentDescription = "Correcta", tint = Color(0xFF4CAF50))
            }
        }
    }
}
