/*
 * Handles a tap on a quiz answer option, recording the first choice made and whether it was right.
 * Both `variant` branches do the same thing.
 */
package app.quiz.ui;

import androidx.compose.runtime.MutableState;

import com.example.mariamolina.data.model.OpcionRespuesta;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnswerSelectAction implements Function0 {
    public final int variant;
    public final OpcionRespuesta option;
    public final MutableState result;
    public final MutableState selectedOption;

    public AnswerSelectAction(OpcionRespuesta option, MutableState result, MutableState selectedOption, int variant) {
        this.variant = variant;
        this.option = option;
        this.result = result;
        this.selectedOption = selectedOption;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
            case 1:
                // The null check on `result` lets only the first tap count. After a result is set,
                // later taps on any option sharing these states change nothing, so the answer
                // stays locked.
                if (this.result.getValue() == null) {
                    this.selectedOption.setValue(this.option);
                    // The selected option is stored before the verdict, so both states hold the
                    // same answer. `getEsCorrecta()` alone picks CORRECTA or INCORRECTA.
                    this.result.setValue(this.option.getEsCorrecta() ? AnswerState.CORRECTA : AnswerState.INCORRECTA);
                }
                return Unit.INSTANCE;
            default:
                if (this.result.getValue() == null) {
                    this.selectedOption.setValue(this.option);
                    this.result.setValue(this.option.getEsCorrecta() ? AnswerState.CORRECTA : AnswerState.INCORRECTA);
                }
                return Unit.INSTANCE;
        }
    }
}
