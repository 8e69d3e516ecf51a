/*
 * Treats an ImmutableList as a set, and its elements are assumed to be distinct.
 */
package collect.immutable;

import com.google.common.collect.UnmodifiableIterator;

/**
 * ImmutableSet over a list of distinct elements, iterated in list order.
 */
public final class RegularImmutableSet extends ImmutableSet {
    public final ImmutableList elements;

    public RegularImmutableSet(ImmutableList elements) {
        this.elements = elements;
    }

    @Override
    public final UnmodifiableIterator unmodifiableIterator() {
        return this.elements.unmodifiableIterator();
    }

    @Override
    public final boolean contains(Object obj) {
        // This is a linear search of the list.
        return this.elements.contains(obj);
    }

    @Override
    public final int size() {
        return this.elements.size();
    }
}
