/*
 * Holds five composable lambdas that are created once at class load. Each wraps a shared block or
 * singleton under a fixed key with tracking off, so callers reuse the same instances.
 */
package app.quiz.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MenuLambdas {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1361548393, false, SharedComposables.lambda2);
    /**
     * This uses the same key that JoinGameBackIcon passes to its trace start.
     */
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-569882679, false, JoinGameBackIcon.INSTANCE);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-589167320, false, SharedComposables.lambda4);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(617503569, false, SharedComposables.lambda5);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(438478062, false, SharedScreenLambdas.lambda1);
}
