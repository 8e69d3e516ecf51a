package q4

/** Reads (`a`) and writes (`b`) a [w4_2]. */
object x4_2 {
    fun a(resource: w4_2<Any?>): Any? = resource.value

    fun b(resource: w4_2<Any?>, payload: Any?) {
        resource.value = payload
    }
}
