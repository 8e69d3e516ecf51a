package app.ui.dialog

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.profile.ui.ScreenTopBarContent
import app.quiz.ui.RankingScreenLambdas

/**
 * The kids' ranking screen (RankingScreen.kt): the ranking top bar (ScreenTopBarContent variant 5,
 * its back button variant 4 calling [onBack]) over the "coming soon" placeholder
 * (RankingScreenLambdas.lambdaThree).
 */
@Composable
fun RankingScreen(onBack: () -> Unit) {
    val topBar = remember(onBack) { ScreenTopBarContent(5, onBack) }
    Scaffold(topBar = { topBar(currentComposer, 0) }) { innerPadding ->
        RankingScreenLambdas.lambdaThree(innerPadding, currentComposer, 0)
    }
}
