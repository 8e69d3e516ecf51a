/*
 * Provides the bottom navigation bar, the top bar's title and the pieces its items draw.
 * AppBottomBar picks sizes and colours and hands them to NavigationBarContent, which draws the
 * items for the current destination. NavigationBarItemContent draws one item from its
 * NavigateArgs.
 */
package navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import com.example.mariamolina.R

/** The bottom bar: one item per screen; smaller on tablets and in landscape. */
@Composable
fun AppBottomBar(
    isGameRoute: Boolean,
    isTablet: Boolean,
    isLandscape: Boolean,
    currentDestination: NavDestination?,
    navController: NavHostController
) {
    // Tablets and landscape share the compact look: 22 dp icons with small labels instead of 26 dp
    // icons with medium ones.
    val compact = isTablet || isLandscape
    val iconSize = if (compact) 22f else 26f
    val labelStyle = if (compact) MaterialTheme.typography.labelSmall else MaterialTheme.typography.labelMedium
    // Game routes tint the whole bar with the secondary container colour, so the game screens
    // stand out from the others.
    NavigationBar(containerColor = if (isGameRoute) MaterialTheme.colorScheme.secondaryContainer else MaterialTheme.colorScheme.surface) {
        // Selection and navigation are left to NavigationBarContent, which is given the
        // destination and the controller.
        with(NavigationBarContent(currentDestination, navController, iconSize, labelStyle)) { Content() }
    }
}

/** The title of the top bar, with its optional subtitle. */
@Composable
fun AppTopBarTitle(titulo: String, subtitulo: String?) {
    Column {
        Text(titulo, maxLines = 1, overflow = TextOverflow.Ellipsis)
        // Without a subtitle, only the title line is shown.
        if (subtitulo != null) {
            Text(subtitulo, style = MaterialTheme.typography.labelMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}

/** Icon and label of one bottom-bar item. */
class NavigationBarItemContent(
    val screen: NavigateArgs,
    val isSelected: Boolean,
    val iconSize: Float,
    val labelStyle: TextStyle
) {
    @Composable
    fun Content() {
        val title = stringResource(screen.titleRes)
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The content description reuses the title, so the icon and the label announce the
            // same text.
            Icon(screen.icon, contentDescription = title, modifier = Modifier.size(iconSize.dp))
            Text(
                title,
                style = labelStyle,
                color = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}

/** The icon of the top bar's profile action. */
object BackIconContent {
    /**
     * Shows the account icon, with the profile title as its content description.
     */
    val content: @Composable () -> Unit = {
        Icon(Icons.Filled.AccountCircle, contentDescription = stringResource(R.string.nav_profile))
    }
}
