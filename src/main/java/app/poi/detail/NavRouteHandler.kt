/*
 * Acts as a one-argument callback whose behaviour is fixed by routeKind when it is built. Each
 * kind casts the argument to the type it expects. It then either navigates the held controller to
 * a route built from that argument, or fills in a NavOptionsBuilder it was handed.
 */
package app.poi.detail

import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import navigation.navigate
import navigation.popUpTo
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

import com.example.mariamolina.data.model.Dificultad
import com.example.mariamolina.data.model.PuntoInteres
import com.example.mariamolina.data.model.SubPuntoInteres

import navigation.AppRoutes
import navigation.GameRoutes
import navigation.NavOptionsLambda

// Navigation action selected by routeKind
class NavRouteHandler(@JvmField val navController: NavHostController, @JvmField val routeKind: Int) : (Any?) -> Unit {
    /**
     * A kind paired with an argument of the wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?) { when (routeKind) {
        0 -> { navController.navigate(AppRoutes.route + "/detail/" + (p1 as String)) }
        1 -> {
            // Kind 1 and the else branch take options still being built and pop back to the
            // graph's start destination. Kind 1 also sets launchSingleTop.
            val builder = p1 as NavOptionsBuilder
            builder.popUpTo(navController.graph.findStartDestination().id, NavGraphLambda(15))
            builder.launchSingleTop = true
        }
        2 -> { navController.navigate("teacher_game/" + p1 as String, NavGraphLambda(21)) }
        3 -> { navController.navigate("student_lobby/" + p1 as String, NavGraphLambda(27)) }
        // The sub-point's id goes in as a query parameter, so id 42 gives map?subPuntoId=42.
        4 -> { navController.navigate("map?subPuntoId=" + (p1 as SubPuntoInteres).id, NavOptionsLambda(7)) }
        5 -> { navController.navigate(GameRoutes.route + "/game/" + (p1 as Dificultad).name) }
        6 -> { navController.navigate(p1 as String, NavOptionsLambda(9)) }
        7 -> { navController.navigate(AppRoutes.route + "/detail/" + (p1 as PuntoInteres).id) }
        else -> { (p1 as NavOptionsBuilder).popUpTo(navController.graph.findStartDestination().id, NavOptionsLambda(11)) }
    } }
}
