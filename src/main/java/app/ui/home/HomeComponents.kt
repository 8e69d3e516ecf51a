package app.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.example.mariamolina.R

/** The start screen: a welcome and the two buttons, to the zoomable image and the panorama. */
@Composable
fun HomeScreen(onImageClick: () -> Unit, onPanoramaClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(stringResource(R.string.home_welcome), style = MaterialTheme.typography.titleLarge, textAlign = TextAlign.Center)
        Button(onClick = onImageClick, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.home_image_button)) }
        Button(onClick = onPanoramaClick, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.home_panorama_button)) }
    }
}
