/*
 * Edits one new question through AddQuestionViewModel's UI state flow: each field and chip writes
 * its change back to the view model, and the screen recomposes from each new state value. A card
 * at the top shows either a note about translation or a prompt to download the translation models,
 * depending on whether they are downloaded. Each option row has a button beside it that reads the
 * state, a text field and a delete button; below them come add-option and save, and a dialog shows
 * whichever message the state holds.
 */
package app.ui.action

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import navigation.ActionLambda
import androidx.hilt.navigation.compose.hiltViewModel
import app.navigation.DispatchLambda
import app.quiz.AddQuestionViewModel
import app.quiz.ui.AddQuestionActionButton
import app.quiz.ui.AddQuestionContent
import app.quiz.ui.AnswerOptionIcon
import app.quiz.ui.AppBarContent
import app.quiz.ui.DeleteIconLambda
import app.quiz.ui.JavaContent
import app.quiz.ui.KidsScreenLambda
import app.quiz.ui.LoadingButtonContent
import app.quiz.ui.OptionRemoveAction
import app.quiz.ui.QuizEditorActions
import app.quiz.ui.TitleBodyCardContent
import com.example.mariamolina.R
import com.example.mariamolina.data.model.Dificultad
import kotlinx.coroutines.flow.update

/**
 * The add-question screen (add_question): the question, its difficulty and 2 to 6 options with the
 * correct one marked; saving translates it and writes it to quizzes2. Messages show in a dialog.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddQuestionScreen(onBack: () -> Unit, vm: AddQuestionViewModel?) {
    // A null vm falls back to the Hilt view model for the current navigation entry.
    val viewModel = vm ?: hiltViewModel<AddQuestionViewModel>()
    val state = viewModel.uiState.collectAsState()
    // One snapshot is read per composition and used for every field below.
    val ui = state.value
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(stringResource(R.string.teacher_add_question)) },
            navigationIcon = { JavaContent(-1672444348, AppBarContent(onBack, stringResource(R.string.cd_volver))) },
        )
    }) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The card's body follows modelsDownloaded: the download prompt gets the view model
            // and state so it can start the download and show its progress.
            Card(Modifier.fillMaxWidth()) {
                if (ui.modelsDownloaded) {
                    TitleBodyCardContent(stringResource(R.string.add_question_translation_title), stringResource(R.string.add_question_translation_body))(this)
                } else {
                    with(AddQuestionContent(stringResource(R.string.add_question_models_title), stringResource(R.string.add_question_models_body),
                        viewModel, state, stringResource(R.string.add_question_downloading), stringResource(R.string.add_question_download))) { Content() }
                }
            }
            // Each keystroke goes to the view model through a dispatch built for that change.
            OutlinedTextField(ui.question, { DispatchLambda(viewModel, 18)(it) }, Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.add_question_text)) })
            Text(stringResource(R.string.elige_dificultad))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // One chip per difficulty; its label is drawn by a Java-style block under a fixed
                // key.
                Dificultad.values().forEach { dificultad ->
                    FilterChip(ui.difficulty == dificultad, { ActionLambda(19, viewModel, dificultad)() },
                        label = { JavaContent(2067419082, KidsScreenLambda(dificultad, 0)) })
                }
            }
            // key(index) ties each row's composition to its position, so after a removal the rows
            // that follow take over the slots one place up.
            ui.options.forEachIndexed { index, option ->
                key(index) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Action 0 for this index; the icon gets both labels and the state to
                        // choose what to show for this option.
                        IconButton({ OptionRemoveAction(viewModel, index, 0).invoke() }) {
                            AnswerOptionIcon(index, stringResource(R.string.add_question_correct), stringResource(R.string.add_question_mark_correct), state)
                        }
                        // Writes the state directly: update copies the list and replaces only this
                        // index, retrying if the state changes in the meantime.
                        OutlinedTextField(option, { text ->
                            viewModel.uiState.update { it.copy(options = it.options.toMutableList().also { options -> options[index] = text }) }
                        }, Modifier.weight(1f), label = { Text(stringResource(R.string.add_question_option, index + 1)) })
                        // Action 1 for this index, shown with a delete icon.
                        IconButton({ OptionRemoveAction(viewModel, index, 1).invoke() }) {
                            JavaContent(-666107844, DeleteIconLambda(stringResource(R.string.add_question_delete_option)))
                        }
                    }
                }
            }
            // Adds an option through editor action 0.
            OutlinedButton({ QuizEditorActions(viewModel, 0).invoke() }) { Text(stringResource(R.string.add_question_add_option)) }
            // Save is disabled while isLoading, so a second tap during translation does nothing;
            // the content reads the state to pick the saving or translating label.
            Button({ QuizEditorActions(viewModel, 1).invoke() }, Modifier.fillMaxWidth(), enabled = !ui.isLoading) {
                LoadingButtonContent(state, stringResource(R.string.add_question_save), stringResource(R.string.add_question_translating))(this)
            }
        }
    }
    // An error message takes precedence over a success message when both are set.
    val message = ui.errorMessage ?: ui.successMessage
    // Dismissing runs editor action 3; the confirm button gets variant 1 for an error and 0 for a
    // success.
    if (message != null) {
        AlertDialog(
            onDismissRequest = { QuizEditorActions(viewModel, 3).invoke() },
            confirmButton = { JavaContent(-1369639065, AddQuestionActionButton(viewModel, stringResource(R.string.aceptar), if (ui.errorMessage != null) 1 else 0)) },
            text = { Text(message) },
        )
    }
}
