/*
 * Checks which route KidsSessionViewModel picks when it starts. The choice depends on the saved
 * game session, the teacher's authenticated flag, and the phase of the saved game in Firestore's
 * partidas collection. Each case creates a view model under a new key, so its start logic runs
 * against the state written just before it.
 */
package app.quiz

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.example.mariamolina.data.model.GamePhase
import com.example.mariamolina.data.model.Partida
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KidsSessionViewModelTest {

    private val session = ActiveGameSession(ApplicationProvider.getApplicationContext())
    private val teacherAuth = TeacherAuthSession(ApplicationProvider.getApplicationContext())
    private val app = startApp()
    /**
     * Gives each view model that routeFor creates its own key.
     */
    private var created = 0

    private fun game(pin: String, fase: GamePhase) = runBlocking {
        FirebaseFirestore.getInstance().collection("partidas").document(pin).set(Partida(pin = pin, fase = fase)).await()
    }

    /** The route KidsSessionViewModel's start picks, with the given saved session (or none). */
    private fun routeFor(saved: SavedGameSession?, authenticated: Boolean = false): String? {
        // Clearing first means a session saved by an earlier call never leaks into this one.
        session.clear()
        saved?.let { session.save(it.pin, it.mode, it.nickname) }
        teacherAuth.prefs.value.edit().putBoolean("is_authenticated", authenticated).commit()
        val viewModel = app.appViewModel<KidsSessionViewModel>("kids${created++}")
        // Drains the main looper so the start's work has set its route before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.uiStateFlow.value.shouldNavigateTo
    }

    @Test
    fun savedSessionRoutesToTheRouteOfItsRoleAndPhase() {
        game("111111", GamePhase.LOBBY)
        game("222222", GamePhase.SHOWING_QUESTION)
        // A teacher goes to the lobby while the game is in LOBBY and to the game once a question
        // is showing; students follow the same rule with their own routes.
        assertEquals("teacher_lobby?pin=111111", routeFor(SavedGameSession("111111", GameMode.TEACHER, null)))
        assertEquals("teacher_game/222222", routeFor(SavedGameSession("222222", GameMode.TEACHER, null)))
        assertEquals("student_lobby/111111", routeFor(SavedGameSession("111111", GameMode.STUDENT, "Ana")))
        assertEquals("student_game/222222", routeFor(SavedGameSession("222222", GameMode.STUDENT, "Ana")))
    }

    @Test
    fun finishedOrMissingGameClearsTheSessionAndNoSessionSendsATeacherToAdminLobby() {
        game("333333", GamePhase.FINISHED)
        // A finished game gives no route and clears the saved session.
        assertEquals(null, routeFor(SavedGameSession("333333", GameMode.STUDENT, "Ana")))
        assertFalse(session.prefs().getBoolean("is_active", false))
        // 444444 was never written, so the game is missing: the session is cleared and the
        // authenticated teacher falls back to admin_lobby.
        assertEquals("admin_lobby", routeFor(SavedGameSession("444444", GameMode.TEACHER, null), authenticated = true))
        assertFalse(session.prefs().getBoolean("is_active", false))
        assertEquals("admin_lobby", routeFor(null, authenticated = true))
        // With no session and no teacher logged in, there is no route.
        assertEquals(null, routeFor(null))
    }
}
