package app.nav;

import app.navigation2.NavigationEventDispatcher;

/**
 * Owner of the dispatcher that back-gesture callbacks are added to.
 */
public interface NavHost {
    NavigationEventDispatcher getNavigationEventDispatcher();
}
