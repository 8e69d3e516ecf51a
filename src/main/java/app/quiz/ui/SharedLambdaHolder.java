/*
 * Holds two composable lambdas shared across screens, each created once at class load. lambdaOne
 * is the label content that KidsScreenLambda passes to its text button.
 */
package app.quiz.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SharedLambdaHolder {
	public static final ComposableLambda lambdaOne = ComposableLambdaKt.composableLambdaInstance(1902470396, false,
			SharedScreenLambdas.textButtonContent);
	public static final ComposableLambda lambdaTwo = ComposableLambdaKt.composableLambdaInstance(-157927997, false,
			SharedComposables.sharedHolderLambdaTwoContent);
}
