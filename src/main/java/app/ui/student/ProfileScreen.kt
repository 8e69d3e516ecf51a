/*
 * Builds the profile screen from the private "app_prefs" preferences. The stored language and font
 * size codes are mapped to the positions of their display labels. These labels seed remembered
 * state, together with a flag for the language dialog. All of it, plus the context, goes to
 * ProfileScreenBody, which receives the scaffold's inner padding.
 */
package app.ui.student

import android.content.Context
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.profile.ui.ProfileScreenBody
import app.profile.ui.ScreenTopBarContent
import com.example.mariamolina.R

/**
 * The profile screen (ProfileScreen.kt): its top bar with the back button, then the language,
 * font size and about sections of ProfileScreenBody, preset from the stored "app_prefs".
 */
@Composable
fun ProfileScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
    val languages = listOf("Español", "English", "Deutsch", "Français")
    // The code list must stay in the same order as the labels. An absent entry reads as "es", and
    // an unknown code such as "it" gives -1.
    val languageIndex = listOf("es", "en", "de", "fr").indexOf(prefs.getString("language", "es"))
    val fontLabels = listOf(
        stringResource(R.string.font_size_normal),
        stringResource(R.string.font_size_large),
        stringResource(R.string.font_size_very_large)
    )
    val fontIndex = listOf("normal", "large", "very_large").indexOf(prefs.getString("font_size", "normal"))
    // coerceAtLeast(0) turns -1 into the first label, so an unknown code shows "Español". remember
    // has no keys, so the stored values are read into state only on first composition.
    val languageState = remember { mutableStateOf(languages[languageIndex.coerceAtLeast(0)]) }
    // An unknown stored font size likewise falls back to the first label, the normal size.
    val fontState = remember { mutableStateOf(fontLabels[fontIndex.coerceAtLeast(0)]) }
    val showLanguageDialog = remember { mutableStateOf(false) }
    // Remembered per onBack, so the top bar is rebuilt only when the callback changes.
    val topBar = remember(onBack) { ScreenTopBarContent(1, onBack) }

    Scaffold(topBar = { topBar(currentComposer, 0) }) { innerPadding ->
        ProfileScreenBody(
            fontLabels[0], fontLabels[1], fontLabels[2], context, showLanguageDialog,
            languageState, languages, fontLabels, fontState
        )(innerPadding)
    }
}
