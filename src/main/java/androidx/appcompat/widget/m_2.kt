package androidx.appcompat.widget

/** Stands for appcompat's ActionMenuPresenter: `c` is its own menu, `e` its presenter callback. */
abstract class m_2 {
    abstract val c: o.k_2?

    abstract val e: o.w?
}
