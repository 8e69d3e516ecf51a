package o

import android.os.Handler

/** Stands for appcompat's CascadingMenuPopup: `l` is the hover handler, `n` the menus showing. */
abstract class e_2 {
    abstract val l: Handler

    abstract val n: List<d_2>
}
