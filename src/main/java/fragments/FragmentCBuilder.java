/*
 * Collects the fragment and then builds the fragment component from the three parent components
 * the builder holds.
 */
package fragments;

import androidx.fragment.app.Fragment;

import app.hilt.ActivityCImpl;
import app.hilt.ActivityRetainedCImpl;
import app.hilt.SingletonCImpl;
import app.hilt.ViewWithFragmentCImpl;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/** Builder of the fragment component; its parents are set by the activity component. */
public final class FragmentCBuilder implements FragmentComponentBuilder {
    /**
     * These public parent fields must be set before build, which passes them on unchecked.
     */
    public SingletonCImpl singletonCImpl;

    public ActivityRetainedCImpl activityRetainedCImpl;

    public ActivityCImpl activityCImpl;

    private Fragment fragment;

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        // A null fragment throws at once.
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public FragmentComponent build() {
        // Throws if fragment was never called.
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
}
