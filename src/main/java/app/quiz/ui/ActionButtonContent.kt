@file:JvmName("ActionButtonContent")

package app.quiz.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The hosting screen's "next" button; at the last question it finishes the game (RecomposeWrapper restarts it). */
@Composable
fun ActionButton(answered: Int, total: Int, questionIndex: Int, isLastQuestion: Boolean, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = Modifier.fillMaxWidth().height(56.dp)) { NextButtonContent(isLastQuestion) }
}
