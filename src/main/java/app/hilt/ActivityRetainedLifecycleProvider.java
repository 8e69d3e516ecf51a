package app.hilt;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

import inject.ValueProvider;

/**
 * Each get() calls the Hilt factory; ActivityRetainedCImpl wraps it with CachedProvider.of.
 */
public final class ActivityRetainedLifecycleProvider implements ValueProvider {

    @Override
    public Object get() {
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
    }
}
