package composeutil;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The steps of Compose's inline Layout that set up a new or reused layout node, for the Java bodies
 * that emit their nodes by hand: each value is applied to the node only when inserting or changed.
 */
public final class ComposeNodeHelper {
    private ComposeNodeHelper() {
    }

    /** Applies the measure policy (through composer) and the composition locals (through localsComposer). */
    public static void setMeasurePolicyAndLocals(ComposeUiNode.Companion companion, Composer composer, MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap locals) {
        set(composer, measurePolicy, companion.getSetMeasurePolicy());
        set(localsComposer, locals, companion.getSetResolvedCompositionLocals());
    }

    /** Applies the composite key hash and returns the setter of the node's modifier. */
    public static Function2<ComposeUiNode, Modifier, Unit> updateKeyHashAndGetSetModifier(ComposeUiNode.Companion companion, Composer composer, int compositeKeyHash, Composer applyComposer) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), compositeKeyHash)) {
            composer.updateRememberedValue(compositeKeyHash);
            applyComposer.apply(compositeKeyHash, companion.getSetCompositeKeyHash());
        }
        return companion.getSetModifier();
    }

    /** Compose's Updater.set: remembers value and applies block to the node when it is new. */
    public static <V> void set(Composer composer, V value, Function2<ComposeUiNode, ? super V, Unit> block) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }
}
