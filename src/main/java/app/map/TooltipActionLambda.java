package app.map;

import async.LaunchScope;

import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Returns Object because mode 2 passes back whatever the tooltip call yields. Modes 0 and 1 return
 * Unit.
 */
public final class TooltipActionLambda implements Function0<Object> {
    public final int mode;
    public final MutableState $delayJob$delegate;
    public final Object $popupVisible$delegate;
    public final Object $selectedKey$delegate;
    public final Object $selectedValue$delegate;

    /**
     * Intended for modes 0 and 1, because invoke casts all four stored states to MutableState.
     */
    public TooltipActionLambda(MutableState $delayJob$delegate, MutableState $selectedValue$delegate, MutableState $selectedKey$delegate, MutableState $popupVisible$delegate, int mode) {
        this.mode = mode;
        this.$delayJob$delegate = $delayJob$delegate;
        this.$selectedValue$delegate = $selectedValue$delegate;
        this.$selectedKey$delegate = $selectedKey$delegate;
        this.$popupVisible$delegate = $popupVisible$delegate;
    }

    /**
     * Reuses the Object fields for other types and fixes mode 2. The casts in invoke depend on
     * this exact placement.
     */
    public TooltipActionLambda(Function0 action, TooltipState tooltipState, LaunchScope scope, MutableState state) {
        this.mode = 2;
        this.$selectedValue$delegate = action;
        this.$selectedKey$delegate = tooltipState;
        this.$popupVisible$delegate = scope;
        this.$delayJob$delegate = state;
    }

    // Modes 0 and 1 clear the four states; mode 2 forwards to the tooltip
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (mode) {
            case 0:
                this.$delayJob$delegate.setValue(null);
                ((MutableState) this.$selectedValue$delegate).setValue(null);
                ((MutableState) this.$selectedKey$delegate).setValue(false);
                ((MutableState) this.$popupVisible$delegate).setValue(false);
                return Unit.INSTANCE;
            case 1:
                this.$delayJob$delegate.setValue(null);
                ((MutableState) this.$selectedValue$delegate).setValue(null);
                ((MutableState) this.$selectedKey$delegate).setValue(false);
                ((MutableState) this.$popupVisible$delegate).setValue(false);
                return Unit.INSTANCE;
            default:
                // Any mode other than 0 and 1 lands here. Only objects from the second constructor
                // hold the types these casts expect.
                return BasicTooltipKt.a((Function0) this.$selectedValue$delegate, (TooltipState) this.$selectedKey$delegate, (LaunchScope) this.$popupVisible$delegate, this.$delayJob$delegate);
        }
    }
}
