/*
 * Callback that switches a visible and an expanded MutableState pair, chosen by mode: mode 0 only
 * collapses, and any other mode shows and expands.
 */
package app.map;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateAction implements Function0<Unit> {
    public final int mode;
    /**
     * Both states must hold non-null Booleans, since the reads unbox their values.
     */
    public final MutableState $expanded$delegate;
    public final MutableState $visible$delegate;

    public ToggleStateAction(MutableState $visible$delegate, MutableState $expanded$delegate, int mode) {
        this.mode = mode;
        this.$visible$delegate = $visible$delegate;
        this.$expanded$delegate = $expanded$delegate;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Mode 1 and every other value, including negatives, follow the same path.
        switch (mode) {
            case 0:
                // Collapse only while visible
                if ((Boolean) this.$visible$delegate.getValue()) {
                    // With visible false nothing is written, so expanded keeps its value.
                    this.$expanded$delegate.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 1:
                // Visible is written only when false, so an already shown panel gets no extra
                // write.
                if (!(Boolean) this.$visible$delegate.getValue()) {
                    this.$visible$delegate.setValue(Boolean.TRUE);
                }
                // Expanded is set last and always; e.g. mode 2 from visible false, expanded false
                // ends with both true.
                this.$expanded$delegate.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                if (!(Boolean) this.$visible$delegate.getValue()) {
                    this.$visible$delegate.setValue(Boolean.TRUE);
                }
                this.$expanded$delegate.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
