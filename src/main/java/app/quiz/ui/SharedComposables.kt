package app.quiz.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.example.mariamolina.R

/** Composable lambdas the quiz screens' lambda holders wrap. */
object SharedComposables {
    /** The ranking screen's top-bar title (RankingScreenLambdas.lambdaOne). */
    @JvmField
    val rankingLambdaOneContent: @Composable () -> Unit = { Text(stringResource(R.string.ranking_title)) }
}
