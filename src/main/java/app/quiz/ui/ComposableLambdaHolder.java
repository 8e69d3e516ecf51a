/*
 * Holds five composable lambdas that screens share, each built once when the class loads and
 * wrapping a body defined elsewhere, so every composition passes the same instance. The integer is
 * the key the Compose runtime uses to identify each lambda, and false marks it as not tracked for
 * recomposition.
 */
package app.quiz.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaHolder {
	public static final ComposableLambda lambdaOne = ComposableLambdaKt.composableLambdaInstance(1494054157, false,
			SharedComposables.holderLambdaOneContent);

	public static final ComposableLambda lambdaTwo = ComposableLambdaKt.composableLambdaInstance(-537006675, false,
			BackIconLambda.instance);

	public static final ComposableLambda lambdaThree = ComposableLambdaKt.composableLambdaInstance(209473742, false,
			FinishedHeaderItem.INSTANCE);

	public static final ComposableLambda lambdaFour = ComposableLambdaKt.composableLambdaInstance(303485354, false,
			ClassificationHeaderItem.INSTANCE);

	public static final ComposableLambda lambdaFive = ComposableLambdaKt.composableLambdaInstance(959117531, false,
			BackToMenuButtonContent.INSTANCE);
}
