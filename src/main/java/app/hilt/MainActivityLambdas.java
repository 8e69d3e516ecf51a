/*
 * Holds two composable lambdas, each created once when the class loads under a fixed key and
 * marked as not tracked. MainActivityOnCreateLambda passes lambda2 as theme content.
 */
package app.hilt;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

   /**
    * Lambdas generated from compose.
    */
   public abstract class MainActivityLambdas {
      public final static ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(314124469, false,  MainActivityLambda1.INSTANCE);

      public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(1915669104, false,  MainActivityLambda2.INSTANCE);
   }
