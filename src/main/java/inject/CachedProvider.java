package inject;

import dagger.internal.DoubleCheck;

/** Scoped providers: the value is built once, on the first get. */
public final class CachedProvider {
    private CachedProvider() {
    }

    public static ValueProvider of(ValueProvider provider) {
        dagger.internal.Provider<Object> cached = DoubleCheck.provider(provider);
        return cached::get;
    }
}
