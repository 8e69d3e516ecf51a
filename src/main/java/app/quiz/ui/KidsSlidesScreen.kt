package app.quiz.ui

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.example.mariamolina.R
import com.example.mariamolina.data.model.Slide
import com.example.mariamolina.data.model.SlidesProvider

/**
 * The kids' slides about the queen: one slide at a time with its picture, title and text (in a
 * speech bubble when the slide has one), a progress bar, and previous/next buttons that stop at the
 * ends; on the last slide the finish button calls [onFinish]. [onBack], when given, shows a back
 * arrow. Landscape puts the picture beside the text.
 */
@Composable
fun KidsSlidesScreen(onFinish: () -> Unit, onBack: (() -> Unit)?) {
    val slides = SlidesProvider.testSlides
    val index = remember { mutableIntStateOf(0) }
    val slide = slides[index.intValue]
    val isLast = index.intValue == slides.lastIndex
    val landscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    // The icon lambdas of each layout: back, previous, next.
    val icons = if (landscape) listOf(ComposableSingletons.lambda4, ComposableSingletons.lambda5, ComposableSingletons.lambda6)
    else listOf(ComposableSingletons.lambda1, ComposableSingletons.lambda2, ComposableSingletons.lambda3)

    Column(modifier = Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (onBack != null) {
                FilledIconButton(onClick = onBack) { icons[0].show() }
            }
            LinearProgressIndicator(
                progress = { ProgressFraction(index.intValue, 0, slides).invoke() as Float },
                modifier = Modifier.weight(1f).padding(horizontal = 8.dp)
            )
        }
        if (landscape) {
            Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                AsyncImage(model = slide.imageUrl, contentDescription = stringResource(slide.titleRes), modifier = Modifier.weight(1f).fillMaxSize())
                SlideText(slide, Modifier.weight(1f))
            }
        } else {
            // The picture takes the room the text leaves.
            AsyncImage(model = slide.imageUrl, contentDescription = stringResource(slide.titleRes), modifier = Modifier.fillMaxWidth().weight(1f))
            SlideText(slide, Modifier)
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            FilledIconButton(onClick = { DecrementAction(index, 0).invoke() }, enabled = index.intValue > 0) { icons[1].show() }
            Text("${index.intValue + 1} / ${slides.size}")
            if (isLast) {
                Button(onClick = onFinish) { Text(stringResource(R.string.boton_unirse_juego)) }
            } else {
                FilledIconButton(onClick = { IncrementAction(slides, index, 0).invoke() }) { icons[2].show() }
            }
        }
    }
}

/** The slide's title and text, the text in a speech bubble when the slide has one. */
@Composable
private fun SlideText(slide: Slide, modifier: Modifier) {
    Column(modifier = modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(slide.titleRes), style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth())
        if (slide.hasSpeechBubble) {
            Card { Text(stringResource(slide.descriptionRes), modifier = Modifier.padding(12.dp)) }
        } else {
            Text(stringResource(slide.descriptionRes))
        }
    }
}

/** Runs a held composable lambda with the caller's composer. */
@Composable
private fun ComposableLambda.show() {
    invoke(currentComposer, 0)
}
