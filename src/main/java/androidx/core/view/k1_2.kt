package androidx.core.view

/** Stands for appcompat's cascading-menu hover runnable (kind 1): it closes the following entry's menu. */
class k1_2(val kind: Int, val owner: Any?, val next: Any?, val item: Any?, val menu: Any?) : Runnable {
    override fun run() {
        (next as o.d_2?)?.b?.c(false)
    }
}
