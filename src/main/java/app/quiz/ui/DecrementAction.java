/*
 * A no-argument callback that steps a shared integer state down by one, for use as a click
 * handler.
 */
package app.quiz.ui;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

// Lowers the counter by one, never below zero
public final class DecrementAction implements Function0 {
    public final int kind;

	public final MutableIntState counter;


	public DecrementAction(MutableIntState counter, int kind) {

		this.kind = kind;
		this.counter = counter;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0: {
				// coerceAtLeast clamps the result, so 3 becomes 2, while a counter at 0 would give
				// -1 and is held at 0.
				this.counter.setIntValue(RangesKt.coerceAtLeast(this.counter.getIntValue() - 1, 0));
				return Unit.INSTANCE;
			}
			default: this.counter.setIntValue(RangesKt.coerceAtLeast(this.counter.getIntValue() - 1, 0));
				return Unit.INSTANCE;
		}
	}
}
