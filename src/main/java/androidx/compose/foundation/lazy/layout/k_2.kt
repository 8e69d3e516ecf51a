package androidx.compose.foundation.lazy.layout

// R8's outlined string concatenation, kept under the short name its callers use: both are a + b.
object k_2 {
    @JvmStatic fun n(a: String, b: Any?): String = a + b

    @JvmStatic fun B(a: String, b: Any?): String = a + b
}
