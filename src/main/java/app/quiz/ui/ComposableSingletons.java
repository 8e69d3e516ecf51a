/*
 * Holds the shared icon lambdas as composable lambda singletons, built once when the class loads.
 * Each one wraps a stateless icon object, so the same lambda is handed out on every composition.
 */
package app.quiz.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    /**
     * The `false` flag creates these lambdas as non-tracking instances.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(125597476, false, BackArrowIcon.INSTANCE);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(585753621, false, PreviousChevronIcon.INSTANCE);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-776871668, false, NextChevronIcon.INSTANCE);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(363862847, false, ScreenBackIcon.INSTANCE);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(817072862, false, PreviousChevronComposable.INSTANCE);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-864790123, false, KidsNextIconLambda.instance);

    /**
     * Only `lambda1` and `lambda4` have accessors. The other lambdas are reached through their
     * public static fields.
     */
    public static ComposableLambda getLambda1() {
        return lambda1;
    }

    public static ComposableLambda getLambda4() {
        return lambda4;
    }
}
