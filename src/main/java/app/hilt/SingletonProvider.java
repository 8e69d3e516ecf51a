package app.hilt;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import inject.ValueProvider;

/**
 * Switching provider of the singleton component: the index decides which binding it builds.
 */
public final class SingletonProvider implements ValueProvider {
    private final SingletonCImpl singletonCImpl;

    private final int id;

    public SingletonProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                // The app's SharedPreferences.
                return ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                        .getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
            default:
                throw new AssertionError(id);
        }
    }
}
