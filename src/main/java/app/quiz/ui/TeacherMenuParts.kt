package app.quiz.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.res.stringResource
import com.example.mariamolina.R
import navigation.content

/** Runs a composable block written as a Java Function2 (composer, changed) in the caller's composition. */
@Composable
fun JavaContent(key: Int, block: Any) = rememberComposableLambda(key, true, block).invoke(currentComposer, 0)

/** Bodies of KidsComposableSingletons: the teacher menu's title, back icon and its two button labels. */
object KidsLambdaBodies {
    @JvmField
    val kidsLambda1Body: @Composable () -> Unit = { Text(stringResource(R.string.teacher_menu_title)) }
}

object KidsLambda2Body : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        composer.content { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.cd_volver)) }
}

object KidsLambda3Body : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) =
        composer.content { Text(stringResource(R.string.teacher_create_game)) }
}

object KidsLambda4Body : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) =
        composer.content { Text(stringResource(R.string.teacher_add_question)) }
}

/** Leading icon of the teacher lobby's top bar (ButtonLambdas.lambda2). */
object ButtonLeadingLambda : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        composer.content { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.cd_volver)) }
}

/** ButtonLambdas.lambda3: the lobby's start label. */
object ButtonTrailingLambda : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        composer.content { Text(stringResource(R.string.teacher_start_game)) }
}

/** Label of the hosting screen's top-bar action, which reloads the game (KidsLobbyLambdas.lambda1). */
object KidsLobbyComposable : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) =
        composer.content { Text(stringResource(R.string.teacher_reload)) }
}
