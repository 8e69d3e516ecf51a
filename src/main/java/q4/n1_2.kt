package q4

/** Stands for OkHttp's Headers.Builder: `b` holds names and values, alternating. */
class n1_2 {
    val b = ArrayList<String>()
}
