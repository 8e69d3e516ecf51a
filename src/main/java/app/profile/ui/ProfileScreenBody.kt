/*
 * Builds a scrollable profile settings screen with three sections: a language picker that opens a
 * dialog, a list of font size radio rows, and an about text with a secondary button. The screen
 * keeps no state of its own. It reads and writes the MutableState holders it is given, so flipping
 * showLanguageDialog opens or closes the dialog and selectedLanguage marks the current radio row.
 * Clicks are handled by ProfileCardContent, FontSizeSelectAction and ContextAction. The first two
 * receive the context, a prebuilt map of toast texts and the states they may change.
 */
package app.profile.ui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import com.example.mariamolina.R

/**
 * Every value the UI changes lives in the passed MutableState objects, so the caller owns them and
 * sees each change. languageState feeds the picker button and the dialog, while selectedLanguage
 * drives only the font size radio rows, and the two are never compared here.
 */
class ProfileScreenBody(
    private val smallFontLabel: String,
    private val mediumFontLabel: String,
    private val largeFontLabel: String,
    private val context: Context,
    private val showLanguageDialog: MutableState<Boolean>,
    private val languageState: MutableState<String>,
    private val dialogItems: List<String>,
    private val languageOptions: List<String>,
    private val selectedLanguage: MutableState<String>
) {
    /**
     * Called as a composable with the outer padding. Each recomposition rebuilds the column from
     * the current state values, including the font size toast map.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {

        // innerPadding and the fixed 16dp come before verticalScroll, so both paddings stay
        // outside the scrolling area. spacedBy(16.dp) adds 16dp between every pair of children,
        // Spacers included.
        Column(
            modifier = androidx.compose.ui.Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(16.dp)
        ) {
            Text(
                text = androidx.compose.ui.res.stringResource(id = R.string.select_language_title),
                style = androidx.compose.material3.MaterialTheme.typography.titleMedium,
                color = androidx.compose.material3.MaterialTheme.colorScheme.tertiary,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Bold
            )
            // Clicking only raises the dialog flag. The label comes from languageState, so it
            // updates when the dialog changes that state.
            androidx.compose.material3.Button(
                onClick = { showLanguageDialog.value = true },
                modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
                colors = androidx.compose.material3.ButtonDefaults.buttonColors(
                    containerColor = AppColors.buttonContainer
                ),
                content = {
                    SelectorButtonContent(
                        selectedText = languageState
                    )
                }

            )

            // The dialog is composed only while the flag is true. Its dismiss request clears the
            // flag, and the next recomposition removes it.
            if (showLanguageDialog.value) {
                // Built only while the dialog is open, so these resources are not formatted
                // otherwise. Keys are the four fixed language names, and a name outside them has
                // no entry here.
                val toastMessages = mapOf(
                    "Español" to androidx.compose.ui.res.stringResource(
                        id = R.string.language_changed_toast,
                        "Español"
                    ),
                    "English" to androidx.compose.ui.res.stringResource(
                        id = R.string.language_changed_toast,
                        "English"
                    ),
                    "Deutsch" to androidx.compose.ui.res.stringResource(
                        id = R.string.language_changed_toast,
                        "Deutsch"
                    ),
                    "Français" to androidx.compose.ui.res.stringResource(
                        id = R.string.language_changed_toast,
                        "Français"
                    )
                )
                androidx.compose.material3.BasicAlertDialog(
                    onDismissRequest = { showLanguageDialog.value = false }
                ) {
                    // ProfileCardContent is built with the dialog items, toast map and both
                    // states, then invoked at once with the current composer. It therefore
                    // composes inside the dialog's content lambda.
                    ProfileCardContent(
                        dialogItems,
                        context,
                        toastMessages,
                        languageState,
                        showLanguageDialog
                    )(currentComposer, 0)
                }
            }
            // With the column's spacedBy, each Spacer adds to the arrangement gap. The item above
            // sits 16 + 16 + 16 = 48dp from the divider, and the next title sits 48dp below it.
            Spacer(modifier = androidx.compose.ui.Modifier.height(16.dp))
            HorizontalDivider()
            Spacer(modifier = androidx.compose.ui.Modifier.height(16.dp))
            Text(
                text = androidx.compose.ui.res.stringResource(id = R.string.font_size_title),
                style = androidx.compose.material3.MaterialTheme.typography.titleMedium,
                color = androidx.compose.material3.MaterialTheme.colorScheme.tertiary,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Bold
            )
            // Keyed by the three font labels. If two labels are equal, mapOf keeps only the later
            // entry, so with the small label equal to the medium one the map holds two entries.
            val toastMessages = mapOf(
                smallFontLabel to androidx.compose.ui.res.stringResource(
                    id = R.string.font_size_changed_toast,
                    smallFontLabel
                ),
                mediumFontLabel to androidx.compose.ui.res.stringResource(
                    id = R.string.font_size_changed_toast,
                    mediumFontLabel
                ),
                largeFontLabel to androidx.compose.ui.res.stringResource(
                    id = R.string.font_size_changed_toast,
                    largeFontLabel
                )
            )
            // Rows come from languageOptions. The three font labels are used only for the toast
            // map and the click action.
            Column(
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
                horizontalAlignment = androidx.compose.ui.Alignment.Start
            ) {
                // One radio row per font size option
                languageOptions.forEach { label ->
                    Row(
                        modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
                        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
                        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start
                    ) {
                        // A row is selected when its label equals selectedLanguage.value. If no
                        // label matches, no button is selected, and repeated labels in
                        // languageOptions select every matching row.
                        RadioButton(
                            selected = selectedLanguage.value == label,
                            onClick = remember(
                                label, smallFontLabel, mediumFontLabel, largeFontLabel,
                                context, toastMessages
                            ) { {
                                // This map is rebuilt on every recomposition, but remember
                                // compares keys with equals. A map with the same contents keeps
                                // the cached action, and any changed key builds a new one; the
                                // action runs only on click.
                                FontSizeSelectAction(
                                    label, smallFontLabel, mediumFontLabel, largeFontLabel,
                                    context, toastMessages, selectedLanguage
                                )
                            } }
                        )
                        // The label has no click handler of its own, so only the radio button
                        // changes the selection.
                        Text(text = label)
                    }
                }
            }
            Spacer(modifier = androidx.compose.ui.Modifier.height(16.dp))
            HorizontalDivider()
            Spacer(modifier = androidx.compose.ui.Modifier.height(16.dp))
            Text(
                text = androidx.compose.ui.res.stringResource(id = R.string.about_title),
                style = androidx.compose.material3.MaterialTheme.typography.titleMedium,
                color = androidx.compose.material3.MaterialTheme.colorScheme.tertiary,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Bold
            )
            // Plain body text under the about title, read from resources on each recomposition.
            Text(
                text = androidx.compose.ui.res.stringResource(id = R.string.about_description),
                style = androidx.compose.material3.MaterialTheme.typography.bodyMedium
            )
            Spacer(modifier = androidx.compose.ui.Modifier.height(16.dp))
            // The ContextAction is remembered per context, and its invoke is passed as a bound
            // reference, so every click calls invoke on that same instance. A different context
            // creates a new ContextAction.
            androidx.compose.material3.OutlinedButton(
                onClick = remember(context) { ContextAction(context, 0) }::invoke,
                modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
                colors = androidx.compose.material3.ButtonDefaults.outlinedButtonColors(
                    contentColor = androidx.compose.material3.MaterialTheme.colorScheme.tertiary
                ),
                content = SecondaryContent.INSTANCE
            )
            // Below the button this leaves 16 + 32 + 16 = 64dp: the arrangement gap, this Spacer
            // and the column padding, plus the bottom of innerPadding.
            Spacer(modifier = androidx.compose.ui.Modifier.height(32.dp))
        }
    }
}
