/*
 * Composable destination that shows TeacherMenuScreen with three NavigateLambda callbacks and one
 * that starts gameplay on a session view model.
 */
package navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import dialog.TeacherMenuScreen
import app.quiz.KidsSessionViewModel

class NavHostScreenContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // hiltViewModel scopes this instance to the current back-stack entry, so it survives
        // recomposition while the destination stays on the stack.
        val kidsVm = hiltViewModel<KidsSessionViewModel>()
        TeacherMenuScreen(
            NavigateLambda(navController, 4),
            { kidsVm.beginGameplay() },
            NavigateLambda(navController, 5),
            NavigateLambda(navController, 6),
        )
    }
}
