package app.core.base;

/**
 * Base of the reflection helpers of this package: holds the class they work on.
 */
public abstract class ReflectionBase {
    public final Class type;

    public ReflectionBase(Class type) {
        this.type = type;
    }
}
