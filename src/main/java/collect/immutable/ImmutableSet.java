package collect.immutable;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Read-only set; equal to any Set with the same elements.
 */
public abstract class ImmutableSet extends ImmutableCollection implements Set {

    /**
     * Keeps the first of equal elements among the first n, in array order.
     */
    public static ImmutableSet fromArray(int n, Object[] elements) {
        LinkedHashSet unique = new LinkedHashSet();
        for (int i = 0; i < n; i++) {
            unique.add(elements[i]);
        }
        Object[] array = unique.toArray();
        return new RegularImmutableSet(ImmutableList.fromArray(array.length, array));
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Set)) {
            return false;
        }
        Set set = (Set) obj;
        return size() == set.size() && containsAll(set);
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (Object element : this) {
            hash += element != null ? element.hashCode() : 0;
        }
        return hash;
    }

    @Override
    public Object writeReplace() {
        return new ImmutableSetSerializedForm(toArray());
    }
}
