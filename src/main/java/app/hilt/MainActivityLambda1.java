/*
 * Composable body that shows the app's navigation. MainActivityLambdas wraps its single instance
 * as lambda1 under 314124469, the same key this body uses for its trace events.
 */
package app.hilt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import navigation.AppNavigationKt;

public final class MainActivityLambda1 implements Function2 {
   public static final MainActivityLambda1 INSTANCE = new MainActivityLambda1();

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Boxed Function2 entry point: it unboxes the change flags, delegates, and returns Unit.
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int changed) {
      // The body is skipped only when (changed & 3) equals 2, meaning bit 1 is set and force bit 0
      // is clear, and the composer allows skipping. For example, changed = 2 with skipping true
      // goes to skipToGroupEnd, while changed = 3 always runs.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(314124469, changed, -1, "com.example.sampleapp.ComposableSingletons$MainActivityKt.lambda-1.<anonymous> (MainActivity.kt:79)");
         }

         AppNavigationKt.AppNavigation(composer, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

   }
}
