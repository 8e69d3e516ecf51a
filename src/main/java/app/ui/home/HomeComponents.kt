/*
 * Lays out the start screen as one column that fills the screen and is centred both ways. The
 * first slot comes first, followed by two full-width buttons. Each button draws an icon slot, an
 * 8dp gap and a label slot, all taken from HomeScreenComposables, and passes its click to the
 * matching callback.
 */
package app.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The start screen: a welcome and the two buttons, to the zoomable image and the panorama. */
@Composable
fun HomeScreen(onImageClick: () -> Unit, onPanoramaClick: () -> Unit) {
    // spacedBy with CenterVertically puts 16dp between the children and centres the whole group
    // vertically, rather than stretching it.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HomeScreenComposables.lambda1.invoke(currentComposer, 0)
        // Inside the button the content forms a row: icon, fixed gap, then label.
        Button(onClick = onImageClick, modifier = Modifier.fillMaxWidth()) {
            HomeScreenComposables.lambda4.invoke(currentComposer, 0)
            Spacer(Modifier.width(8.dp))
            HomeScreenComposables.lambda2.invoke(currentComposer, 0)
        }
        // This button has the same structure as the first, using the other pair of slots.
        Button(onClick = onPanoramaClick, modifier = Modifier.fillMaxWidth()) {
            HomeScreenComposables.lambda5.invoke(currentComposer, 0)
            Spacer(Modifier.width(8.dp))
            HomeScreenComposables.lambda3.invoke(currentComposer, 0)
        }
    }
}
