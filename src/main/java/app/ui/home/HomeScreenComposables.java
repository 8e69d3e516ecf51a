/*
 * Holds composable lambdas as static singletons, so each one is created once when the class loads
 * and is then reused on every composition. Each field wraps the shared instance of a function
 * class in a ComposableLambda that has its own fixed key and has tracking turned off. The last
 * field renders the home screen.
 */
package app.ui.home;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public abstract class HomeScreenComposables {
    @NotNull
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(508594581, false, ComposableLambdaA.instance);

    @NotNull
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(1940928905, false, ComposableLambdaB.instance);

    @NotNull
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-2109433792, false, ComposableLambdaC.instance);

    @NotNull
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-381968189, false, ComposableLambdaD.instance);

    @NotNull
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-1158215366, false, ComposableLambdaE.instance);

    /**
     * The first argument is the key that Compose records for this lambda's group; it is the same
     * key that HomeScreenLambda passes when it starts its trace event.
     */
    @NotNull
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(475316748, false, HomeScreenLambda.instance);
}
