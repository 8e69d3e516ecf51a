package o

/** Stands for appcompat's MenuBuilder, which it keeps private: `k()` is the root menu, `c` closes it. */
abstract class k_2 {
    abstract fun k(): k_2

    abstract fun c(allMenusAreClosing: Boolean)
}
