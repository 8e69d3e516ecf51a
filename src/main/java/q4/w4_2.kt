package q4

/** A library-held value, read and written through [x4_2]. */
class w4_2<T> {
    var value: T? = null
}
