/*
 * Collects flow values into the TeacherGameViewModel's uiState, and kind decides how each value is
 * read. Kind 0 takes a question number, 1 a Partida or null, 2 a list stored with its size, and
 * any other kind a list of message parts. Each case copies the current MessageUiState with only
 * its own fields changed. It retries compareAndSet until it wins, so concurrent writes to other
 * fields survive.
 */
package app.quiz;

import com.example.mariamolina.data.model.GamePhase;
import com.example.mariamolina.data.model.Partida;
import com.example.mariamolina.data.model.QuizQuestion;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class StateEmitter implements FlowCollector<Object> {
    public final TeacherGameViewModel state;
    public final int kind;

    public StateEmitter(TeacherGameViewModel state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                int questionNumber = ((Number) value).intValue();
                MutableStateFlow mutableStateFlow = this.state.uiState;
                // If another writer changes uiState between getValue and compareAndSet, the swap
                // fails and the loop reads and copies again.
                while (true) {
                    Object value2 = mutableStateFlow.getValue();
                    MessageUiState uiState = (MessageUiState) value2;
                    // In mask 32255 only bit 9 is clear, so only the tenth argument,
                    // questionNumber, is replaced, and every other field keeps its current value.
                    if (mutableStateFlow.compareAndSet(value2, MessageUiState.copy(uiState, false, null, null, null, 0, null, null, null, null, questionNumber, 0, null, false, 0, false, 32255))) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            case 1:
                boolean finishedDefault = false;
                Partida partida = (Partida) value;
                MutableStateFlow mutableStateFlow2 = this.state.uiState;
                while (true) {
                    Object value3 = mutableStateFlow2.getValue();
                    MessageUiState uiState2 = (MessageUiState) value3;
                    QuizQuestion question = null;
                    // The question is looked up in the current state's list at partida's current
                    // index. It stays null for a null partida or an index past the end: index 3
                    // with 3 questions gives null.
                    if (partida != null) {
                        if (partida.getPreguntaActualIndex() < uiState2.questions.size()) {
                            question = (QuizQuestion) uiState2.questions.get(partida.getPreguntaActualIndex());
                        }
                    }

                    // Mask 28479 clears bits 6, 7 and 12, replacing only partida, the looked-up
                    // question and the finished flag. The flag is true only when the phase is
                    // FINISHED and is false for a null partida.
                    if (mutableStateFlow2.compareAndSet(value3, MessageUiState.copy(uiState2, false, null, null, null, 0, null, partida, question, null, 0, 0, null, partida != null ? partida.getFase() == GamePhase.FINISHED : finishedDefault, 0, false, 28479))) {
                        break;
                    }
                    finishedDefault = false;
                }
                return Unit.INSTANCE;
            case 2:
                List list = (List) value;
                MutableStateFlow mutableStateFlow3 = this.state.uiState;
                while (true) {
                    Object value4 = mutableStateFlow3.getValue();
                    MessageUiState uiState3 = (MessageUiState) value4;
                    // Mask 31711 clears bits 5 and 10, so only the sixth and eleventh arguments
                    // change, to the list and its size; a list of 4 stores 4.
                    if (mutableStateFlow3.compareAndSet(value4, MessageUiState.copy(uiState3, false, null, null, null, 0, list, null, null, null, 0, list.size(), null, false, 0, false, 31711))) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            default:
                List messageParts = (List) value;
                MutableStateFlow mutableStateFlow4 = this.state.uiState;
                while (true) {
                    Object value5 = mutableStateFlow4.getValue();
                    MessageUiState uiState4 = (MessageUiState) value5;
                    // Mask 30719 clears only bit 11, so the twelfth argument, messageParts, is the
                    // sole field replaced.
                    if (mutableStateFlow4.compareAndSet(value5, MessageUiState.copy(uiState4, false, null, null, null, 0, null, null, null, null, 0, 0, messageParts, false, 0, false, 30719))) {
                        break;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
