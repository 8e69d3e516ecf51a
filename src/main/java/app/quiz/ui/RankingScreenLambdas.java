package app.quiz.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Built once at class load. Each number is a group key and must stay unique.
 */
public abstract class RankingScreenLambdas {
	public static final ComposableLambda lambdaOne = ComposableLambdaKt.composableLambdaInstance(2076195879, false,
			SharedComposables.rankingLambdaOneContent);

	/**
	 * This key matches the trace key inside RankingBackIconLambda.
	 */
	public static final ComposableLambda lambdaTwo = ComposableLambdaKt.composableLambdaInstance(687217863, false,
			RankingBackIconLambda.INSTANCE);

	public static final ComposableLambda lambdaThree = ComposableLambdaKt.composableLambdaInstance(-375869192, false,
			RankingPlaceholderScreen.INSTANCE);
}
