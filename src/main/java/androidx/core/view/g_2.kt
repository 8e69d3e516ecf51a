package androidx.core.view

import android.content.ClipData
import android.view.ContentInfo

/** Stands for core's ContentInfoCompat.Compat: `l` gives the flags, `m` the wrapped ContentInfo. */
interface g_2 {
    fun getClip(): ClipData

    fun getSource(): Int

    fun l(): Int

    fun m(): ContentInfo
}
