package s1

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/** Stands for lifecycle's InitializerViewModelFactory: creates each class with its initializer. */
class d_2(vararg val initializers: f_2<*>) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val found = initializers.firstOrNull { it.clazz.java == modelClass }
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
        return (found.initializer as (CreationExtras) -> Any?)(extras) as T
    }
}
