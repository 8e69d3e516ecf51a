/*
 * ViewModelProvider.Factory that builds a ViewModel by running the initializer registered for the
 * requested class.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class InitializerViewModelFactory(vararg initializers: ViewModelInitializer<*>) :
    ViewModelProvider.Factory {
    private val initializers = initializers

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val kClass = modelClass.kotlin
        // The match on the Kotlin class is exact, so a subclass never uses its parent's
        // initializer, and with duplicates the first entry wins.
        val initializer = initializers.find { it.clazz == kClass }
        // Throws IllegalArgumentException when no initializer matches or when the invoked
        // initializer returns null.
        return initializer?.initializer?.invoke(extras) as T?
            ?: throw IllegalArgumentException(
                "No initializer set for given class ${kClass.qualifiedName}"
            )
    }
}
