package app.viewmodel

abstract class CreationExtras internal constructor() {
    /**
     * Map of the data passed from outside of the current scope. Every key in the map is unique
     * (that is why it's a map) and has a shape of [ExtrasKey].
     */
    internal val extras = mutableMapOf<ExtrasKey<*>, Any?>()

    /**
     * Obtain data from a given key.
     */
    abstract operator fun <T> get(key: ExtrasKey<T>): T?

    override fun equals(other: Any?): Boolean {
        // Only the entries are compared, so an empty MutableCreationExtras equals
        // EmptyCreationExtras.
        return other is CreationExtras && extras == other.extras
    }

    /**
     * Hashes the entries so it stays consistent with equals.
     */
    override fun hashCode(): Int {
        return extras.hashCode()
    }

    override fun toString(): String {
        return "CreationExtras(extras=$extras)"
    }
}
