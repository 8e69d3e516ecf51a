/*
 * Maps a fixed index to one navigation call on the held NavHostController, so a single class can
 * be passed wherever a no-argument click handler is expected.
 */
package navigation

import androidx.navigation.NavHostController
import app.poi.detail.NavGraphLambda
import app.poi.detail.NavRouteHandler

/**
 * One class serves many click handlers. The index picks the action, and any index outside 0–19
 * falls through to the screen route with NavOptionsLambda(12).
 */
class NavigateLambda(
    val navController: NavHostController,
    val index: Int
) : () -> Unit {
    // Each index selects one navigation action.
    override fun invoke() {
        // Indices 3, 4, 8 to 11 and 13 to 15 all just pop the back stack, so they differ only in
        // which caller builds them; changing one branch changes every handler created with that
        // index.
        when (index) {
            0 -> navController.navigate(ProfileRoutes.screen.route)
            1 -> navController.navigate("image")
            2 -> navController.navigate("panorama360")
            3 -> navController.popBackStack()
            4 -> navController.popBackStack()
            5 -> navController.navigate("teacher_lobby")
            6 -> navController.navigate("add_question")
            // Indices 7 and 17 both open admin_lobby, but only index 7 passes navigation options
            // from NavGraphLambda(22).
            7 -> navController.navigate("admin_lobby", NavGraphLambda(22))
            8 -> navController.popBackStack()
            9 -> navController.popBackStack()
            10 -> navController.popBackStack()
            11 -> navController.popBackStack()
            // Index 12 and the else branch target the same route but use NavOptionsLambda(5) and
            // NavOptionsLambda(12) respectively, while index 19 takes its options from a
            // NavRouteHandler bound to this same controller.
            12 -> navController.navigate(GameRoutes.screen.route, NavOptionsLambda(5))
            13 -> navController.popBackStack()
            14 -> navController.popBackStack()
            15 -> navController.popBackStack()
            16 -> navController.navigate(GameRoutes.screen.route + "/slides")
            17 -> navController.navigate("admin_lobby")
            18 -> navController.navigate("join_game")
            19 -> navController.navigate(GameRoutes.screen.route, NavRouteHandler(navController, 8))
            else -> navController.navigate(GameRoutes.screen.route, NavOptionsLambda(12))
        }
    }
}
