package androidx.core.view

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo

/** Stands for core's API 31 ContentInfo helpers. */
object d_2 {
    fun h(clip: ClipData, source: Int): ContentInfo.Builder = ContentInfo.Builder(clip, source)

    fun l(builder: ContentInfo.Builder, flags: Int) {
        builder.setFlags(flags)
    }

    fun m(builder: ContentInfo.Builder, uri: Uri?) {
        builder.setLinkUri(uri)
    }

    fun n(builder: ContentInfo.Builder, extras: Bundle?) {
        builder.setExtras(extras)
    }
}
