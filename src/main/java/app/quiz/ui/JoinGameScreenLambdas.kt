package app.quiz.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.example.mariamolina.R

/** The join-game screen's top bar parts (ScreenTopBarContent variants 2 and 3). */
object JoinGameScreenLambdas {
    @JvmField
    val backIconLambda: ComposableLambda = composableLambdaInstance(-569882679, false, JoinGameBackIcon.INSTANCE)

    @JvmField
    val titleLambda: @Composable () -> Unit = { Text(stringResource(R.string.boton_unirse_juego)) }
}
