/*
 * Stores a list's elements for serialization, and on reading rebuilds an ImmutableList from them.
 */
package collect.immutable;

import java.io.Serializable;

/**
 * Serial proxy of an ImmutableList: its elements in order.
 */
public final class ImmutableListSerializedForm implements Serializable {
    private static final long serialVersionUID = 0;
    public final Object[] elements;

    public ImmutableListSerializedForm(Object[] elements) {
        this.elements = elements;
    }

    public Object readResolve() {
        // Passes a clone, so the rebuilt list does not share the proxy's array.
        return ImmutableList.fromArray(this.elements.length, this.elements.clone());
    }
}
