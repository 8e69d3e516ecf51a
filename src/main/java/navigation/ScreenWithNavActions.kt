/*
 * Composable destination that shows KidsEntryScreen, wiring three NavigateLambda and two
 * NavRouteHandler callbacks to one controller, plus a view model supplied by Hilt.
 */
package navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.quiz.ui.KidsEntryScreen
import app.poi.detail.NavRouteHandler

class ScreenWithNavActions(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // KidsEntryScreen takes its callbacks by position, mixing NavigateLambda and
        // NavRouteHandler. Its view model comes from Hilt.
        KidsEntryScreen(
            NavigateLambda(navController, 16),
            NavRouteHandler(navController, 5),
            NavigateLambda(navController, 17),
            NavigateLambda(navController, 18),
            NavRouteHandler(navController, 6),
            hiltViewModel(),
        )
    }
}
