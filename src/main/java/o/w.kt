package o

/** Stands for appcompat's MenuPresenter.Callback: `b` on close, `k` on opening a sub-menu. */
interface w {
    fun b(menu: k_2?, z: Boolean)

    fun k(menu: k_2?): Boolean
}
