/*
 * Captures every argument of one MapScreenKt.PointOfInterestSheet call so the same call can be
 * replayed on a later invoke. The constructor copies the nineteen arguments and two flag words
 * into final fields in call order; invoke ignores its own flag argument and passes the stored
 * values back with the composer it is given. Each replay therefore sees the same objects and
 * boolean values that existed at capture time.
 */
package app.map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.example.mariamolina.data.model.PuntoInteres;
import com.example.mariamolina.data.model.SubPuntoInteres;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PointOfInterestSheetLambda implements Function2<Composer, Integer, Unit> {
    /**
     * Change flag words of the captured call; the first is replayed with bit 0 forced on, the
     * second as stored.
     */
    public final int $$changed;
    public final int $$changed1;
    /**
     * Callbacks are stored as given, so a replay runs whatever the original lambdas do when called
     * then.
     */
    public final Function0<Unit> $onAction;
    public final Function0<Unit> $onCancel;
    public final Function0<Unit> $onClear;
    public final Function0<Unit> $onConfirm;
    public final Function0<Unit> $onDismiss;
    public final Function0<Unit> $onFocus;
    public final Function1<? super SubPuntoInteres, Unit> $onSelect;
    public final Function0<Unit> $onRetry;
    public final Function1<? super String, Unit> $onQueryChange;
    public final Function1<? super SubPuntoInteres, Unit> $onChange;
    /**
     * Booleans are copied by value, so a replay passes the values from capture time, not current
     * ones.
     */
    public final boolean $visible;
    public final Modifier $modifier;
    public final SubPuntoInteres $subPuntoInteres;
    public final PuntoInteres $puntoInteres;
    public final boolean $selected;
    public final boolean $enabled;
    public final boolean $expanded;
    public final boolean $loading;
    public final boolean $focused;

    /**
     * Parameter order mirrors PointOfInterestSheet exactly; the invoke call depends on this order,
     * so adding an argument means changing the constructor, a field and that call together.
     */
    public PointOfInterestSheetLambda(Modifier $modifier, PuntoInteres $puntoInteres, SubPuntoInteres $subPuntoInteres, boolean $selected, Function1<? super SubPuntoInteres, Unit> $onSelect, Function1<? super SubPuntoInteres, Unit> $onChange, boolean $enabled, boolean $expanded, boolean $visible, boolean $loading, Function0<Unit> $onDismiss, Function0<Unit> $onConfirm, Function0<Unit> $onCancel, Function0<Unit> $onClear, Function1<? super String, Unit> $onQueryChange, boolean $focused, Function0<Unit> $onFocus, Function0<Unit> $onAction, Function0<Unit> $onRetry, int $changed, int $changed1) {
        this.$modifier = $modifier;
        this.$puntoInteres = $puntoInteres;
        this.$subPuntoInteres = $subPuntoInteres;
        this.$selected = $selected;
        this.$onSelect = $onSelect;
        this.$onChange = $onChange;
        this.$enabled = $enabled;
        this.$expanded = $expanded;
        this.$visible = $visible;
        this.$loading = $loading;
        this.$onDismiss = $onDismiss;
        this.$onConfirm = $onConfirm;
        this.$onCancel = $onCancel;
        this.$onClear = $onClear;
        this.$onQueryChange = $onQueryChange;
        this.$focused = $focused;
        this.$onFocus = $onFocus;
        this.$onAction = $onAction;
        this.$onRetry = $onRetry;
        this.$$changed = $changed;
        this.$$changed1 = $changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    /**
     * The incoming $changed is unused; only the captured words matter, e.g. a stored $$changed of
     * 4 is sent as 4 | 1 = 5 through updateChangedFlags, while $$changed1 receives no forced bit.
     */
    public final void invoke(Composer $composer, int $changed) {
        MapScreenKt.PointOfInterestSheet(this.$modifier, this.$puntoInteres, this.$subPuntoInteres, this.$selected, this.$onSelect, this.$onChange, this.$enabled, this.$expanded, this.$visible, this.$loading, this.$onDismiss, this.$onConfirm, this.$onCancel, this.$onClear, this.$onQueryChange, this.$focused, this.$onFocus, this.$onAction, this.$onRetry, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1));
    }
}
