/*
 * Decides whether the app's top bar appears for the current destination and, when it does, builds
 * that bar from the screen's string resources with a click handler that opens the profile route.
 * The decision depends on the destination's route and on the overlay, splash, offline, admin and
 * hide-top-bar flags given at construction.
 */
package navigation

import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController

class AppNavigationContent(
    val currentDestination: NavDestination?,
    val hideTopBar: Boolean,
    val isOverlay: Boolean,
    val isSplash: Boolean,
    val isOffline: Boolean,
    val isAdmin: Boolean,
    val scrollBehavior: TopAppBarScrollBehavior?,
    val screen: NavigateArgs,
    val navController: NavHostController
) {
    @Composable
    fun Content() {
        val route = currentDestination?.route
        val isSlidesRoute = route == GameRoutes.screen.route + "/slides"
        val isJoinGame = route == "join_game"
        val isStudentLobby = route?.contains("student_lobby") == true
        val isGameRoute = route?.contains(GameRoutes.screen.route + "/game") == true

        // The bar never appears over an overlay or the splash, and the slides route hides it while
        // offline.
        if (!isOverlay && !isSplash) {
            if (!(isSlidesRoute && isOffline)) {
                // With hideTopBar set, only being online matters; otherwise admins and the join,
                // student lobby and game routes get no bar, so route "join_game" with hideTopBar
                // false yields false.
                val condition = if (hideTopBar) {
                    !isOffline
                } else {
                    !isAdmin && !isJoinGame && !isStudentLobby && !isGameRoute
                }

                if (condition) {
                    // Passing null when hideTopBar is set leaves the bar without a scroll
                    // behavior.
                    val behavior = if (hideTopBar) null else scrollBehavior
                    val title = stringResource(screen.titleRes)
                    val subtitle = screen.subtitleRes?.let { stringResource(it) }
                    // Index 0 makes the handler navigate to the profile route; remember keeps one
                    // instance per navController across recompositions.
                    val navigateLambda = remember(navController) { NavigateLambda(navController, 0) }

                    AppTopBar(title, subtitle, navigateLambda, behavior)
                }
            }
        }
    }
}
