/*
 * Shows a QuizQuestion's text, chosen by getPregunta for the given language, as a bold, centred
 * headlineSmall heading inside a column padded by 20 dp.
 */
package app.quiz.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.example.mariamolina.data.model.QuizQuestion

class QuestionCardContent(
    private val question: QuizQuestion,
    private val language: String
) {
    @Composable
    fun ColumnScope.Content() {
        Column(Modifier.padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // TextAlign.Center centres each wrapped line, while the column alignment centres the
            // text block itself, so long questions stay centred.
            Text(question.getPregunta(language), style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center, fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)
        }
    }
}
