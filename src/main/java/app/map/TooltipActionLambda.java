/*
 * Callback that resets four MutableState holders, one job slot, a selected value, a selected key
 * and a popup flag, and reports Unit.
 */
package app.map;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Modes 0 and 1 return Unit. (The library's mode 2, a private material3 tooltip lambda no app path
 * reaches, is removed.)
 */
public final class TooltipActionLambda implements Function0<Object> {
    public final int mode;
    public final MutableState $delayJob$delegate;
    /**
     * Three holders are typed Object but the constructor only accepts MutableState, so the casts
     * in invoke hold.
     */
    public final Object $popupVisible$delegate;
    public final Object $selectedKey$delegate;
    public final Object $selectedValue$delegate;

    /**
     * The argument order differs from the field order, so callers must pass the delay job,
     * selected value, selected key and popup states in that sequence.
     */
    public TooltipActionLambda(MutableState $delayJob$delegate, MutableState $selectedValue$delegate, MutableState $selectedKey$delegate, MutableState $popupVisible$delegate, int mode) {
        this.mode = mode;
        this.$delayJob$delegate = $delayJob$delegate;
        this.$selectedValue$delegate = $selectedValue$delegate;
        this.$selectedKey$delegate = $selectedKey$delegate;
        this.$popupVisible$delegate = $popupVisible$delegate;
    }

    // Modes 0 and 1 clear the four states
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Case 0 and the default run identical writes, so any mode value ends in the same state.
        switch (mode) {
            case 0:
                // Writes go in the order job, selected value, selected key, popup, leaving two
                // states null and two false.
                this.$delayJob$delegate.setValue(null);
                ((MutableState) this.$selectedValue$delegate).setValue(null);
                ((MutableState) this.$selectedKey$delegate).setValue(false);
                ((MutableState) this.$popupVisible$delegate).setValue(false);
                return Unit.INSTANCE;
            default:
                // Any mode other than 0 arrives here and performs the same four writes.
                this.$delayJob$delegate.setValue(null);
                ((MutableState) this.$selectedValue$delegate).setValue(null);
                ((MutableState) this.$selectedKey$delegate).setValue(false);
                ((MutableState) this.$popupVisible$delegate).setValue(false);
                // The result is Unit even though the return type is declared Object.
                return Unit.INSTANCE;
        }
    }
}
