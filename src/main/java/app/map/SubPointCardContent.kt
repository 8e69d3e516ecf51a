/*
 * Renders the content of the sub-point card in Compose: the sub-point's localized name with a
 * close icon button, then a centred confirm button. The card holds no state of its own and only
 * forwards clicks to the onBackClick and onConfirm callbacks it is given.
 */
package app.map

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.example.mariamolina.data.model.SubPuntoInteres

/**
 * disabled turns off only the confirm button; the close button always calls onBackClick.
 */
class SubPointCardContent(
    private val subPointOfInterest: SubPuntoInteres,
    private val onBackClick: () -> Unit,
    private val onConfirm: () -> Unit,
    private val disabled: Boolean
) {

    // Card body: title row with close button, then the confirm button
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // In the header row, weight(1f) gives the title all the width the icon button does not
        // use, so long names wrap on the left while the button stays at the right end. The 16 dp
        // padding surrounds both rows, and the 12 dp spacer separates them. The icon's content
        // comes from MapScreenLambdas.lambda6, called with the current composer.
        Column(
            modifier = Modifier.padding(Dp(16f)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                // Header Sub-Point
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                    content = {
                        Text(
                            text = stringResource(subPointOfInterest.nombreResId),
                            modifier = Modifier.weight(1f),
                            style = MaterialTheme.typography.titleMedium
                        )
                        IconButton(onClick = onBackClick, content = { MapScreenLambdas.lambda6.invoke(currentComposer, 0) })
                    }
                )
                Spacer(modifier = Modifier.height(Dp(12f)))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Center,
                    content = {
                        Button(onClick = onConfirm, enabled = !disabled, content = {
                            Text(text = "Confirmar")
                        })
                    }
                )
            }
        )
    }
}
