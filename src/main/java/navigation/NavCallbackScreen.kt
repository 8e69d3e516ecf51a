/*
 * Composable destination that shows HomeScreen with two NavigateLambda callbacks bound to the
 * controller; the scope and back-stack entry are not read.
 */
package navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.home.HomeScreen

class NavCallbackScreen(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        HomeScreen(
            NavigateLambda(navController, 1),
            NavigateLambda(navController, 2),
        )
    }
}
