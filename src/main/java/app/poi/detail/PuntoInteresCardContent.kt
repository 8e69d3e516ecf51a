/*
 * Draws the body of a point-of-interest card as a function object that Compose calls with a
 * ColumnScope, a Composer and a changed mask. The constructor captures punto and visited: content
 * reads punto for the image URL and the title resource, and visited decides whether the badge row
 * is emitted at all. invoke casts the stored composable lambda to ComposableLambda and forwards
 * its three arguments unchanged.
 */
package app.poi.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.example.mariamolina.R
import com.example.mariamolina.data.model.PuntoInteres

// Body of the card of a point of interest: image, title and, once visited, a "visited" badge
class PuntoInteresCardContent(
    val punto: PuntoInteres,
    val visited: Boolean,
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * Its own Column stacks the image and the text block vertically inside the scope it receives.
     */
    private val content: @Composable ColumnScope.() -> Unit = {
        Column {
            // The fixed 200 dp height with Crop fills the width and trims the overflow, and only
            // the top corners are rounded, leaving the bottom edge square where the text block
            // follows.
            AsyncImage(
                model = punto.urlImagen,
                contentDescription = stringResource(punto.tituloResId),
                modifier = Modifier.fillMaxWidth().height(200.dp).clip(
                    RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp
                    )
                ),
                contentScale = ContentScale.Crop
            )

            // The 16 dp padding applies to the text block only, so the image stays edge to edge.
            Column(
                modifier = Modifier.padding(16.dp)
            ) {
                // Uses the same resource as the image description, so the visible title and the
                // accessibility label match.
                Text(
                    text = stringResource(punto.tituloResId),
                    style = MaterialTheme.typography.titleLarge,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(12.dp))
                // When visited is false, nothing follows the spacer, and the card ends 12 dp below
                // the title.
                if (visited) {
                    // clip comes first and bounds the outer area, and the 8 dp and 4 dp insets sit
                    // inside it.
                    val badgeModifier =
                        Modifier.clip(RoundedCornerShape(8.dp)).padding(
                            horizontal = 8.dp,
                            vertical = 4.dp
                        )

                    Row(
                        modifier = badgeModifier,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The icon and the label share one color literal and the visitado string,
                        // which keeps the two parts of the badge matched.
                        Icon(
                            imageVector = Icons.Default.CheckCircle,
                            contentDescription = stringResource(R.string.visitado),
                            modifier = Modifier.size(18.dp),
                            tint = Color(color = 4283215696)
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = stringResource(R.string.visitado),
                            style = MaterialTheme.typography.bodyMedium,
                            color = Color(color = 4283215696),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            }
        }
    }

    // Runs the card body in the composer handed in by Card
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(scope, composer, changed)
    }
}
