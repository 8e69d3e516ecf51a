/*
 * Root content of the activity's composition. It wraps lambda2 in AppTheme and passes the top bar
 * height captured when the object was built. It uses the same skip rule as MainActivityLambda1.
 */
package app.hilt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;

import app.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MainActivityOnCreateLambda implements Function2 {
   /**
    * Fixed for the life of this object; a different height needs a new instance.
    */
   public final float $topBarHeightPx;

   public MainActivityOnCreateLambda(float topBarHeightPx) {
      this.$topBarHeightPx = topBarHeightPx;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int changed) {
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-15663583, changed, -1, "com.example.sampleapp.MainActivity.onCreate.<anonymous> (MainActivity.kt:74)");
         }

         // lambda2 is a single static instance, so every recomposition passes the same content
         // object.
         ComposableLambda content = MainActivityLambdas.lambda2;

        ThemeKt.AppTheme(false, $topBarHeightPx, content, composer, 3072);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

   }
}
