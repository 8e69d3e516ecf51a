package app.quiz.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.example.mariamolina.R
import navigation.content

/** Button contents (RowScope) the quiz screens' lambda holders wrap. */
object SharedScreenLambdas {
    /** The OK button of the student game's error dialog (SharedLambdaHolder.lambdaOne, in KidsScreenLambda). */
    @JvmField
    val textButtonContent: (RowScope, Composer, Int) -> Unit = { _, composer, _ -> composer.content { Text(stringResource(R.string.aceptar)) } }

    /** The join button (MenuLambdas.lambda5). */
    @JvmField
    val lambda1: (RowScope, Composer, Int) -> Unit = { _, composer, _ -> composer.content { Text(stringResource(R.string.unirse)) } }

    /** The lobby's leave button (StudentsLobbyLambdas.lambda3). */
    @JvmField
    val lambda2: (RowScope, Composer, Int) -> Unit = { _, composer, _ -> composer.content { Text(stringResource(R.string.salir_partida)) } }
}
