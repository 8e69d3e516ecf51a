package androidx.appcompat.widget

import android.view.MenuItem

/** Stands for appcompat's MenuItemHoverListener: `i` on hover enter, `c` on hover exit. */
interface b1_2 {
    fun c(menu: o.k_2?, item: MenuItem?)

    fun i(menu: o.k_2?, item: MenuItem?)
}
