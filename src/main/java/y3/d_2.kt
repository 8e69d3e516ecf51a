package y3

import java.util.Base64

/** Stands for Guava's BaseEncoding; `c` is base64 with padding. */
class d_2 {
    fun c(bytes: ByteArray): String = Base64.getEncoder().encodeToString(bytes)

    companion object {
        val c = d_2()
    }
}
