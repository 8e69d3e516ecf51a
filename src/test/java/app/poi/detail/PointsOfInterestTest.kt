/*
 * Launches MainActivity under Robolectric and checks the points-of-interest screens: every point
 * gets a card, a point's detail shows its texts, and the visited mark toggles, appears on the list
 * and survives a relaunch through SharedPreferences. The file-level helpers text, openPoints and
 * showCard are shared with the map tests. openPoints must run before the other two, because it
 * records the activity that text reads its strings from.
 */
package app.poi.detail

import android.content.Context
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.quiz.OnboardingViewModel
import com.example.mariamolina.MainActivity
import com.example.mariamolina.R
import com.example.mariamolina.data.model.PuntoInteres
import com.example.mariamolina.data.model.puntosDeInteres
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

// The points of interest from the app's start: the list, a point's detail and the visited mark.
@RunWith(RobolectricTestRunner::class)
class PointsOfInterestTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter, so each use fetches the application context of the test that is running.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private fun text(id: Int) = compose.text(id)

    @Test
    fun pointsItemListsEveryPoint() {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.openPoints(it)
            for (punto in puntosDeInteres) compose.showCard(punto)
            // Grid keys and map sub-points need unique ids.
            val ids = puntosDeInteres.map { it.id } + puntosDeInteres.flatMap { p -> p.subpuntos.map { it.id } }
            // A repeated id anywhere among points and sub-points makes the set smaller than the
            // list, and the test fails.
            assertEquals(ids.size, ids.toSet().size)
        }
    }

    @Test
    fun tappingAPointShowsItsDetail() {
        // Picks the first point that has both opening hours and sub-points, so every optional
        // section of the detail is checked; first throws if no point has both.
        val punto = puntosDeInteres.first { it.horariosResId != null && it.subpuntos.isNotEmpty() }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.openPoints(it)
            compose.showCard(punto)
            compose.onNodeWithText(text(punto.tituloResId)).performClick()
            compose.onNodeWithText(text(punto.descripcionLargaResId)).assertIsDisplayed()
            // The hours and location lie below the description, so each one is scrolled into view
            // before it is checked.
            compose.onNodeWithText(text(punto.horariosResId!!)).performScrollTo().assertIsDisplayed()
            compose.onNodeWithText(text(punto.ubicacionResId!!)).performScrollTo().assertIsDisplayed()
            for (sub in punto.subpuntos) compose.onNodeWithText(text(sub.nombreResId)).performScrollTo().assertIsDisplayed()
            compose.onNodeWithText(text(R.string.poi_ver_en_mapa)).performScrollTo().assertIsDisplayed()
        }
    }

    @Test
    fun visitedBadgeShowsOnTheListAndSurvivesARestart() {
        val punto = puntosDeInteres.last()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.openPoints(it)
            compose.showCard(punto)
            compose.onNodeWithText(text(punto.tituloResId)).performClick()
            // Once the point is marked, the same button must show the unmark text.
            compose.onNodeWithText(text(R.string.poi_marcar_visitado)).performScrollTo().performClick()
            compose.onNodeWithText(text(R.string.poi_desmarcar_visitado)).performScrollTo().assertIsDisplayed()
            // Goes back to the grid through the back button, which is found by its content
            // description.
            compose.onNodeWithContentDescription(text(R.string.cd_volver)).performClick()
            compose.showCard(punto)
            compose.onNodeWithText(text(R.string.visitado)).assertIsDisplayed()
        }
        // Started again: a new activity and view model read the saved set.
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.openPoints(it)
            compose.showCard(punto)
            compose.onNodeWithText(text(R.string.visitado)).assertIsDisplayed()
        }
    }

    @Test
    fun markVisitedTogglesTheIdAndSavesTheSet() {
        // The saved string has an empty entry between the commas, which must be dropped so the set
        // is {a, b}; commit writes it before the activity starts.
        context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putString("visited", "a,,b").commit()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val vm = ViewModelProvider(activity)[OnboardingViewModel::class.java]
                assertEquals(setOf("a", "b"), vm.visited.value)
                vm.markVisited("c")
                // Drains the main looper so the update started by markVisited has finished before
                // the value is read.
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(setOf("a", "b", "c"), vm.visited.value)
                // Marking an id that is already in the set removes it.
                vm.markVisited("a")
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(setOf("b", "c"), vm.visited.value)
                // The saved form joins the ids with commas.
                assertEquals("b,c", vm.prefs.getString("visited", null))
            }
        }
    }
}

// The started activity (in the app's language) and its texts.
internal var startedActivity: MainActivity? = null
/**
 * Strings come from the started activity so they follow its language; the !! fails the test if
 * openPoints has not run.
 */
internal fun ComposeTestRule.text(id: Int): String = startedActivity!!.getString(id)

// Starts the app and opens the points item of the bottom bar.
internal fun ComposeTestRule.openPoints(scenario: ActivityScenario<MainActivity>) {
    // Stores the activity before text is first needed.
    scenario.onActivity { startedActivity = it }
    onNodeWithText(text(R.string.nav_puntos)).performClick()
    waitForIdle()
}

// Scrolls the points grid to the point's card.
internal fun ComposeTestRule.showCard(punto: PuntoInteres) {
    val title = text(punto.tituloResId)
    // hasScrollAction must match exactly one node; it is scrolled until a node with the title
    // exists, and then that node must be on screen.
    onNode(hasScrollAction()).performScrollToNode(hasText(title))
    onNodeWithText(title).assertIsDisplayed()
}
