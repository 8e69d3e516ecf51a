/*
 * Collects the saved-state holder through savedStateHandleHolder() and then makes the component in
 * build(), which fails unless that setter ran first. The new ActivityRetainedCImpl gets only the
 * singleton parent.
 */
package app.hilt;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.internal.Preconditions;

/** Builder of the activity-retained component (kind 14), bound to its singleton parent. */
public final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl, int kind) {
        this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        // A null holder throws here, at the setter, instead of later in build().
        this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        // Throws if savedStateHandleHolder() was never called.
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
        // Each call yields a new component over the same singleton parent.
        return new ActivityRetainedCImpl(singletonCImpl);
    }
}
