package androidx.core.view

import android.net.Uri
import android.os.Bundle

/** Stands for core's ContentInfoCompat.BuilderCompat: `f` sets the link, `g` the flags. */
interface e_2 {
    fun build_2(): h_2

    fun f(uri: Uri?)

    fun g(flags: Int)

    fun setExtras(bundle: Bundle?)
}
