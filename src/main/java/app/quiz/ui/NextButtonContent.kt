/*
 * Fills a button row with an icon and a label that depend on whether the current question is the
 * last one. The last question gets the EmojiEvents icon and the final-ranking text. Any other
 * question gets a next arrow and the next-question text.
 */
package app.quiz.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.NavigateNext
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.NextButtonContent(isLastQuestion: Boolean) {
    // contentDescription is null because the text next to the icon already says what the button
    // does.
    Icon(
        imageVector = if (isLastQuestion) Icons.Default.EmojiEvents else Icons.AutoMirrored.Filled.NavigateNext,
        contentDescription = null,
    )
    Spacer(modifier = Modifier.width(8.dp))
    Text(
        text = if (isLastQuestion) "VER RANKING FINAL" else "SIGUIENTE PREGUNTA",
        fontSize = 16.sp,
    )
}
