package androidx.appcompat.widget

/** An appcompat callback interface R8 shrank to two Int notifications. */
interface k2_2 {
    fun j(i: Int)

    fun n(i: Int)
}
