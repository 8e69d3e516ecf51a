package app.quiz.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.example.mariamolina.R

/** The medieval ranks, best first, from the app's resources (rangos_*). */
@Composable
fun rangosMedievales(): List<RangoMedieval> {
    val nombres = stringArrayResource(R.array.rangos_nombres)
    val imagenes = stringArrayResource(R.array.rangos_imagenes)
    val descripciones = stringArrayResource(R.array.rangos_descripciones)
    return nombres.indices.map { RangoMedieval(nombres[it], imagenes[it], descripciones[it]) }
}

/** The rank for finishing [posicion] of [total]: the first gets the best rank, the last the lowest, the rest spread evenly between. */
fun rangoPara(rangos: List<RangoMedieval>, posicion: Int, total: Int): RangoMedieval =
    if (total <= 1) rangos.first()
    else rangos[(((posicion - 1) * rangos.lastIndex + (total - 1) / 2) / (total - 1)).coerceIn(0, rangos.lastIndex)]

/**
 * The student's reward (route rank_reward/{pin}/{posicion}/{total}/{puntuacion}): the position, the
 * score and the medieval rank won; onContinue opens the final ranking. [flag] comes as false from
 * the route.
 */
@Composable
fun QuizResultScreen(posicion: Int, total: Int, puntuacion: Int, flag: Boolean, onContinue: () -> Unit) {
    val rango = rangoPara(rangosMedievales(), posicion, total)
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically)
    ) {
        Text(stringResource(R.string.posicion_de, posicion, total), style = MaterialTheme.typography.headlineMedium)
        Text(stringResource(R.string.puntuacion_total, puntuacion), style = MaterialTheme.typography.titleLarge)
        Text(stringResource(R.string.tu_rango))
        // A plain disc stands in while the image loads or when it can't be had.
        val disc = ColorPainter(MaterialTheme.colorScheme.secondaryContainer)
        AsyncImage(model = rango.imagenUrl, contentDescription = rango.nombre, modifier = Modifier.size(160.dp).clip(CircleShape), placeholder = disc, error = disc)
        Text(rango.nombre, style = MaterialTheme.typography.headlineSmall)
        Text(rango.descripcion, textAlign = TextAlign.Center)
        Button(onClick = onContinue) { Text(stringResource(R.string.continuar)) }
    }
}
