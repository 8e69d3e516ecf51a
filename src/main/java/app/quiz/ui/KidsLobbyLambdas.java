/*
 * Holds one composable lambda, built once at class load with tracking off, that wraps
 * KidsLobbyComposable.INSTANCE under a fixed key.
 */
package app.quiz.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class KidsLobbyLambdas {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(518902898, false, KidsLobbyComposable.INSTANCE);
}
