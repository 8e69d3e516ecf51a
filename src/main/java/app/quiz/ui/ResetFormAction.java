/*
 * Returns a form to its initial state. It shows the `visible` state, clears the text input and
 * switches off the `active` flag. Both `variant` branches do the same thing.
 */
package app.quiz.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFormAction implements Function0 {
    public final int variant;
    public final MutableState visible;
    public final MutableState inputText;
    public final MutableState active;

    public ResetFormAction(MutableState visible, MutableState inputText, MutableState active, int variant) {
        this.variant = variant;
        this.visible = visible;
        this.inputText = inputText;
        this.active = active;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.visible.setValue(Boolean.TRUE);
                // The text is set to an empty string, not null, so readers of `inputText` always
                // get a string.
                this.inputText.setValue("");
                this.active.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.visible.setValue(Boolean.TRUE);
                this.inputText.setValue("");
                this.active.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
