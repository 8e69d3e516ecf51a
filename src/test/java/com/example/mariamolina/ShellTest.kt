/*
 * Checks the navigation shell around the screens. One test checks that the start shows Home with
 * its top and bottom bars. The other checks which routes and flags show the top bar: each case
 * replaces the activity's content with AppNavigationContent for a bare destination and judges the
 * bar by whether Home's title text is present.
 */
package com.example.mariamolina

import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.NavDestination
import androidx.navigation.compose.rememberNavController
import app.theme.AppTheme
import navigation.AppNavigationContent
import navigation.HomeRoutes
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShellTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun text(id: Int) = compose.activity.getString(id)

    @Test
    fun startShowsHomeInsideTheShell() {
        compose.onNodeWithText(text(R.string.home_image_button)).assertIsDisplayed()
        compose.onNodeWithText(text(R.string.home_panorama_button)).assertIsDisplayed()
        // Top bar with Home's title and subtitle; bottom bar with the screen items.
        compose.onNodeWithText(text(R.string.nav_home_subtitle)).assertIsDisplayed()
        compose.onNodeWithText(text(R.string.nav_puntos)).assertIsDisplayed()
        compose.onNodeWithText(text(R.string.nav_kids)).assertIsDisplayed()
    }

    /** Shows the top bar for [route] with the given flags, as AppNavigation passes them. */
    private fun topBarShown(route: String, isMapRoute: Boolean = false, isDetailRoute: Boolean = false, isGameRoute: Boolean = false, isLandscape: Boolean = false, shouldHide: Boolean = false): Boolean {
        // Builds a bare destination for the "composable" navigator that carries only the route,
        // which is enough for the shell to decide on the bar.
        val destination = NavDestination("composable").apply { this.route = route }
        // Replaces the whole content with just the shell, so the result of each call depends only
        // on this route and these flags.
        compose.activity.setContent {
            AppTheme(false, 1f) {
                AppNavigationContent(destination, isMapRoute, isDetailRoute, isGameRoute, isLandscape, shouldHide, null, HomeRoutes, rememberNavController()).Content()
            }
        }
        compose.waitForIdle()
        // The bar counts as shown when any node carries Home's title text; a count of 0 means it
        // is hidden.
        return compose.onAllNodesWithTextCount(text(R.string.nav_home)) > 0
    }

    /**
     * Counts the matching nodes without asserting, so an absent text gives 0 instead of failing
     * the test.
     */
    private fun androidx.compose.ui.test.junit4.AndroidComposeTestRule<*, *>.onAllNodesWithTextCount(s: String) =
        onAllNodes(androidx.compose.ui.test.hasText(s)).fetchSemanticsNodes().size

    @Test
    fun topBarRules() {
        // Home with every flag false shows the bar.
        assertTrue(topBarShown("home"))
        // Detail and game routes never show it.
        assertFalse(topBarShown("puntos/detail/{puntoId}", isDetailRoute = true))
        assertFalse(topBarShown("kids", isGameRoute = true))
        // Routes that hide it, and the join and lobby routes.
        assertFalse(topBarShown("admin_lobby", shouldHide = true))
        // These two routes hide the bar by route alone, with every flag false.
        assertFalse(topBarShown("join_game"))
        assertFalse(topBarShown("student_lobby/{pin}"))
        // The map shows it in portrait only.
        assertTrue(topBarShown("map?destinoId={destinoId}&subPuntoId={subPuntoId}", isMapRoute = true))
        assertFalse(topBarShown("map?destinoId={destinoId}&subPuntoId={subPuntoId}", isMapRoute = true, isLandscape = true))
    }
}
