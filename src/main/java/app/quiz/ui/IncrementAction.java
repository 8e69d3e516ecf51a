/*
 * A no-argument callback that moves a shared index state forward through a list, such as stepping
 * to the next item.
 */
package app.quiz.ui;

import androidx.compose.runtime.MutableIntState;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

// Raises the counter by one, never past the last index of the list
public final class IncrementAction implements Function0 {
    public final int kind;

	public final List items;

	public final MutableIntState counter;


	public IncrementAction(List items, MutableIntState counter, int kind) {

		this.kind = kind;
		this.items = items;
		this.counter = counter;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0: {
				// The upper bound is the list's last index, so with 4 items and the counter at 3,
				// 3+1 is clamped back to 3. For an empty list the last index is -1, so the counter
				// is set to -1.
				this.counter.setIntValue(RangesKt.coerceAtMost(this.counter.getIntValue() + 1,
						CollectionsKt.getLastIndex(this.items)));
				return Unit.INSTANCE;
			}
			default: this.counter.setIntValue(RangesKt.coerceAtMost(this.counter.getIntValue() + 1,
						CollectionsKt.getLastIndex(this.items)));
				return Unit.INSTANCE;
		}
	}
}
