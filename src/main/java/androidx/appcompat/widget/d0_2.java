package androidx.appcompat.widget;

import collect.FixedMap;

import java.util.Arrays;

/** Builder of the components' fixed maps: entries in the order they are added. */
public final class d0_2 {
    public Object[] c;

    public int d;

    public d0_2(int expectedSize) {
        c = new Object[2 * expectedSize];
    }

    public d0_2 e(Object key, Object value) {
        if (2 * (d + 1) > c.length) {
            c = Arrays.copyOf(c, 2 * (d + 1));
        }
        c[2 * d] = key;
        c[2 * d + 1] = value;
        d++;
        return this;
    }

    public FixedMap b() {
        return new FixedMap(c, d);
    }
}
