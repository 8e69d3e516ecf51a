package app.quiz.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.example.mariamolina.R

/** Composable lambdas the quiz screens' lambda holders wrap. */
object SharedComposables {
    /** The ranking screen's top-bar title (RankingScreenLambdas.lambdaOne). */
    @JvmField
    val rankingLambdaOneContent: @Composable () -> Unit = { Text(stringResource(R.string.ranking_title)) }

    /** The teacher lobby (ButtonLambdas.lambda1). */
    @JvmField
    val lambda3: @Composable () -> Unit = { Text(stringResource(R.string.teacher_lobby_title)) }

    /** The final ranking (ComposableLambdaHolder.lambdaOne). */
    @JvmField
    val holderLambdaOneContent: @Composable () -> Unit = { Text(stringResource(R.string.multiplayer_ranking_title)) }

    /** The student lobby's title (StudentsLobbyLambdas.lambda1). */
    @JvmField
    val lambda1: @Composable () -> Unit = { Text(stringResource(R.string.sala_espera_titulo)) }

    /** The join screen's title (MenuLambdas.lambda1). */
    @JvmField
    val lambda2: @Composable () -> Unit = { Text(stringResource(R.string.boton_unirse_juego)) }

    /** The join screen's field labels: the PIN (MenuLambdas.lambda3) and the nickname (MenuLambdas.lambda4). */
    @JvmField
    val lambda4: @Composable () -> Unit = { Text(stringResource(R.string.pin_partida)) }

    @JvmField
    val lambda5: @Composable () -> Unit = { Text(stringResource(R.string.tu_apodo)) }

    /** The title of the student game's error dialog (SharedLambdaHolder.lambdaTwo). */
    @JvmField
    val sharedHolderLambdaTwoContent: @Composable () -> Unit = { Text(stringResource(R.string.error_titulo)) }
}
