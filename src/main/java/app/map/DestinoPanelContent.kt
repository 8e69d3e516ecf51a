/*
 * Draws a padded column for one point of interest: an optional cropped image loaded from its URL,
 * the title beside an info button, and a row with a navigate button and an outlined secondary
 * button. It keeps no state of its own, and each click goes back to the caller through the
 * matching constructor lambda. The outlined button's colors and border depend on whether the
 * system is in dark theme.
 */
package app.map

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.example.mariamolina.data.model.PuntoInteres

class DestinoPanelContent(
    private val hasImage: Boolean,
    private val punto: PuntoInteres,
    private val imageHeight: Dp,
    private val onInfoClick: () -> Unit,            // Botón de información
    private val onNavigateClick: () -> Unit,        // Botón de navegar
    private val isEnabled: Boolean,                 // Si es true, el botón de navegar queda desactivado
    private val onOutlinedClick: () -> Unit) {      // Botón secundario
    /**
     * This is an extension on ColumnScope so the caller places it inside its own column; the body
     * builds a further padded Column rather than using the receiver.
     */
    @Composable
    fun ColumnScope.invoke() {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Imagen opcional
            if (hasImage) {
                // The height is set before the bottom padding, so the 8 dp gap sits inside
                // imageHeight. With imageHeight 200 dp, the picture is drawn 192 dp tall, and Crop
                // scales it to fill that area and cuts off what overflows. The title string also
                // serves as the content description.
                AsyncImage(
                    model = punto.urlImagen,
                    contentDescription = stringResource(punto.tituloResId),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(imageHeight)
                        .padding(bottom = 8.dp),
                    contentScale = ContentScale.Crop
                )
            }
            // Título y botón de información
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives the title all the width left after the icon button, so a long
                // title wraps instead of pushing the button off the row.
                Text(
                    // Título
                    text = stringResource(punto.tituloResId),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleMedium
                )
                // Botón de información
                IconButton(onClick = onInfoClick) {
                    infoIconContent()
                }
            }
            Spacer(Modifier.height(12.dp))
            // Botones de acción
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // The flag is inverted: when isEnabled is true the button is disabled, and when it
                // is false onNavigateClick can fire. The same flag also goes to ButtonTextContent.
                Button(
                    onClick = onNavigateClick,
                    enabled = !isEnabled
                ) {
                    ButtonTextContent(isEnabled)
                }

                // This reads the device's system setting rather than the app's MaterialTheme, so
                // the outlined styling follows the system mode.
                val systemInDarkTheme = isSystemInDarkTheme()

                // In dark mode only the content color is overridden; the other button colors keep
                // their defaults.
                val outlinedColors = if (systemInDarkTheme) {
                    ButtonDefaults.outlinedButtonColors(
                        contentColor = MaterialTheme.colorScheme.primaryContainer
                    )
                } else {
                    ButtonDefaults.outlinedButtonColors()
                }

                val outlinedBorder = if (systemInDarkTheme) {
                    BorderStroke(1.dp, MaterialTheme.colorScheme.onSurfaceVariant)
                } else {
                    ButtonDefaults.outlinedButtonBorder(enabled = true)
                }

                OutlinedButton(
                    onClick = onOutlinedClick,
                    colors = outlinedColors,
                    border = outlinedBorder
                ) {
                    outlinedButtonContent()
                }
            }
        }
    }
}
