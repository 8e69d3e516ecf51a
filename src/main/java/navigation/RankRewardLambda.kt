package navigation

import androidx.navigation.NavHostController

/**
 * Navigation lambda: with index 2, the student's game finished, it
 * opens rank_reward/{pin}/{posicion}/{total}/{puntuacion}, popping student_game/{pin}.
 */
class RankRewardLambda(val navController: NavHostController, val index: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(pin: Any?, posicion: Any?, total: Any?, puntuacion: Any?): Any? {
        navController.navigate("rank_reward/$pin/$posicion/$total/$puntuacion", NavOptionsLambda(1))
        return Unit
    }
}
