package q4

/** A library interface R8 shrank to a getter `h` and a setter `o`. */
interface k3_2 {
    fun h(): Any?

    fun o(payload: Any?)
}
