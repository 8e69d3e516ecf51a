package navigation

import androidx.navigation.NavHostController
import app.poi.detail.NavGraphLambda

/** Opens the game's final ranking, multiplayer_ranking/{pin}; [index] picks which screen is left behind. */
class PinNavigateLambda(
    val navController: NavHostController,
    val pin: String,
    val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            // From the teacher's game: teacher_game/{pin} is popped.
            0 -> navController.navigate("multiplayer_ranking/$pin", NavGraphLambda(25))
            // From the student's reward: rank_reward/... is popped.
            else -> navController.navigate("multiplayer_ranking/$pin", NavOptionsLambda(3))
        }
    }
}
