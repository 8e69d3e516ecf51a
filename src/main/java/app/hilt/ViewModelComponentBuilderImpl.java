/*
 * Builder for ViewModel components. The two setters store a non-null saved-state handle and a
 * non-null lifecycle. build checks that both were set, then creates a ViewModelCImpl from the
 * singleton and retained parents. Setters must be called before build, and each build returns a
 * new component.
 */
package app.hilt;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Objects;

import dagger.internal.Preconditions;

/**
 * Implementation of the {@link ViewModelComponentBuilder}.
 */
public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentBuilderImpl(final SingletonCImpl singletonCImpl,
                                         final ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelComponent build() {
        // Both values must have been set before building.
        Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
        // checkBuilderRequirement throws IllegalStateException naming the missing type while a
        // value is still null. For example, calling build after setting only savedStateHandle
        // fails on the lifecycle.
        Preconditions.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);

        return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
        // A null argument fails here with NullPointerException rather than later in build.
        Objects.requireNonNull(savedStateHandle);
        this.savedStateHandle = savedStateHandle;
        // Returns this so the setters can be chained before build.
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        Objects.requireNonNull(viewModelLifecycle);
        this.viewModelLifecycle = viewModelLifecycle;
        return this;
    }
}
