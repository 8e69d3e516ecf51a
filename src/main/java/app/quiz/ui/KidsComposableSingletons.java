/*
 * Holds four composable lambdas, each created once at class initialization with its own key and
 * not tracked, so callers share one instance instead of allocating a new one per composition.
 */
package app.quiz.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Cached composable lambda instances.
 */
public abstract class KidsComposableSingletons {
    /**
     * The first body comes from a field of KidsLambdaBodies; the other three come from INSTANCE
     * singletons.
     */
    public static final ComposableLambda kidsLambda1 = ComposableLambdaKt.composableLambdaInstance(1275073133, false, KidsLambdaBodies.kidsLambda1Body);
    public static final ComposableLambda kidsLambda2 = ComposableLambdaKt.composableLambdaInstance(-496469235, false, KidsLambda2Body.INSTANCE);
    public static final ComposableLambda kidsLambda3 = ComposableLambdaKt.composableLambdaInstance(1074524004, false, KidsLambda3Body.INSTANCE);
    public static final ComposableLambda kidsLambda4 = ComposableLambdaKt.composableLambdaInstance(463869510, false, KidsLambda4Body.INSTANCE);
}
