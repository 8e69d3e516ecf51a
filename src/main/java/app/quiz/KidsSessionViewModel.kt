/*
 * Decides where the kids entry screen goes on start, from a teacher sign-in flag and a saved game
 * session, both read from SharedPreferences, with the saved game checked against the repository.
 * The init coroutine publishes one KidsSessionUiState carrying a route in shouldNavigateTo, and
 * the screen calls consumeNavigation after following it. verificarPassword and beginGameplay set
 * and clear the same is_authenticated flag that init reads, so a sign-in survives a restart until
 * gameplay begins.
 */
package app.quiz

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.quiz.remote.GameRepository
import com.example.mariamolina.data.model.GamePhase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class KidsSessionViewModel @Inject constructor(
    private val activeGameSession: ActiveGameSession,
    private val repository: GameRepository,
    val teacherAuthSession: TeacherAuthSession
) : ViewModel() {

    /**
     * Starts with isChecking true so the screen can wait until init has published a route.
     */
    private val _uiState = MutableStateFlow(
        KidsSessionUiState(
            isChecking = true
        )
    )
    val uiState = _uiState
    val uiStateFlow: StateFlow<KidsSessionUiState> = _uiState.asStateFlow()

    /** The entry screen has navigated to shouldNavigateTo; it is not offered again. */
    fun consumeNavigation() {
        _uiState.update { it.copy(shouldNavigateTo = null) }
    }

    /** Checks the panel password; when right, the teacher stays signed in under is_authenticated. */
    fun verificarPassword(password: String): Boolean {
        if (password != "TEACHER_PASSWORD_PLACEHOLDER") return false
        teacherAuthSession.prefs.value.edit().putBoolean("is_authenticated", true).apply()
        _uiState.update { it.copy(isTeacherAuthenticated = true) }
        return true
    }

    /** The teacher leaves the panel for the kids' side, signed out. */
    fun beginGameplay() {
        teacherAuthSession.prefs.value.edit().putBoolean("is_authenticated", false).apply()
        _uiState.update { it.copy(isTeacherAuthenticated = false) }
    }

    init {
        viewModelScope.launch {
            // Every later update builds a fresh KidsSessionUiState instead of copying, so
            // isChecking falls back to false once a route is decided.
            _uiState.update { it.copy(isChecking = true) }

            // Leer estado de autenticación del docente desde SharedPreferences
            val isAuthenticated = teacherAuthSession.prefs.value
                .getBoolean("is_authenticated", false)

            // Buscar sesión activa directamente en SharedPreferences
            val session = activeGameSession.prefs().let { prefs ->
                if (!prefs.getBoolean("is_active", false)) null
                else {
                    // A session needs is_active, a pin and a role name matching a GameMode
                    // constant; a missing key or unknown name makes the whole session null, while
                    // the nickname may be null.
                    val pin = prefs.getString("game_pin", null) ?: return@let null
                    val roleName = prefs.getString("game_role", null) ?: return@let null
                    val role = try { GameMode.valueOf(roleName) } catch (e: Exception) { null } ?: return@let null
                    val nickname = prefs.getString("game_nickname", null)
                    SavedGameSession(pin, role, nickname)
                }
            }

            // With no saved session, a signed-in teacher goes to admin_lobby and anyone else gets
            // no route.
            if (session == null) {
                val target = if (isAuthenticated) "admin_lobby" else null
                _uiState.update { KidsSessionUiState(shouldNavigateTo = target, isTeacherAuthenticated = isAuthenticated) }
                return@launch
            }

            // Hay sesión guardada: verificar que la partida sigue activa
            try {
                // Only the first emission is taken, so this is a one-off check, not a
                // subscription.
                val partida = repository.observeGame(session.pin).first()

                // Sin partida o FINISHED = partida terminada
                if (partida == null || partida.fase == GamePhase.FINISHED) {
                    // A missing or finished game clears the saved session so it is not offered
                    // again on the next start.
                    activeGameSession.clear()
                    val target = if (isAuthenticated) "admin_lobby" else null
                    _uiState.update { KidsSessionUiState(shouldNavigateTo = target, isTeacherAuthenticated = isAuthenticated) }
                    return@launch
                }

                // A STUDENT session with pin 4821 goes to student_lobby/4821 in LOBBY and
                // student_game/4821 in any other phase; a TEACHER in LOBBY gets the pin as a query
                // argument instead.
                val destination = when (session.mode) {
                    GameMode.TEACHER -> when (partida.fase) {
                        GamePhase.LOBBY -> "teacher_lobby?pin=${session.pin}"
                        else -> "teacher_game/${session.pin}"
                    }
                    GameMode.STUDENT -> when (partida.fase) {
                        GamePhase.LOBBY -> "student_lobby/${session.pin}"
                        else -> "student_game/${session.pin}"
                    }
                }
                _uiState.update { KidsSessionUiState(activeSession = session, sessionValid = true, shouldNavigateTo = destination, isTeacherAuthenticated = isAuthenticated) }
            } catch (e: Exception) {
                // Any failure is treated like a finished game: the saved session is dropped and
                // the same fallback route is used.
                activeGameSession.clear()
                val target = if (isAuthenticated) "admin_lobby" else null
                _uiState.update { KidsSessionUiState(shouldNavigateTo = target, isTeacherAuthenticated = isAuthenticated) }
            }
        }
    }
}
