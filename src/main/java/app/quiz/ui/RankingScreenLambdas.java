/*
 * Holds the ranking screen's three composable lambdas as static instances created at class load,
 * each identified to the runtime by its integer key. lambdaTwo wraps the back-icon singleton, and
 * its key matches the key that body uses when it starts a trace.
 */
package app.quiz.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public abstract class RankingScreenLambdas {
	public static final ComposableLambda lambdaOne = ComposableLambdaKt.composableLambdaInstance(2076195879, false,
			SharedComposables.rankingLambdaOneContent);

	public static final ComposableLambda lambdaTwo = ComposableLambdaKt.composableLambdaInstance(687217863, false,
			RankingBackIconLambda.INSTANCE);

	/**
	 * The scaffold's content: the placeholder screen under the bar's padding.
	 */
	public static final ComposableLambda lambdaThree = ComposableLambdaKt.composableLambdaInstance(-375869192, false,
			(Function3<PaddingValues, Composer, Integer, Unit>) (padding, composer, changed) -> {
				// The caller's change mask is not forwarded; 0 is passed in its place.
				RankingPlaceholderScreen.INSTANCE.invoke(padding, composer, 0);
				return Unit.INSTANCE;
			});
}
