/*
 * Draws a titled column of full-width buttons, one per language name. Tapping a button records the
 * name in the shared state, closes the menu, saves a two-letter code under "language" in
 * "app_prefs", shows the matching label and recreates the activity. The ColumnScope receiver is
 * not used for layout, because the content sits in its own padded Column.
 */
package app.profile.ui

import android.content.Context
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.example.mariamolina.R

@Composable
fun ColumnScope.LanguageListContent(
    languages: List<String>,
    context: Context,
    labels: Map<String, String>,
    languageText: MutableState<String>,
    menuOpen: MutableState<Boolean>
) {

    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            stringResource(R.string.select_language_title),
            modifier = Modifier.fillMaxWidth(),
            color = Color.Black,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall
        )

        Spacer(modifier = Modifier.height(16.dp))

        // remember is keyed on language, context and labels, so the click handler is rebuilt only
        // when one of those changes.
        languages.forEach { language ->

            val onSelectLanguage = remember(language, context, labels) {
                {
                    // The shared states are set before the preference write and the recreate, so
                    // the selector and menu already reflect the choice.
                    languageText.value = language

                    menuOpen.value = false

                    // Only these four exact names map to codes, for example "Deutsch" becomes
                    // "de". Any other name, including a different spelling, is saved as "es".
                    val languageCode = when (language) {
                        "Español" -> "es"
                        "English" -> "en"
                        "Deutsch" -> "de"
                        "Français" -> "fr"
                        else -> "es"
                    }

                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so the value can be read right after recreate().
                    context.getSharedPreferences(
                        "app_prefs",
                        Context.MODE_PRIVATE
                    ).edit()
                        .putString("language", languageCode)
                        .apply()

                    // A language with no entry in labels shows an empty toast.
                    Toast.makeText(context, labels[language] ?: "", Toast.LENGTH_SHORT).show()

                    // With a context that is not an activity, such as an application context, the
                    // preference is still saved but the screen is not recreated.
                    if (context is ComponentActivity) {
                        context.recreate()
                    }
                }
            }

            TextButton (
                onClick = onSelectLanguage,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(language)
            }
        }
    }
}
