/*
 * Draws one ranking entry as a full-width card: the position followed by a dot (position 3 shows
 * as "3."), the nickname, and the score in bold at the end. The only thing isSelf changes is the
 * card's container colour.
 */
package ranking

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.example.mariamolina.data.model.Jugador

/** One row of the final ranking: position, nickname and score; the device's own player is highlighted. */
@Composable
fun PlayerRankRow(position: Int, player: Jugador, isSelf: Boolean) {
    // The device's own player gets primaryContainer and every other row gets surfaceVariant, so
    // the highlight appears only when the caller passes isSelf correctly.
    Card(
        Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = if (isSelf) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant
        ),
    ) {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("$position.", fontWeight = FontWeight.Bold)
            Spacer(Modifier.padding(horizontal = 6.dp))
            // weight(1f) gives the nickname whatever width the position and score leave over, so a
            // long nickname takes up the middle rather than pushing the score off the card.
            Text(player.nickname, Modifier.weight(1f))
            Text("${player.puntuacion}", fontWeight = FontWeight.Bold)
        }
    }
}
