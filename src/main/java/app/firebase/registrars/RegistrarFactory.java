/*
 * Maps a fixed integer id to one component-creation call, so one class can serve as the factory
 * for several registrar components. Each create call passes the container to the static method
 * chosen by the id and returns whatever that method builds.
 */
package app.firebase.registrars;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.firestore.FirestoreRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

public final class RegistrarFactory implements ComponentFactory {
    /**
     * Set once in the constructor. Ids 0 to 6 select an explicit case, and every other value,
     * negative ones included, reaches the default branch.
     */
    public final int id;

    public RegistrarFactory(int id) {
        this.id = id;
    }

    @Override
    public final Object create(ComponentContainer container) {
        // Picks the registrar component factory by id
        switch (this.id) {
            case 0:
                return TransportRegistrar.a(container);
            case 1:
                return ExecutorsRegistrar.g(container);
            case 2:
                return ExecutorsRegistrar.e(container);
            case 3:
                return ExecutorsRegistrar.a(container);
            case 4:
                return ExecutorsRegistrar.d(container);
            case 5:
                return FirestoreRegistrar.a(container);
            case 6:
                return FirebaseInstallationsRegistrar.a(container);
            default:
                return DefaultUserAgentPublisher.a(container);
        }
    }
}
