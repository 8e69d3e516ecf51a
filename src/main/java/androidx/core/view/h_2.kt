package androidx.core.view

/** Stands for core's ContentInfoCompat, built over its Compat. */
class h_2(val compat: g_2)
