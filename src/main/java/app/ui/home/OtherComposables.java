/*
 * Holds one composable lambda as a static singleton, built once at class load with a fixed key and
 * tracking off.
 */
package app.ui.home;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public abstract class OtherComposables {

    @NotNull
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(-5442215, false, ComposableLambdaI.instance);
}
