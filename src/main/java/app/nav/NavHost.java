package app.nav;

import app.navigationevent.NavigationEventDispatcher;

/**
 * Owner of the dispatcher that back-gesture callbacks are added to.
 */
public interface NavHost {
    NavigationEventDispatcher getNavigationEventDispatcher();
}
