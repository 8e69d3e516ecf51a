package o

/** Stands for appcompat's SubMenuBuilder: `z` is the parent menu, `A` the item that opens it. */
abstract class d0_2 : k_2() {
    abstract val z: k_2

    abstract val A: android.view.MenuItem?
}
