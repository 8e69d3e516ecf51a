package navigation

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.School
import androidx.compose.ui.graphics.vector.ImageVector
import com.example.mariamolina.R

/**
 * A screen item of the shell: its route, title, optional subtitle and icon. [screen] is the item
 * itself, as the routes read it.
 */
sealed class NavigateArgs(
    val route: String,
    @StringRes val titleRes: Int,
    @StringRes val subtitleRes: Int?,
    val icon: ImageVector
) {
    val screen: NavigateArgs get() = this
}

/** Home, the start destination. */
object HomeRoutes : NavigateArgs("home", R.string.nav_home, R.string.nav_home_subtitle, Icons.Filled.Home)

/** The points of interest. */
object AppRoutes : NavigateArgs("puntos", R.string.nav_puntos, null, Icons.Filled.Place)

/** The kids' game. */
object GameRoutes : NavigateArgs("kids", R.string.nav_kids, null, Icons.Filled.School)

/** The profile. */
object ProfileRoutes : NavigateArgs("profile", R.string.nav_profile, null, Icons.Filled.Person)

/** The items of the bottom bar. */
object ScreenList {
    val screens: List<NavigateArgs> = listOf(HomeRoutes, AppRoutes, GameRoutes)
}
