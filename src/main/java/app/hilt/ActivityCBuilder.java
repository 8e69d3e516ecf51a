/*
 * Collects the activity through activity() and then makes the component in build(), which fails
 * unless activity() ran first. The new ActivityCImpl gets only the two parent components that were
 * given at construction.
 */
package app.hilt;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/** Builder of the activity component (kind 11), bound to its singleton and retained parents. */
public final class ActivityCBuilder implements ActivityComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    public ActivityCBuilder(int kind, SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        // checkNotNull throws on a null activity here, so the failure points at the caller rather
        // than at build().
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public ActivityComponent build() {
        // Throws if activity() was never called. A builder without an activity can never yield a
        // component.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        // Every build() call makes a new component over the same two parents.
        return new ActivityCImpl(singletonCImpl, activityRetainedCImpl);
    }
}
