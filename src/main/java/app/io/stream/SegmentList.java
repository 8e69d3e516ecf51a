/*
 * Presents an array of ByteStrings as a fixed-size, random-access list, and carries a separate int
 * array, offsets, that these list methods do not read.
 */
package app.io.stream;

import java.util.RandomAccess;

import kotlin.collections.AbstractList;
import okio.ByteString;

public final class SegmentList extends AbstractList implements RandomAccess {
    public static final int DEFAULT_INDEX = 0;
    public final ByteString[] segments;
    public final int[] offsets;

    public SegmentList(ByteString[] segments, int[] offsets) {
        this.segments = segments;
        this.offsets = offsets;
    }

    /**
     * Anything that is not a ByteString, null included, gives false without a search; otherwise
     * the inherited search walks the segments.
     */
    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof ByteString)) {
            return false;
        }
        return super.contains((ByteString) obj);
    }

    /**
     * An index outside 0 to segments.length - 1 throws ArrayIndexOutOfBoundsException straight
     * from the array.
     */
    @Override // kotlin.collections.AbstractList, java.util.List
    public final Object get(int i) {
        return this.segments[i];
    }

    @Override // kotlin.collections.AbstractCollection
    public final int getSize() {
        return this.segments.length;
    }

    /**
     * Returns -1 for null or a non-ByteString without searching, just as lastIndexOf does.
     */
    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof ByteString)) {
            return -1;
        }
        return super.indexOf((ByteString) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof ByteString)) {
            return -1;
        }
        return super.lastIndexOf((ByteString) obj);
    }
}
