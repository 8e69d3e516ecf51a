package navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

/** A NavHost whose graph is built by a plain function object, as the merged dispatcher is. */
@Composable
fun NavHost(navController: NavHostController, startDestination: String, modifier: Modifier, builder: (NavGraphBuilder) -> Any?) =
    androidx.navigation.compose.NavHost(navController, startDestination, modifier) { builder(this) }
