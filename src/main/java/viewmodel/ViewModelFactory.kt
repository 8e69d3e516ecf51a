package viewmodel

import androidx.lifecycle.u0_2
import androidx.lifecycle.w0_2
import app.viewmodel.c_2
import kotlin.reflect.KClass
import y5.l

object ViewModelFactory : w0_2 {
    @Suppress("UNCHECKED_CAST")
    override fun <T : u0_2> create(modelClass: KClass<T>, extras: c_2): T {
        // Extras are ignored; the instance depends only on the model's Java class.
        return l.s(modelClass.java)
    }
}
