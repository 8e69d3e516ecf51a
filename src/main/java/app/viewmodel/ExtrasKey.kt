package app.viewmodel

/** Key of one entry of [CreationExtras]: the lifecycle library's public extras key. */
typealias ExtrasKey<T> = androidx.lifecycle.viewmodel.CreationExtras.Key<T>
