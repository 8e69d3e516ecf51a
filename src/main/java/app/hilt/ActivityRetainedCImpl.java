/*
 * Activity-retained component. It keeps the singleton component and one lazily created, cached
 * retained lifecycle, and builds activity components that point back to both.
 */
package app.hilt;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Implementation of the activity-retained component.
 */
public final class ActivityRetainedCImpl extends ActivityRetainedComponentBase {
    public final ActivityRetainedCImpl self = this;

    public final SingletonCImpl singletonCImpl;

    public final Provider<Object> activityRetainedLifecycleProvider;

    public ActivityRetainedCImpl(final SingletonCImpl singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
        // DoubleCheck.provider keeps the first value, so getActivityRetainedLifecycle returns the
        // same object on every call.
        activityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleProvider());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Each call makes a new builder with the singleton component and this component as
        // parents.
        return new ActivityCBuilder(11, this.singletonCImpl, self);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
    }
}
