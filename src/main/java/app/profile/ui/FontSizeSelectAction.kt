/*
 * Stores a fixed key rather than the displayed size text, and updates the UI state first so the
 * selector shows the choice before the activity is recreated.
 */
package app.profile.ui

import android.content.Context
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState

/**
 * Selecciona un tamaño de fuente, lo persiste en SharedPreferences y recrea la activity.
 */
fun FontSizeSelectAction(
    selectedSize: String,
    normalValue: String,
    largeValue: String,
    veryLargeValue: String,
    context: Context,
    labels: Map<String, String>,
    selectedState: MutableState<String>
) 
{
        selectedState.value = selectedSize

        // Each value is compared for equality in order, so if two passed values are equal the
        // first one wins; any unmatched size is stored as "normal".
        val key: String = when (selectedSize) {
            normalValue -> "normal"
            largeValue -> "large"
            veryLargeValue -> "very_large"
            else -> "normal"
        }

        context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
            .edit().putString("font_size", key).apply()

        // A size with no entry in labels shows an empty toast instead of failing.
        Toast.makeText(context, labels[selectedSize] ?: "", Toast.LENGTH_SHORT).show()

        (context as? ComponentActivity)?.recreate()
}
