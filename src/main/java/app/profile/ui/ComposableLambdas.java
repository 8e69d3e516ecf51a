/*
 * Holds three composable lambdas built once at class load. Each wraps a singleton content object
 * under a fixed key with tracking off, so screens can reuse them instead of building new ones on
 * each composition.
 */
package app.profile.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas {
   public static final ComposableLambda defaultContentLambda = ComposableLambdaKt.composableLambdaInstance(-47843235, false, ProfileTitleContent.INSTANCE);
   public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(-1376988227, false, BackButtonIconContent.INSTANCE);
   public static final ComposableLambda secondaryContentLambda = ComposableLambdaKt.composableLambdaInstance(-1099026172, false, SecondaryContent.INSTANCE);
}
