/*
 * Collects closeables under lock and closes at once any closeable added after isClosed is set.
 */
package viewmodel

class CloseableRegistry {
    @Volatile
    var isClosed = false
    val lock = Any()
    val keyedCloseables = mutableMapOf<String, AutoCloseable>()
    val closeables = mutableSetOf<AutoCloseable>()

    /**
     * Registers a closeable; if the registry is already closed, the closeable is closed at once.
     */
    fun addCloseable(closeable: AutoCloseable) {
        if (isClosed) {
            closeQuietly(closeable)
            return
        }
        // A set, so adding the same closeable twice stores it once.
        synchronized(lock) { this.closeables += closeable }
    }

    companion object {
        @JvmStatic
        fun closeQuietly(closeable: AutoCloseable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (ex: Exception) {
                    throw RuntimeException(ex)
                }
            }
        }
    }

}
