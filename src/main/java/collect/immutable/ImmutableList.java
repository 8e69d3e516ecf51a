/*
 * Provides a read-only, random-access list whose shared behaviour rests on the subclass's size()
 * and get(int). Every mutator throws UnsupportedOperationException. Searching, equality, hashing
 * and copying all walk indices through get. Iteration uses ImmutableListIterator, with a single
 * shared iterator for empty lists, and subList returns views over the same data. Serialization
 * goes through ImmutableListSerializedForm, and direct deserialization is refused.
 */
package collect.immutable;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.UnmodifiableIterator;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {

    /**
     * Shared by every empty list. With size 0, neither next nor previous moves its cursor, so one
     * instance can serve all callers.
     */
    public static final ImmutableListIterator emptyIterator = new ImmutableListIterator(RegularImmutableList.EMPTY, 0);

    /**
     * Wraps objArr with a count of i. A count of 0 returns the shared EMPTY list instead of
     * wrapping the array.
     */
    public static RegularImmutableList fromArray(int i, Object[] objArr) {
        if (i == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new RegularImmutableList(objArr, i);
    }

    @Override
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int copyIntoArray(Object[] objArr) {
        int size = size();
        for (int i = 0; i < size; i++) {
            objArr[i] = get(i);
        }
        return size;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        // Random-access lists are compared by index; any other list is walked in step with two
        // iterators.
        if (list instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                if (!Objects.equal(get(i), list.get(i))) {
                    return false;
                }
            }
            return true;
        }
        Iterator iterator = iterator();
        Iterator it = list.iterator();
        // Ends with true only if both lists run out together. It returns false when the other list
        // runs out first or when a pair of elements differs.
        do {
            if (!iterator.hasNext()) {
                return !it.hasNext();
            }
        } while (it.hasNext() && Objects.equal(iterator.next(), it.next()));
        return false;
    }

    @Override
    public final UnmodifiableIterator unmodifiableIterator() {
        return listIterator(0);
    }

    @Override
    public final int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            i = ~~(get(i2).hashCode() + i * 31);
        }
        return i;
    }

    @Override
    public final ImmutableListIterator listIterator(int i) {
        // An index equal to size() is allowed and gives an iterator positioned after the last
        // element.
        Preconditions.checkPositionIndex(i, size());
        if (isEmpty()) {
            return emptyIterator;
        }
        return new ImmutableListIterator(this, i);
    }

    @Override
    public final int indexOf(Object obj) {
        // A null query never matches, so it returns -1 without scanning.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ImmutableList subList(int i, int i2) {
        Preconditions.checkPositionIndexes(i, i2, size());
        int i3 = i2 - i;
        if (i3 == size()) {
            return this;
        }
        if (i3 == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new ImmutableSubList(this, i, i3);
    }

    /**
     * Direct deserialization is refused; instances come back only through the serialized form that
     * writeReplace substitutes.
     */
    private void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        throw new InvalidObjectException("Use SerializedForm");
    }

    @Override
    public Object writeReplace() {
        return new ImmutableListSerializedForm(toArray(ImmutableCollection.EMPTY_ARRAY));
    }
}
