/*
 * Holds three composable lambdas that are built once at class load, each wrapping a block under a
 * fixed key with tracking off. lambda1 and lambda2 serve as the title and back icon of the
 * TeacherLobbyAppBar.
 */
package app.quiz.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ButtonLambdas {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(2122260139, false, SharedComposables.lambda3);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(712326987, false, ButtonLeadingLambda.INSTANCE);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-1993867162, false, ButtonTrailingLambda.INSTANCE);
}
