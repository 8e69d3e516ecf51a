package inject;

/** A provider of one binding of the generated components (Dagger's internal Provider). */
public interface ValueProvider extends dagger.internal.Provider<Object> {
}
