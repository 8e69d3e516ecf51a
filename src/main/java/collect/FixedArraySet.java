package collect;

import java.util.Collections;
import java.util.Set;

/** Unmodifiable sets of the generated components. */
public final class FixedArraySet {
    public static final Set<Object> EMPTY = Collections.emptySet();

    private FixedArraySet() {
    }
}
