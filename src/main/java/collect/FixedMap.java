package collect;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** An unmodifiable map in insertion order, as the generated components build them. */
public final class FixedMap extends AbstractMap<String, Object> {
    public static final FixedMap EMPTY = new FixedMap(new Object[0], 0);

    private final Map<String, Object> entries = new LinkedHashMap<>();

    public FixedMap(Object[] keysAndValues, int size) {
        for (int i = 0; i < size; i++) {
            entries.put((String) keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        }
    }

    @Override
    public Set<Entry<String, Object>> entrySet() {
        return Collections.unmodifiableMap(entries).entrySet();
    }
}
