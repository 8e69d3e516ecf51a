/*
 * Computes a progress fraction from a zero-based position and a list size for use as a deferred
 * value.
 */
package app.quiz.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ProgressFraction implements Function0 {
    public final int variant;
    public final int index;
    public final List items;

    public ProgressFraction(int index, int variant, List items) {
        this.variant = variant;
        this.index = index;
        this.items = items;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
            default:
                // One is added so the first item already shows progress. For example, index 2 of a
                // five-item list gives 3/5 = 0.6. An empty list makes this a float division by
                // zero.
                return Float.valueOf(((float) (this.index + 1)) / this.items.size());
        }
    }
}
