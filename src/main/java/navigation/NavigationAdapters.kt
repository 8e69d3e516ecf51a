package navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

/*
 * The merged navigation lambdas hand their option blocks on as plain function objects, and call
 * screens with an explicit composer; these adapters join them to the navigation and Compose APIs.
 */

fun NavController.navigate(route: String, builder: (NavOptionsBuilder) -> Any?) = navigate(route) { builder(this) }

fun NavOptionsBuilder.popUpTo(id: Int, builder: (PopUpToBuilder) -> Any?) = popUpTo(id) { builder(this) }

fun NavOptionsBuilder.popUpTo(route: String, builder: (PopUpToBuilder) -> Any?) = popUpTo(route) { builder(this) }

/** Runs composable content with the composer of the caller. */
@Suppress("UNCHECKED_CAST")
fun Composer.content(block: @Composable () -> Unit) {
    if (block is ComposableLambda) block.invoke(this, 0) else (block as (Composer, Int) -> Unit)(this, 0)
}
