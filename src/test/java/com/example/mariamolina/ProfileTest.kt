/*
 * Starts MainActivity under Robolectric and checks the profile screen opened from the top bar. It
 * covers going back to Home and the profile view model finishing its load without an error. It
 * covers choosing English, which is stored under "language", shows the profile in English and
 * survives a relaunch. It also covers the largest font size, stored as very_large and applied as
 * font scale 1.5, and the privacy button's view intent. Expected texts are resolved from resources
 * for a given language, and stored choices are read back from the app_prefs shared preferences.
 */
package com.example.mariamolina

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.quiz.ProfileViewModel
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The profile, reached from the app's start through the top bar's profile action. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Context = ApplicationProvider.getApplicationContext()
    /**
     * The preferences are fetched on every access, so each read sees what the app has just written
     * to the same "app_prefs" file.
     */
    private val prefs get() = app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    /** The string [id] in [language]. */
    private fun text(id: Int, language: String = "es") =
        app.createConfigurationContext(Configuration().apply { setLocale(Locale.forLanguageTag(language)) }).getString(id)

    /** Starts the app, showing [language], and opens the profile from the top bar. */
    private fun openProfile(language: String = "es"): ActivityScenario<MainActivity> {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.onNodeWithContentDescription(text(R.string.nav_profile, language)).performClick()
        // Waits on nothing else: the profile counts as open once its language-picker title exists.
        compose.onNodeWithText(text(R.string.select_language_title, language)).assertExists()
        return scenario
    }

    /** The font scale the current screen's texts are laid out with. */
    private fun fontScale() = compose.onNodeWithText(text(R.string.font_size_title, "en")).fetchSemanticsNode().layoutInfo.density.fontScale

    @Test
    fun profileActionOpensTheProfileAndBackReturns() {
        openProfile()
        compose.onNodeWithText(text(R.string.nav_profile)).assertExists()
        compose.onNodeWithText(text(R.string.font_size_very_large)).assertExists()
        compose.onNodeWithContentDescription(text(R.string.back_button_description)).performClick()
        compose.onNodeWithText(text(R.string.home_image_button)).assertExists()
    }

    @Test
    fun profileModelLoadsTheUserAndStopsLoading() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var model: ProfileViewModel
            scenario.onActivity { model = ViewModelProvider(it)[ProfileViewModel::class.java] }
            // Each poll idles the main looper so that posted work runs. Polling stops when loading
            // ends or after 5 s, and then no error may be set.
            compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); !model.uiState.value.isLoading }
            assertEquals(null, model.uiState.value.error)
        }
    }

    @Test
    fun englishRecreatesInEnglishAndStaysAfterRestart() {
        val scenario = openProfile()
        // Clicking the current language's name opens the list of languages, with Deutsch among
        // them.
        compose.onNodeWithText("Español").performClick()
        compose.onNodeWithText("Deutsch").assertExists()
        compose.onNodeWithText("English").performClick()
        // The choice is stored under "language" as soon as it is clicked.
        assertEquals("en", prefs.getString("language", null))
        // The recreated activity shows the profile and the shell's bottom bar in English.
        compose.onNodeWithText(text(R.string.select_language_title, "en")).assertExists()
        compose.onNodeWithText(text(R.string.nav_puntos, "en")).assertExists()
        scenario.close()
        ActivityScenario.launch(MainActivity::class.java)
        // A fresh launch reads the stored language, so Home is in English without choosing it
        // again.
        compose.onNodeWithText(text(R.string.home_image_button, "en")).assertExists()
        compose.onNodeWithText(text(R.string.nav_home_subtitle, "en")).assertExists()
    }

    @Test
    fun largestFontStoresVeryLargeAndScalesTheRestartedActivity() {
        // Stored before launch so the app opens in English, which fontScale's English lookup
        // needs.
        prefs.edit().putString("language", "en").apply()
        val scenario = openProfile("en")
        assertEquals(1.0f, fontScale())
        // Clicks the third radio button in semantics order, scrolled into view first. The stored
        // very_large value below shows that this is the largest size.
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.RadioButton))[2].performScrollTo().performClick()
        assertEquals("very_large", prefs.getString("font_size", null))
        // The new size applies at once, without closing the activity.
        assertEquals(1.5f, fontScale())
        scenario.close()
        openProfile("en")
        // After the relaunch, the stored very_large still gives a font scale of 1.5.
        assertEquals(1.5f, fontScale())
    }

    @Test
    fun privacyButtonStartsAViewIntentForThePolicy() {
        val scenario = openProfile()
        compose.onNodeWithText(text(R.string.privacy_policy_button)).performScrollTo().performClick()
        scenario.onActivity { activity ->
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals("https://appsite.example/sampleapp/", intent.dataString)
        }
    }
}
