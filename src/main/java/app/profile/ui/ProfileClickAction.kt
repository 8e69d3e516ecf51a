package app.profile.ui

import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import app.quiz.KidsSessionViewModel
import com.example.mariamolina.data.model.Dificultad
import kotlinx.coroutines.flow.update

/**
 * Applies a language change and updates the menu state.
 * [languageText] is the MutableState holding the selected language (e.g. "Español").
 */
fun ProfileClickAction(
    language: String,
    context: Context,
    labels: Map<String, String>,
    languageText: MutableState<String>,
    menuOpen: MutableState<Boolean>
) = {
    languageText.value = language
    menuOpen.value = false

    val languageCode = when (language) {
        "Español" -> "es"
        "English" -> "en"
        "Deutsch" -> "de"
        "Français" -> "fr"
        else -> "es"
    }

    context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
        .edit().putString("language", languageCode).apply()

    Toast.makeText(context, labels[language] ?: "", Toast.LENGTH_SHORT).show()

    (context as? ComponentActivity)?.recreate()
}

/**
 * Validates the PIN. If correct, passes the selected difficulty to [onDifficultySaved]
 * and closes the PIN dialog; otherwise flags the PIN error.
 */
fun ProfileClickAction(
    onDifficultySaved: (Dificultad) -> Unit,
    pinText: MutableState<String>,
    selectedDifficulty: MutableState<Dificultad>,
    showPinDialog: MutableState<Boolean>,
    pinError: MutableState<Boolean>
) = {
    if (pinText.value == "PIN_PLACEHOLDER") {
        // This overload returns a lambda, so the exact-match check runs only when it is invoked,
        // not when the function is called.
        onDifficultySaved(selectedDifficulty.value)
        // Closes only after the callback returns; a throw in onDifficultySaved leaves the dialog
        // open.
        showPinDialog.value = false
    } else {
        // pinError is never cleared here, so it stays set until something else resets it.
        pinError.value = true
    }
}

/**
 * Validates the teacher password. If correct, stores the authentication in SharedPreferences,
 * marks the teacher as authenticated in the UI state, closes the dialog and invokes [onReinit].
 * If wrong, flags the password error.
 */
fun ProfileClickAction(
    viewModel: KidsSessionViewModel,
    onReinit: () -> Unit,
    pinText: MutableState<String>,
    passwordState: MutableState<Boolean>,
    passwordError: MutableState<Boolean>
) = {
    if (pinText.value == "TEACHER_PASSWORD_PLACEHOLDER") {
        // The cast throws ClassCastException if prefs.value is not SharedPreferences.
        val prefsEditor = (viewModel.teacherAuthSession.prefs.value as SharedPreferences).edit()
        prefsEditor.putBoolean("is_authenticated", true)
        prefsEditor.apply()

        // update applies copy() atomically and keeps the other uiState fields.
        viewModel.uiState.update { it.copy(isTeacherAuthenticated = true) }
        passwordState.value = false
        // Runs last, after the prefs write and the state change are in place.
        onReinit()
    } else {
        passwordError.value = true
    }
}
