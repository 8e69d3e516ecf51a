/*
 * Shows points of interest as an adaptive grid of clickable cards. A card is marked visited when
 * its point's id is in the visited set. A click first reports the card's position through the
 * optional onItemAction, with page 0. It then hands the point to onPuntoClick. Each card adds a
 * faint outline only in dark theme and passes its inner layout to PuntoInteresCardContent.
 */
package app.poi.detail

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.example.mariamolina.data.model.PuntoInteres

@Composable
fun PointsListScreen(
    puntos: List<PuntoInteres>,
    visitados: Set<String>,
    onPuntoClick: (PuntoInteres) -> Unit,
    onItemAction: ((page: Int, item: Int) -> Unit)?
) {
    // Adaptive columns fit as many columns of at least 300dp as the width allows, after padding
    // and 12dp gaps.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(minSize = 300.dp),
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Keying by id ties item state to the point across reorders. Duplicate ids make the lazy
        // grid throw, so ids must be unique.
        itemsIndexed(puntos, key = { _, punto -> punto.id }) { idx, punto ->
            val visitado = punto.id in visitados
            PuntoInteresCard(
                punto = punto,
                visited = visitado,
                onClick = { onItemAction?.invoke(0, idx); onPuntoClick(punto) }
            )
        }
    }
}

@Composable
fun PuntoInteresCard(
    punto: PuntoInteres,
    visited: Boolean,
    onClick: () -> Unit
) {
    val isDark = isSystemInDarkTheme()

    // Dark theme adds a 1dp outline of onSurface at 8% opacity that follows the card's 16dp
    // corners. Light theme adds nothing.
    val cardModifier = Modifier
        .fillMaxWidth()
        .then(
            if (isDark)
                Modifier.border(
                    BorderStroke(
                        1.dp,
                        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.08f)
                    ),
                    RoundedCornerShape(16.dp)
                )
            else
                Modifier
        )
        .clickable(onClick = onClick)

    Card(
        modifier = cardModifier,
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.background),
        elevation = CardDefaults.cardElevation(defaultElevation = 6.dp)
    ) {
        // PuntoInteresCardContent returns a composable content lambda. It is called here directly
        // with the card's ColumnScope, the current composer and a zero changed mask.
        PuntoInteresCardContent(punto, visited)(this, currentComposer, 0)
    }
}
