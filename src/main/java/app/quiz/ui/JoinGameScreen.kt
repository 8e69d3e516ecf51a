package app.quiz.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.flowutil.GameSuspendLambda
import app.profile.ui.ScreenTopBarContent
import app.quiz.StudentGameViewModel
import com.example.mariamolina.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The join screen (route join_game): the game's PIN and a nickname. Joining (GameSuspendLambda
 * case 1) adds the player and saves the session as STUDENT; then submitPin marks the join done and
 * onJoined opens the lobby with the PIN (RankingEffectCoroutine case 0).
 */
@Composable
fun JoinGameScreen(onBack: () -> Unit, onJoined: (String) -> Unit, viewModel: StudentGameViewModel = hiltViewModel()) {
    val state = viewModel.uiStateFlow.collectAsState()
    val pin = remember { mutableStateOf("") }
    val nickname = remember { mutableStateOf("") }
    val emptyNickname = stringResource(R.string.error_apodo_vacio)

    LaunchedEffect(state.value.joinSuccess) { RankingEffectCoroutine(0, pin, onJoined, state).run() }

    Scaffold(topBar = { ScreenTopBarContent(3, onBack).invoke(currentComposer, 0) }) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            OutlinedTextField(
                value = pin.value,
                onValueChange = { pin.value = it.trim(); viewModel.resetState() },
                label = { MenuLambdas.lambda3.invoke(currentComposer, 0) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                modifier = Modifier.fillMaxWidth()
            )
            OutlinedTextField(
                value = nickname.value,
                onValueChange = { nickname.value = it; viewModel.resetState() },
                label = { MenuLambdas.lambda4.invoke(currentComposer, 0) },
                supportingText = { Text("${nickname.value.length}/20") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            state.value.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            Button(
                onClick = {
                    if (nickname.value.isBlank()) {
                        viewModel.uiState.update { it.copy(error = emptyNickname) }
                    } else {
                        viewModel.viewModelScope.launch {
                            GameSuspendLambda(viewModel, pin.value, nickname.value.trim(), 1).invoke(this)
                            if (viewModel.uiState.value.error == null) DispatchStringAction(viewModel, pin.value)()
                        }
                    }
                },
                enabled = !state.value.isLoading,
                modifier = Modifier.fillMaxWidth()
            ) { MenuLambdas.lambda5.invoke(this, currentComposer, 0) }
        }
    }
}
