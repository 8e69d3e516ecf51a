package app.poi.detail

import app.ui.UiDefaults

/** The content type of entry index of [list] in a lazy list (kind 2: the default, none). */
class ListIndexLambda(private val list: List<*>, private val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = UiDefaults.items(list[index])
}
