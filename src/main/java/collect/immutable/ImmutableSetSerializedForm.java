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
        // Zero elements give EmptyImmutableList.EMPTY and one gives a singleton; larger arrays are
        // cloned so the result does not share the serialized array.
        return length != 0 ? length != 1 ? ImmutableSet.fromArray(objArr.length, (Object[]) objArr.clone()) : new SingletonImmutableList(objArr[0]) : EmptyImmutableList.EMPTY;
    }

}
