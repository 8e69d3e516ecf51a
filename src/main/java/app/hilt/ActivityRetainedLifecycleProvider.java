package app.hilt;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

import dagger.internal.Provider;

/**
 * Each get() calls the Hilt factory; ActivityRetainedCImpl wraps it with DoubleCheck.provider.
 */
public final class ActivityRetainedLifecycleProvider implements Provider<Object> {

    @Override
    public Object get() {
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
    }
}
