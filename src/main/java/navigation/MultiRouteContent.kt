/*
 * Renders one of three composable bodies, chosen by caseIndex, and casts payload and state to
 * whatever that case needs. The secondary constructor fixes caseIndex at 1 to build the
 * point-detail body. When invoked, p2 carries the back-stack entry or the rank index, and p1 is
 * not read.
 */
package navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.mariamolina.data.model.Jugador
import com.example.mariamolina.data.model.puntosDeInteres
import app.poi.detail.NavRouteHandler
import app.poi.detail.NavigationHostLauncher
import app.poi.detail.PointDetailScreen
import ranking.PlayerRankRow
import app.quiz.OnboardingViewModel
import app.quiz.StudentGameUiState

class MultiRouteContent(
    private val caseIndex: Int,
    private val payload: Any,
    private val state: Any,
) {
    /**
     * Takes state before payload, the reverse of the primary constructor's order.
     */
    constructor(state: OnboardingViewModel, payload: NavHostController) : this(1, payload, state)

    @Composable
    operator fun invoke(p1: Any, p2: Any) {
        when (caseIndex) {
            0 -> NavigationHostLauncher(payload as NavHostController, state as OnboardingViewModel)
            1 -> {
                // Point of interest whose id arrives as the "puntoId" route argument
                val entry = p2 as NavBackStackEntry
                val vm = state as OnboardingViewModel
                val nav = payload as NavHostController
                val puntoId = entry.arguments?.getString("puntoId")
                // When the argument is missing or matches no point, punto stays null and this case
                // draws nothing.
                val punto = puntosDeInteres.find { p -> p.id == puntoId }
                if (punto != null) {
                    // Collecting here recomposes the screen whenever the visited collection emits,
                    // so the last argument tracks markVisited.
                    val visitado by vm.visited.collectAsState()
                    PointDetailScreen(
                        punto,
                        { nav.popBackStack() },
                        ActionLambda(17, nav, punto),
                        NavRouteHandler(nav, 4),
                        { vm.markVisited(punto.id) },
                        punto.id in visitado,
                    )
                }
            }
            else -> {
                // Ranking row; marked when score and position match the current player
                val rank = p2 as Int
                val gameState = state as State<StudentGameUiState>
                @Suppress("UNCHECKED_CAST")
                val player = (payload as List<Jugador>)[rank]
                // Rank is zero-based, so index 0 is shown as position 1.
                val position = rank + 1
                val isSelf = player.puntuacion == gameState.value.totalScore
                // Both checks are needed: if two players tie on 120 points and myPosition is 2,
                // only the row at rank 1 is marked.
                PlayerRankRow(position, player, isSelf && gameState.value.myPosition == position)
            }
        }
    }
}
