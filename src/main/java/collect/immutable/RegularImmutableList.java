/*
 * Wraps an array without copying it. get and size see only the first size slots, and the
 * internal-array methods expose that same range.
 */
package collect.immutable;

import com.google.common.base.Preconditions;

/**
 * ImmutableList over the first size elements of an array, which it keeps without copying.
 */
public final class RegularImmutableList extends ImmutableList {
    /**
     * A single shared empty list, backed by the common empty array.
     */
    public static final RegularImmutableList EMPTY = new RegularImmutableList(ImmutableCollection.EMPTY_ARRAY, 0);
    public final transient Object[] array;
    public final transient int size;

    public RegularImmutableList(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public final Object get(int i) {
        // The check is against size, not the array length, so slots past size cannot be read.
        Preconditions.checkElementIndex(i, this.size);
        return this.array[i];
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Object[] internalArray() {
        return this.array;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int internalArrayEnd() {
        // The end is exclusive, so the range is slots 0 to size - 1.
        return this.size;
    }
}
