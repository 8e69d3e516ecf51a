/*
 * Looks up the "destinoId" and optional "subPuntoId" arguments in puntosDeInteres and shows the
 * map screen with those selections. Clicking a sub-point pops the back stack.
 */
package navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.map.mapScreen
import com.example.mariamolina.data.model.puntosDeInteres

class InterestDetailRoute(private val navController: NavHostController) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val id = entry.arguments?.getString("destinoId")
        val subPuntoId = entry.arguments?.getString("subPuntoId")
        // A missing or unknown id gives null, which is passed on to mapScreen.
        val puntoSeleccionado = puntosDeInteres.find { it.id == id }

        // The sub-point is searched across every point's subpuntos, not only the selected one. A
        // null or empty id skips the search.
        val subSeleccionado = if (!subPuntoId.isNullOrEmpty()) {
            puntosDeInteres.flatMap { it.subpuntos }.find { it.id == subPuntoId }
        } else {
            null
        }

        mapScreen(
            destinoSeleccionado = puntoSeleccionado,
            subPuntoSeleccionado = subSeleccionado,
            onSubPuntoClick = { navController.popBackStack() }
        )
    }
}
