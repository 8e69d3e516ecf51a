/*
 * Gives the read-only collections a shared base. iterator() hands out unmodifiableIterator().
 * copyIntoArray fills an array by iteration. By default internalArray() is null and its bounds
 * throw, which array-backed subclasses override. Serialization swaps the object for a list proxy
 * of toArray().
 */
package collect.immutable;

import com.google.common.collect.UnmodifiableIterator;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Iterator;

/**
 * Base of the read-only collections of this package: iteration goes through
 * unmodifiableIterator(), and array-backed ones expose their array through internalArray().
 */
public abstract class ImmutableCollection extends AbstractCollection implements Serializable {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    public abstract UnmodifiableIterator unmodifiableIterator();

    @Override
    public Iterator iterator() {
        return unmodifiableIterator();
    }

    /**
     * Writes from index 0 and returns the count written. The array must have at least size()
     * slots, or an index exception is thrown.
     */
    public int copyIntoArray(Object[] objArr) {
        int i = 0;
        for (Object element : this) {
            objArr[i++] = element;
        }
        return i;
    }

    /**
     * Null means there is no backing array, so callers must not ask for its start or end.
     */
    public Object[] internalArray() {
        return null;
    }

    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    /**
     * Subclasses that do not override this come back from deserialization as an ImmutableList.
     */
    public Object writeReplace() {
        return new ImmutableListSerializedForm(toArray());
    }
}
