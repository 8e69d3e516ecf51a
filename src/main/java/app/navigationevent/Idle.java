/*
 * Stateless NavigationState whose single shared IDLE instance prints as Idle().
 */
package app.navigationevent;

/**
 * Idle [NavigationState].
 */
public final class Idle extends NavigationState {
    public static final Idle IDLE = new Idle();

    @Override
    public final String toString() {
        return "Idle()";
    }
}
