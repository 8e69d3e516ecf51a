/*
 * Sets navigation options on a builder. Cases that take a NavOptionsBuilder set a popUpTo target
 * or launchSingleTop. Cases that take a PopUpToBuilder only set the inclusive flag inside a
 * popUpTo block opened elsewhere.
 */
package navigation

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

// Option blocks for navigate and popUpTo calls, picked by caseIndex
class NavOptionsLambda(private val caseIndex: Int) : (Any) -> Any {
    /**
     * Each case casts p1 to the builder its caller supplies, so a mismatched caseIndex throws
     * ClassCastException. Every case returns Unit.
     */
    override fun invoke(p1: Any): Any = when (caseIndex) {
        0     -> {
            val b = p1 as PopUpToBuilder
            b.inclusive = true
            Unit
        }
        1     -> {
            val b = p1 as NavOptionsBuilder
            // Inclusive pops the student game entry as well as everything above it, so going back
            // skips the finished game.
            b.popUpTo("student_game/{pin}") {
                inclusive = true
            }
            Unit
        }
        2    -> {
            val b = p1 as PopUpToBuilder
            b.inclusive = true
            Unit
        }
        3  -> {
            val b = p1 as NavOptionsBuilder
            // The pattern must match the route exactly as it was registered, placeholders
            // included, or popUpTo finds no entry.
            b.popUpTo("rank_reward/{pin}/{posicion}/{total}/{puntuacion}") {
                inclusive = true
            }
            Unit
        }
        4 -> {
            val b = p1 as PopUpToBuilder
            b.inclusive = true
            Unit
        }
        5  -> {
            val b = p1 as NavOptionsBuilder
            // Exclusive pop clears everything above home but keeps home on the stack.
            b.popUpTo(HomeRoutes.route) {
                inclusive = false
            }
            Unit
        }
        6 -> {
            val b = p1 as PopUpToBuilder
            b.inclusive = false
            Unit
        }
        7     -> {
            val b = p1 as NavOptionsBuilder
            // When the target route is already on top, launchSingleTop reuses that entry instead
            // of stacking a duplicate.
            b.launchSingleTop = true
            Unit
        }
        8    -> {
            val b = p1 as NavOptionsBuilder
            b.launchSingleTop = true
            Unit
        }
        9  -> {
            val b = p1 as NavOptionsBuilder
            b.popUpTo(HomeRoutes.route) {
                inclusive = false
            }
            Unit
        }
        10 -> {
            val b = p1 as PopUpToBuilder
            b.inclusive = false
            Unit
        }
        // Ignores its argument, so it accepts a builder of either type without a cast.
        11  ->Unit
        12 -> {
            val b = p1 as NavOptionsBuilder
            // Unlike cases 5 and 9, this also removes the home entry itself.
            b.popUpTo(HomeRoutes.route) {
                inclusive = true
            }
            Unit
        }
        13 -> {
            val b = p1 as PopUpToBuilder
            b.inclusive = true
            Unit
        }
        else      -> Unit
    }
}
