/*
 * Builds a point's detail screen from a PuntoInteres and its callbacks, holding no state of its
 * own. Both the visited badge and the toggle button's label follow the visited parameter, so they
 * change only when the caller passes a new value. The optional hours and location lines and the
 * sub-point section appear only when the point has them. DetailLine is the shared icon-and-text
 * row used for the hours and location.
 */
package app.poi.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.example.mariamolina.R
import com.example.mariamolina.data.model.PuntoInteres
import com.example.mariamolina.data.model.SubPuntoInteres

// Detail of a point of interest: image, long description, hours and location when present, its
// sub-points (a tap shows one on the map), "show on map" and the visited mark.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PointDetailScreen(
    punto: PuntoInteres,
    onBack: () -> Unit,
    onShowOnMap: () -> Any?,
    onSubPuntoClick: (SubPuntoInteres) -> Unit,
    onToggleVisited: () -> Unit,
    visited: Boolean
) {
    // The content column applies the Scaffold's inner padding first, then scrolling, then 16 dp
    // inside the scrolling area. This keeps content clear of the top bar and lets the margin
    // scroll with it.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(punto.tituloResId)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        // The back icon's content description comes from a string resource, so
                        // screen readers announce it.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.cd_volver))
                    }
                }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The image is clipped to 16 dp rounded corners at a fixed 220 dp height; Crop fills
            // the full width and cuts off whatever overflows.
            AsyncImage(
                model = punto.urlImagen,
                contentDescription = stringResource(punto.tituloResId),
                modifier = Modifier.fillMaxWidth().height(220.dp).clip(RoundedCornerShape(16.dp)),
                contentScale = ContentScale.Crop
            )
            // The badge appears only while visited is true.
            if (visited) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The icon has no content description because the text beside it says the
                    // same; both use the same green.
                    Icon(Icons.Default.CheckCircle, contentDescription = null, tint = Color(0xFF4CAF50), modifier = Modifier.size(18.dp))
                    Text(stringResource(R.string.visitado), color = Color(0xFF4CAF50), fontWeight = FontWeight.Medium)
                }
            }
            Text(stringResource(punto.descripcionLargaResId), style = MaterialTheme.typography.bodyLarge)
            // let runs only for a non-null resource id, so a point without hours gets no row; the
            // label id becomes the icon's description.
            punto.horariosResId?.let { DetailLine(Icons.Default.DateRange, R.string.poi_horario, it) }
            punto.ubicacionResId?.let { DetailLine(Icons.Default.LocationOn, R.string.poi_ubicacion, it) }
            // With an empty subpuntos list, both the header and the cards are skipped.
            if (punto.subpuntos.isNotEmpty()) {
                Text(stringResource(R.string.poi_subpuntos), style = MaterialTheme.typography.titleMedium)
                for (sub in punto.subpuntos) {
                    // Each card's lambda captures its own sub, so a tap passes that sub-point to
                    // onSubPuntoClick.
                    Card(onClick = { onSubPuntoClick(sub) }, modifier = Modifier.fillMaxWidth()) {
                        Column(Modifier.padding(12.dp)) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Icon(Icons.Default.Place, contentDescription = null)
                                Text(stringResource(sub.nombreResId), fontWeight = FontWeight.Bold)
                            }
                            // A sub-point's hours and location are shown as plain text without
                            // labels, and only when non-null.
                            sub.horariosResId?.let { Text(stringResource(it), style = MaterialTheme.typography.bodySmall) }
                            sub.ubicacionResId?.let { Text(stringResource(it), style = MaterialTheme.typography.bodySmall) }
                        }
                    }
                }
            }
            // onShowOnMap returns Any?, so it is wrapped in a lambda that drops the result to fit
            // onClick's () -> Unit.
            Button(onClick = { onShowOnMap() }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.poi_ver_en_mapa))
            }
            OutlinedButton(onClick = onToggleVisited, modifier = Modifier.fillMaxWidth()) {
                // The label reads "unmark" while visited is true and "mark" otherwise.
                Text(stringResource(if (visited) R.string.poi_desmarcar_visitado else R.string.poi_marcar_visitado))
            }
        }
    }
}

/**
 * The label id is used only as the icon's description, never shown as text. Top alignment keeps
 * the icon beside the first line when the text wraps.
 */
@Composable
private fun DetailLine(icon: ImageVector, labelResId: Int, textResId: Int) {
    Row(verticalAlignment = Alignment.Top) {
        // The 8 dp end padding separates the icon from the text.
        Icon(icon, contentDescription = stringResource(labelResId), modifier = Modifier.padding(end = 8.dp))
        Text(stringResource(textResId), style = MaterialTheme.typography.bodyMedium)
    }
}
