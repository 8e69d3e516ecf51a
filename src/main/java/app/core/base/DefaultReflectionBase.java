/*
 * Subclass of ReflectionBase that only forwards its type to the parent constructor.
 */
package app.core.base;

public final class DefaultReflectionBase extends ReflectionBase {
    public static final int defaultFlags = 0;

    public DefaultReflectionBase(Class type) {
        super(type);
    }
}
