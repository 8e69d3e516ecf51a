package app.ui

/** Defaults of the lazy lists' item functions: [items] gives each item no content type. */
object UiDefaults {
    val items: (Any?) -> Any? = { null }
}
