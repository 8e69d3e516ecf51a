/*
 * Renders one navigation bar item for each entry in ScreenList.screens. An item is selected when
 * the current route contains that screen's route, and its click goes to an ActionLambda with index
 * 16 for that screen. It must be called inside a RowScope.
 */
package navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController

class NavigationBarContent(
    val currentDestination: NavDestination?,
    val navController: NavHostController,
    val iconSize: Float,
    val labelStyle: TextStyle
) {
    @Composable
    fun RowScope.Content() {
        val screens = ScreenList.screens

        for (screen in screens) {
            // Matching is by substring, so route "x/slides" also selects a screen whose route is
            // "x"; a null destination or route selects nothing.
            val isSelected = currentDestination?.route?.contains(screen.route) == true
            // Keyed on navController and screen, so each item keeps its handler across
            // recompositions.
            val onClick = remember(navController, screen) { ActionLambda(16, navController, screen) }

            NavigationBarItem(
                selected = isSelected,
                onClick = { onClick() },
                icon = { NavigationBarItemContent(screen, isSelected, iconSize, labelStyle).Content() },
                colors = NavigationBarItemDefaults.colors(
                    indicatorColor = Color.Transparent
                )
            )
        }
    }
}
