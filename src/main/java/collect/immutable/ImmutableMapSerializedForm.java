/*
 * Carries an ImmutableMap through Java serialization as two parallel arrays and rebuilds the map
 * on read. The constructor copies entries in entry-set order, so keys[i] pairs with values[i].
 * readResolve feeds those pairs back into an ImmutableMapBuilder and returns the built map in
 * place of this object.
 */
package collect.immutable;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

public final class ImmutableMapSerializedForm implements Serializable {

    private static final long serialVersionUID = 0;
    public final Object[] keys;
    public final Object[] values;

    public ImmutableMapSerializedForm(ImmutableMap immutableMap) {
        int i = ((RegularImmutableMap) immutableMap).size;
        Object[] objArr = new Object[i];
        Object[] objArr2 = new Object[i];
        Iterator iterator = immutableMap.entrySet().unmodifiableIterator();
        int i2 = 0;
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            objArr[i2] = entry.getKey();
            objArr2[i2] = entry.getValue();
            i2++;
        }
        this.keys = objArr;
        this.values = objArr2;
    }

    public final Object readResolve() {
        // When keys holds an ImmutableSet, keys and values are read by two iterators advanced in
        // step. Otherwise the arrays are paired by index, so values must be at least as long as
        // keys.
        Object obj = this.keys;
        boolean z = obj instanceof ImmutableSet;
        Object obj2 = this.values;
        if (z) {
            ImmutableSet immutableSet = (ImmutableSet) obj;
            ImmutableCollection immutableCollection = (ImmutableCollection) obj2;
            int size = immutableSet.size();
            ImmutableMapBuilder builder = new ImmutableMapBuilder(size);
            Iterator keyIterator = immutableSet.unmodifiableIterator();
            Iterator valueIterator = immutableCollection.unmodifiableIterator();
            while (keyIterator.hasNext()) {
                builder.put(keyIterator.next(), valueIterator.next());
            }
            return builder.build();
        }
        Object[] objArr = (Object[]) obj;
        Object[] objArr2 = (Object[]) obj2;
        ImmutableMapBuilder builder2 = new ImmutableMapBuilder(objArr.length);
        for (int i2 = 0; i2 < objArr.length; i2++) {
            builder2.put(objArr[i2], objArr2[i2]);
        }
        return builder2.build();
    }

}
