/*
 * Serves as a restart block for ActionButton. It is a Function2 that receives only the composer,
 * so every other argument must be captured here at construction.
 */
package app.quiz.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Runs the composable again with the stored arguments
public final class RecomposeWrapper implements Function2 {
    public final int firstInt;
    public final int secondInt;
    public final int thirdInt;
    public final boolean flag;
    public final Function0<Unit> onClick;
    public final int changedFlags;

    public RecomposeWrapper(int firstInt, int secondInt, int thirdInt, boolean flag, Function0<Unit> onClick, int changedFlags) {
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.thirdInt = thirdInt;
        this.flag = flag;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The incoming change argument is ignored. The stored mask is used with bit 0 set, which
        // forces the call to run, and updateChangedFlags adjusts the stored bits for a restart
        // before they reach ActionButton.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ActionButtonContent.ActionButton(this.firstInt, this.secondInt, this.thirdInt, this.flag, this.onClick, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
