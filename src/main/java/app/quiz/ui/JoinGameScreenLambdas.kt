package app.quiz.ui

import androidx.compose.runtime.internal.ComposableLambda

/** The join-game screen's top bar parts (ScreenTopBarContent variants 2 and 3): MenuLambdas' title and back icon. */
object JoinGameScreenLambdas {
    @JvmField
    val backIconLambda: ComposableLambda = MenuLambdas.lambda2

    @JvmField
    val titleLambda: ComposableLambda = MenuLambdas.lambda1
}
