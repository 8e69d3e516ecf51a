package app.map

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.example.mariamolina.R

// Text button of the map panels; its background tells whether the selection mode is on.
@Composable
fun SimpleTextButton(
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
    backgroundColor: Color = selectionButtonBackgroundOff()
) {
    TextButton(onClick = onClick, enabled = enabled, colors = ButtonDefaults.textButtonColors(containerColor = backgroundColor)) {
        Text(text)
    }
}

@Composable
fun selectionButtonBackgroundOn(): Color = MaterialTheme.colorScheme.primaryContainer

@Composable
fun selectionButtonBackgroundOff(): Color = Color.Transparent

// The info icon of the point panel (DestinoPanelContent)
@Composable
fun infoIconContent() = Icon(Icons.Default.Info, contentDescription = null)

// The close icon of the map panels, reachable from Java (CloseIconLambda, CloseIconSecondLambda)
@Composable
fun closeIconContent() = Icon(Icons.Default.Close, contentDescription = stringResource(R.string.cerrar))

// Label of the point panel's route button, which is disabled while the route shows
@Composable
fun ButtonTextContent(isEnabled: Boolean) = Text(stringResource(if (isEnabled) R.string.map_ruta_mostrada else R.string.map_mostrar_ruta))

// Label of the point panel's secondary (close) button
@Composable
fun outlinedButtonContent() = Text(stringResource(R.string.cerrar))

// The icons of the map's two buttons and the route's progress indicator (MapIconLambda)
@Composable
fun myLocationIconContent() = Icon(Icons.Default.LocationOn, contentDescription = null)

@Composable
fun homeIconContent() = Icon(Icons.Default.Home, contentDescription = null)

@Composable
fun routeProgressContent() = CircularProgressIndicator(modifier = Modifier.padding(16.dp))
