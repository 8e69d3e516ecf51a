/*
 * Draws the kids entry screen: a title, a slides button, a difficulty picker, buttons to start a
 * quiz or join a game, and a management link, with two password dialogs drawn over it. Screen
 * state comes from the view model's uiStateFlow. While isChecking is true, only a spinner is
 * drawn, and a pending shouldNavigateTo value is passed to onNavigate and then consumed. The
 * selected difficulty, the dialog flags and the password text and visibility are held in
 * remembered MutableState objects. Those objects are passed by reference to the dialog helpers, so
 * the helpers change the same values the screen reads. onStartQuiz is passed only to the quiz
 * dialog's confirm button, together with the difficulty state.
 */
package app.quiz.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.quiz.KidsSessionViewModel
import com.example.mariamolina.R
import com.example.mariamolina.data.model.Dificultad

/**
 * One difficulty option as a FilterChip. The selected chip uses the theme's primary and onPrimary
 * colors, and unselected chips keep the default chip colors. The chip holds no state: the caller
 * decides which chip is selected and what a click changes.
 */
@Composable
fun DificultadChip(
    texto: String,
    seleccionado: Boolean,
    onClick: () -> Unit,
) {
    FilterChip(
        selected = seleccionado,
        onClick = onClick,
        label = { Text(texto) },
        colors = FilterChipDefaults.filterChipColors(
            selectedContainerColor = MaterialTheme.colorScheme.primary,
            selectedLabelColor = MaterialTheme.colorScheme.onPrimary
        )
    )
}

/**
 * onNavigate may be null. In that case a navigation request from the view model is still consumed,
 * but nothing is navigated.
 */
@Composable
fun KidsEntryScreen(
    onNavigateToSlides: () -> Unit,
    onStartQuiz: (Dificultad) -> Unit,
    onNavigateToAdmin: () -> Unit,
    onJoinGame: () -> Unit,
    onNavigate: ((String) -> Unit)?,
    viewModel: KidsSessionViewModel
) {
    // collectAsState redraws the screen each time the view model emits a new UI state.
    val uiState by viewModel.uiStateFlow.collectAsState()
    // Each value is kept both as its MutableState object and as a delegated var. The var is for
    // local reads and writes, and the object goes to the dialog helpers so they share the same
    // value. FACIL is the default until a chip is tapped.
    val dificultadSeleccionadaState = remember { mutableStateOf(Dificultad.FACIL) }
    var dificultadSeleccionada by dificultadSeleccionadaState
    val mostrarDialogoAdminState = remember { mutableStateOf(false) }
    var mostrarDialogoAdmin by mostrarDialogoAdminState
    val passwordInputAdminState = remember { mutableStateOf("") }
    var passwordInputAdmin by passwordInputAdminState
    val passwordVisibleAdminState = remember { mutableStateOf(false) }
    var passwordVisibleAdmin by passwordVisibleAdminState
    val mostrarDialogoPasswordState = remember { mutableStateOf(false) }
    var mostrarDialogoPassword by mostrarDialogoPasswordState
    val passwordInputState = remember { mutableStateOf("") }
    var passwordInput by passwordInputState
    val passwordVisibleState = remember { mutableStateOf(false) }
    var passwordVisible by passwordVisibleState

    // The effect is keyed on the destination, so it runs again only when that value changes.
    // Consuming the destination right after use stops the same request from navigating twice.
    LaunchedEffect(uiState.shouldNavigateTo) {
        uiState.shouldNavigateTo?.let { destination ->
            onNavigate?.invoke(destination)
            viewModel.consumeNavigation()
        }
    }

    // The early return comes after all the remember calls, so the remembered state is kept while
    // the spinner shows. Nothing else is drawn in that time, not even an open dialog.
    if (uiState.isChecking) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        return
    }

    // Detección de tamaño
    val density = LocalDensity.current
    // containerSize is in pixels, so it is converted to dp with the current density. For example,
    // 1440 px at density 3.0 is 480 dp, and 1800 px at density 2.0 is 900 dp.
    val configuration = LocalWindowInfo.current.containerSize
    val screenWidthDp = with(density) { configuration.width.toDp() }
    // 600 dp is the cut-off: 480 dp counts as narrow and 900 dp as wide.
    val isWideScreen = screenWidthDp >= 600.dp

    // --- VARIABLES DE ESTILO ---
    val buttonHeight = 56.dp
    // This is used as the Column's spacedBy gap, so it is added between every pair of children on
    // top of any Spacer. A 16 dp Spacer therefore leaves 48 dp between the items on either side of
    // it.
    val buttonSpacing = 16.dp
    val buttonShape = RoundedCornerShape(12.dp)
    // Colores sólidos para el botón de diapositivas
    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = MaterialTheme.colorScheme.primary,
        contentColor = MaterialTheme.colorScheme.onPrimary
    )


    // verticalScroll keeps the lower buttons reachable on short screens. The padding is applied
    // after the scroll, so it scrolls together with the content.
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(buttonSpacing), horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(modifier = Modifier.height(16.dp))

        Text(text = stringResource(R.string.kids_entry_titulo), style = MaterialTheme.typography.headlineMedium, textAlign = TextAlign.Center)
        Text(text = stringResource(R.string.kids_entry_descripcion), style = MaterialTheme.typography.bodyLarge, textAlign = TextAlign.Center)

        Spacer(modifier = Modifier.height(8.dp))

        // Botones de Diapositivas
        Button(
            onClick = onNavigateToSlides,
            modifier = Modifier.fillMaxWidth().height(buttonHeight),
            shape = buttonShape,
            colors = buttonColors
        ) {
            Text(stringResource(R.string.kids_entry_boton_ir_diapositivas), style = MaterialTheme.typography.titleMedium)
        }

        // The vertical padding adds 16 dp on each side of the divider, on top of the Column's 16
        // dp gaps.
        HorizontalDivider(modifier = Modifier.padding(vertical = buttonSpacing))

        Text(text = stringResource(R.string.elige_dificultad), style = MaterialTheme.typography.titleMedium)

        // Selector de Dificultad Adaptativo
        if (isWideScreen) {
            // Each chip sets the shared difficulty state when tapped, and the quiz dialog's
            // confirm button later reads that state. The same three chips are drawn in one row at
            // both widths.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
                DificultadChip(texto = stringResource(R.string.kids_dificultad_facil), seleccionado = dificultadSeleccionada == Dificultad.FACIL) { dificultadSeleccionada = Dificultad.FACIL }
                DificultadChip(texto = stringResource(R.string.kids_dificultad_media), seleccionado = dificultadSeleccionada == Dificultad.MEDIA) { dificultadSeleccionada = Dificultad.MEDIA }
                DificultadChip(texto = stringResource(R.string.kids_dificultad_dificil), seleccionado = dificultadSeleccionada == Dificultad.DIFICIL) { dificultadSeleccionada = Dificultad.DIFICIL }
            }
        } else {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
                DificultadChip(texto = stringResource(R.string.kids_dificultad_facil), seleccionado = dificultadSeleccionada == Dificultad.FACIL) { dificultadSeleccionada = Dificultad.FACIL }
                DificultadChip(texto = stringResource(R.string.kids_dificultad_media), seleccionado = dificultadSeleccionada == Dificultad.MEDIA) { dificultadSeleccionada = Dificultad.MEDIA }
                DificultadChip(texto = stringResource(R.string.kids_dificultad_dificil), seleccionado = dificultadSeleccionada == Dificultad.DIFICIL) { dificultadSeleccionada = Dificultad.DIFICIL }
            }
        }

        Spacer(modifier = Modifier.height(buttonSpacing))

        // Botón Quiz
        val onClickQuiz = remember { { ResetFormAction(mostrarDialogoPasswordState, passwordInputState, passwordVisibleState, 0).invoke(); Unit } }
        // This button does not call onStartQuiz itself. Its remembered click lambda runs
        // ResetFormAction on the quiz dialog's show flag, password text and visibility states.
        Button(
            onClick = onClickQuiz,
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
        ) {
            Text(stringResource(R.string.kids_entry_boton_comenzar), style = MaterialTheme.typography.titleMedium)
        }

        // Joining a game goes straight to the caller's callback, with no password step.
        FilledTonalButton(
            onClick = onJoinGame,
            modifier = Modifier.fillMaxWidth().height(50.dp),
        ) {
            Text(stringResource(R.string.boton_unirse_juego), style = MaterialTheme.typography.titleMedium)
        }


        Spacer(modifier = Modifier.height(buttonSpacing))

        // Botón Administración
        TextButton(
            onClick = {
                mostrarDialogoAdmin = true
                passwordInputAdmin = ""
                passwordVisibleAdmin = false
            }
        ) {
            // The management button clears the admin password text and hides it before it opens
            // the dialog, so an earlier entry never shows again.
            Text(stringResource(R.string.kids_boton_gestion))
        }

        // Espacio final para scroll
        Spacer(modifier = Modifier.height(32.dp))
    }

    // Diálogo Admin
    if (mostrarDialogoAdmin) {
        // An empty onDismissRequest means a tap outside the dialog or the back action leaves it
        // open. The dialog closes only through state changes made by its buttons. The confirm
        // button gets the view model, the admin navigation callback and the shared admin states,
        // and the cancel button gets only the show flag.
        AlertDialog(
            onDismissRequest = { },
            // The Java bodies check the password (ProfileClickAction) and draw the field; an error
            // flag shows the wrong-password text under it.
            confirmButton = { KidsEntryButtonLambda(viewModel, onNavigateToAdmin, passwordInputAdminState, mostrarDialogoAdminState, passwordVisibleAdminState).invoke(currentComposer, 0) },
            dismissButton = { StatefulComposable(mostrarDialogoAdminState, 3).invoke(currentComposer, 0) },
            title = { Text(text = stringResource(R.string.dialogo_password_titulo)) },
            text = { PanelPasswordContent(passwordInputAdminState, passwordVisibleAdminState).invoke(currentComposer, 0) }
        )
    }

    // Diálogo Quiz
    if (mostrarDialogoPassword) {
        // Same pattern for the quiz: the confirm button also gets the difficulty state and
        // onStartQuiz, so the chosen difficulty is read only when the password is confirmed.
        AlertDialog(
            onDismissRequest = { },
            confirmButton = { KidsEntryButtonLambda(onStartQuiz, passwordInputState, dificultadSeleccionadaState, mostrarDialogoPasswordState, passwordVisibleState).invoke(currentComposer, 0) },
            dismissButton = { StatefulComposable(mostrarDialogoPasswordState, 1).invoke(currentComposer, 0) },
            title = { Text(text = stringResource(R.string.dialogo_quiz_password_titulo)) },
            text = { QuizPasswordContent(passwordInputState, passwordVisibleState).invoke(currentComposer, 0) }
        )
    }

}
