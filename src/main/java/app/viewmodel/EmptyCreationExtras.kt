/*
 * Shared CreationExtras with no entries, so every lookup returns null.
 */
package app.viewmodel

object EmptyCreationExtras : CreationExtras() {
    override fun <T> get(key: ExtrasKey<T>): T? = null
}
