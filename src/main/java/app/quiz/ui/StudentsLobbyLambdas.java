/*
 * Holds three composable lambdas built once at class load with tracking off. lambda2 wraps
 * StudentsLobbyBackIcon under the key that the icon uses for its trace start, and the other two
 * wrap shared blocks.
 */
package app.quiz.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class StudentsLobbyLambdas {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1554689923, false, SharedComposables.lambda1);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(1982022621, false, StudentsLobbyBackIcon.INSTANCE);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1764876773, false, SharedScreenLambdas.lambda2);
}
