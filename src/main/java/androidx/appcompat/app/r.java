package androidx.appcompat.app;

import app.hilt.ActivityRetainedCImpl;
import app.hilt.SingletonCImpl;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.internal.Preconditions;

/** Builder of the activity-retained component (kind 14), bound to its singleton parent. */
public final class r implements ActivityRetainedComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    public r(SingletonCImpl singletonCImpl, int kind) {
        this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
        return new ActivityRetainedCImpl(singletonCImpl);
    }
}
