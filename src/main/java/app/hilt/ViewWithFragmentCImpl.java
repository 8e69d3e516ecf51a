/*
 * Component for views attached to fragments. It keeps only the activity component, sends ViewModel
 * factory requests to it, and builds view components with no parent references.
 */
package app.hilt;


import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class ViewWithFragmentCImpl extends FragmentComponentBase {

    public final ActivityCImpl activityCImpl;

    public ViewWithFragmentCImpl(
            final SingletonCImpl singletonCImpl,
            final ActivityRetainedCImpl activityRetainedCImpl,
            final ActivityCImpl activityCImpl) {
        this.activityCImpl = activityCImpl;
    }

    /**
     * Fragments share the factory of the activity they belong to.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call builds a new factory through the activity, with its own ViewModel builder.
        return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        return new ViewCBuilder();
    }
}
