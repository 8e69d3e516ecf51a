package navigation

import androidx.navigation.NavHostController
import app.poi.detail.NavGraphLambda

/** Opens the game's final ranking: from hosting (kind 0, which leaves the hosting screen) or from the reward (1). */
class PinNavigateLambda(private val navController: NavHostController, private val pin: String, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) navController.navigate("multiplayer_ranking/$pin", NavGraphLambda(25))
        else navController.navigate("multiplayer_ranking/$pin", NavOptionsLambda(3))
    }
}
