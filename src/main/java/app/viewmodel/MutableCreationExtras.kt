package app.viewmodel

class MutableCreationExtras(initialExtras: CreationExtras = EmptyCreationExtras) :
    CreationExtras() {
    init {
        // Copies the entries, so later changes to either object don't affect the other.
        extras.putAll(initialExtras.extras)
    }

    override fun <T> get(key: ExtrasKey<T>): T? {
        @Suppress("UNCHECKED_CAST") return extras[key] as T?
    }

    /**
     * Sets the value for a given key
     *
     * @param key the key to map the value to
     * @param value the value to set
     */
    fun <T> set(key: ExtrasKey<T>, value: T) {
        // Replaces any earlier value for the key.
        extras[key] = value
    }
}
