package app.navigationevent;

/**
 * State of a back transition; Idle while no gesture is in progress.
 */
public abstract class NavigationState {
}
