/*
 * Supplies the content of a back-to-menu button as a composable lambda over RowScope: a home icon,
 * an 8 dp gap and the localized label at 16 sp.
 */
package app.quiz.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.mariamolina.R

object BackToMenuButtonContent : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // A null content description treats the icon as decorative, since the text beside it
        // already names the action.
        Icon(Icons.Default.Home, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text(stringResource(R.string.volver_al_menu), fontSize = 16.sp)
    }
}
