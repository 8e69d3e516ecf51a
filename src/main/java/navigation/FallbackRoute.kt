/*
 * Route content that shows KidsSlidesScreen and navigates to "join_game" on the held controller
 * when the slides finish.
 */
package navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.quiz.ui.KidsSlidesScreen

class FallbackRoute(private val navController: NavHostController) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        KidsSlidesScreen(
            onFinish = { navController.navigate("join_game") },
            null
        )
    }
}
