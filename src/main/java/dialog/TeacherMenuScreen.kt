/*
 * Lays out the teacher's menu as two full-width buttons, 16 dp apart and centred vertically, under
 * a top bar. Each button runs its callback directly as its onClick.
 */
package dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.quiz.ui.JavaContent
import app.quiz.ui.KidsComposableSingletons
import app.quiz.ui.TeacherMenuAppBar

/** The teacher's menu (admin_lobby): create a game or add a question; back logs out and leaves. */
@Composable
fun TeacherMenuScreen(onBack: () -> Unit, onLogout: () -> Unit, onCreateGame: () -> Unit, onAddQuestion: () -> Unit) {
    // The top bar comes from TeacherMenuAppBar, which is given both the logout and the back
    // callbacks.
    Scaffold(topBar = { JavaContent(-788698199, TeacherMenuAppBar(onLogout, onBack, 1)) }) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, androidx.compose.ui.Alignment.CenterVertically),
        ) {
            // Each label is drawn by a lambda from KidsComposableSingletons, which is handed the
            // button's row scope and the current composer.
            Button(onCreateGame, Modifier.fillMaxWidth()) { KidsComposableSingletons.kidsLambda3.invoke(this, currentComposer, 0) }
            Button(onAddQuestion, Modifier.fillMaxWidth()) { KidsComposableSingletons.kidsLambda4.invoke(this, currentComposer, 0) }
        }
    }
}
