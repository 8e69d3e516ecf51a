package com.example.mariamolina;

import android.app.Application;

import app.dispatch.MultiTypeHolder;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base of {@link MariaMolinaApplication}, as Hilt generates it: the application owns the singleton
 * component, made by the supplier in {@link MultiTypeHolder}, and is injected in onCreate.
 */
public abstract class Hilt_MariaMolinaApplication extends Application implements GeneratedComponentManagerHolder {
    private boolean injected = false;

    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new MultiTypeHolder(this, 15));

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        hiltInternalInject();
        super.onCreate();
    }

    protected void hiltInternalInject() {
        if (!injected) {
            injected = true;
            ((app.hilt.ApplicationEntryPoint) generatedComponent()).injectMariaMolinaApplication((MariaMolinaApplication) this);
        }
    }
}
