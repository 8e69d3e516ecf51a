/*
 * Root application component built from the application context module. The constructor creates
 * eight singleton providers, gives each this component and an index, and wraps each in
 * DoubleCheck. As a result, each object is created on the first get() and reused after that. The
 * component also hands itself to each retained-component builder it makes, and it injects nothing
 * into the application.
 */
package app.hilt;

import app.dispatch.MultiTypeHolder;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import com.google.common.collect.ImmutableSet;
import collect.FixedSet;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.util.Set;

/**
 * Implementation of the {@link dagger.hilt.components.SingletonComponent}.
 */
public final class SingletonCImpl extends SingletonComponentBase {

    /**
     * Usable inside the constructor because field initialisers run before the constructor body.
     */
    public final SingletonCImpl self = this;

    public final ApplicationContextModule applicationContextModule;

    public final Provider<Object> singletonProvider0;

    public final Provider<Object> singletonProvider1;
    public final Provider<Object> singletonProvider2;
    public final Provider<Object> singletonProvider3;
    public final Provider<Object> singletonProvider4;

    public final Provider<Object> singletonProvider5;

    public final Provider<Object> singletonProvider6;

    public final Provider<Object> singletonProvider7;


    public SingletonCImpl(final ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;

        // Only the wrappers are built here; the first get() on a field calls SingletonProvider
        // once and caches the result.
        this.singletonProvider0 = DoubleCheck.provider(new SingletonProvider(self, 0));

        this.singletonProvider1 = DoubleCheck.provider(new SingletonProvider(self, 1));

        this.singletonProvider2 = DoubleCheck.provider(new SingletonProvider(self, 2));

        // The fourth and fifth fields use indices 4 and 3.
        this.singletonProvider3 = DoubleCheck.provider(new SingletonProvider(self, 4));

        this.singletonProvider4 = DoubleCheck.provider(new SingletonProvider(self, 3));

        this.singletonProvider5 = DoubleCheck.provider(new SingletonProvider(self, 5));

        this.singletonProvider6 = DoubleCheck.provider(new SingletonProvider(self, 6));

        this.singletonProvider7 = DoubleCheck.provider(new SingletonProvider(self, 7));
    }

    @Override
    public Set getDisableFragmentGetContextFix() {
        int unused = FixedSet.initToken;
        // Returns an empty set on every call.
        return ImmutableSet.of();
    }

    @Override
    public void injectMariaMolinaApplication(com.example.mariamolina.MariaMolinaApplication mariaMolinaApplication) {
        // The application has no injected fields.
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call creates a new retained-component builder with this component as parent.
        return new ActivityRetainedCBuilder(self, 14);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // A new builder object is returned on each call.
        return new MultiTypeHolder(16, false);
    }
}
