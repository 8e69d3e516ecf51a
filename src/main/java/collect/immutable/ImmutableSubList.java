/*
 * Presents a window of length elements of a parent ImmutableList, starting at offset, without
 * copying. Reads are checked against the window and then shifted by offset into the parent, and
 * the internal array bounds are the parent's shifted the same way.
 */
package collect.immutable;

import com.google.common.base.Preconditions;

import java.util.Iterator;
import java.util.ListIterator;

public final class ImmutableSubList extends ImmutableList {

    public final ImmutableList parent;
    public final transient int offset;
    public final transient int length;

    public ImmutableSubList(ImmutableList list, int i, int i2) {
        this.parent = list;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final Object[] internalArray() {
        return parent.internalArray();
    }

    @Override
    public final int internalArrayEnd() {
        return this.parent.internalArrayStart() + this.offset + this.length;
    }

    @Override
    public final int internalArrayStart() {
        return this.parent.internalArrayStart() + this.offset;
    }

    @Override
    public final Object get(int i) {
        // Rejects any i outside 0..length-1, even when the parent has an element at the shifted
        // position.
        Preconditions.checkElementIndex(i, this.length);
        return this.parent.get(i + this.offset);
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final ImmutableList subList(int i, int i2) {
        // Indices are checked against this window and then mapped into the parent, so the new view
        // refers to the parent directly. For example, a window at offset 2 asked for subList(1, 3)
        // returns parent.subList(3, 5).
        Preconditions.checkPositionIndexes(i, i2, this.length);
        ImmutableList immutableList = this.parent;
        int i3 = this.offset;
        return immutableList.subList(i + i3, i2 + i3);
    }
}
