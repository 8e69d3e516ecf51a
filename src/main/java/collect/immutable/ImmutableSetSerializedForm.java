package collect.immutable;

import java.io.Serializable;

public final class ImmutableSetSerializedForm implements Serializable {

    private static final long serialVersionUID = 0;
    public final Object[] elements;

    public ImmutableSetSerializedForm(Object[] objArr) {
        this.elements = objArr;
    }

    public Object readResolve() {
        Object[] objArr = this.elements;
        int length = objArr.length;
        // The array is cloned so the result does not share the serialized array.
        return ImmutableSet.fromArray(length, (Object[]) objArr.clone());
    }

}
