/*
 * Builds the app's root Scaffold around a NavHost and derives the top and bottom bars from the
 * current route and the screen configuration. AppNavigation reads the back-stack entry as state,
 * so each navigation recomposes it. From the route it picks the screen item, sets the game, map
 * and detail flags, and decides whether to hide the top bar. Those flags then decide whether a
 * collapsing scroll behavior is created and wired into the Scaffold. AppTopBar draws a
 * primary-colored bar with a title, an optional subtitle and a profile action.
 */
@file:JvmName("AppNavigationKt")

package navigation

import android.content.res.Configuration
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.poi.detail.ComposableSlotLambda
import app.navigation.NavCallbackDispatcher
import app.quiz.OnboardingViewModel

@Suppress("LongMethod")
@Composable
fun AppNavigation() {
    val navController = rememberNavController()
    val configuration = LocalConfiguration.current
    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    // A smallest width of 600dp or more counts as a tablet, so a phone with a 411dp smallest width
    // does not.
    val isTablet = configuration.smallestScreenWidthDp >= 600

    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val currentDestination = navBackStackEntry?.destination
    val currentRoute = currentDestination?.route

    // Any route missing from ScreenList.screens, including a null route before the first entry,
    // uses HomeRoutes for the bar data.
    val currentScreenItem = ScreenList.screens.find { it.route == currentRoute } ?: HomeRoutes

    val isGameRoute = currentRoute == GameRoutes.route
    // This is a substring match, so any route whose text contains "map" counts as a map route.
    val isMapRoute = currentRoute != null && currentRoute.contains("map")

    // Keyed on the route so per-screen state (e.g. the scroll behavior) resets on navigation
    key(currentRoute) {
        // Detail routes carry arguments, so they are matched by containing this prefix rather than
        // by equality.
        val isDetailRoute = currentRoute != null && currentRoute.contains("${AppRoutes.route}/detail")

        // These are exact comparisons against destination.route, which holds the route pattern, so
        // the rank_reward entry must match the template with its placeholders.
        val shouldHideTopBar = isDetailRoute ||
                currentRoute == "add_question" ||
                currentRoute == "teacher_lobby" ||
                currentRoute == "admin_lobby" ||
                currentRoute == "profile" ||
                currentRoute == "rank_reward/{pin}/{posicion}/{total}/{puntuacion}"

        // Example: a phone in portrait on a map route gets null and a fixed bar, while the same
        // phone in landscape gets the enter-always collapse.
        val scrollBehavior = if (!isTablet && (!isMapRoute || isLandscape) && !shouldHideTopBar) {
            TopAppBarDefaults.enterAlwaysScrollBehavior()
        } else {
            null
        }

        // Without nestedScroll, content scroll events never reach the scroll behavior and the bar
        // would not collapse.
        val modifier = if (scrollBehavior != null) {
            Modifier.nestedScroll(scrollBehavior.nestedScrollConnection)
        } else {
            Modifier
        }

        Scaffold(
            modifier = modifier,
            topBar = { AppNavigationContent(currentDestination, isMapRoute, isDetailRoute, isGameRoute, isLandscape, shouldHideTopBar, scrollBehavior, currentScreenItem, navController).Content() },
            bottomBar = { AppBottomBar(isGameRoute, isTablet, isLandscape, currentDestination, navController) },
            content = { NavHost(navController = navController, startDestination = HomeRoutes.route, modifier = Modifier.padding(it), builder = NavCallbackDispatcher(27, navController, viewModel<OnboardingViewModel>())) }
        )
    }
}

@Composable
fun AppTopBar(
    titulo: String,
    subtitulo: String?,
    onProfileClick: () -> Unit,
    scrollBehavior: TopAppBarScrollBehavior?
) {
    // The scrolled color matches the container color, so the bar keeps the same color when content
    // scrolls under it.
    TopAppBar(
        title = { AppTopBarTitle(titulo, subtitulo) },
        actions = ComposableSlotLambda(onProfileClick, 1) as @Composable RowScope.() -> Unit,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.primary,
            scrolledContainerColor = MaterialTheme.colorScheme.primary,
            titleContentColor = MaterialTheme.colorScheme.onPrimary,
            actionIconContentColor = MaterialTheme.colorScheme.onPrimary
        ),
        scrollBehavior = scrollBehavior
    )
}
