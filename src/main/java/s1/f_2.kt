package s1

import kotlin.reflect.KClass

/** Stands for lifecycle's ViewModelInitializer: the view-model class and the function creating it. */
class f_2<T>(val clazz: KClass<*>, val initializer: Function1<*, T>)
