/*
 * Bundles small setup callbacks for a lazy grid, serializer lookup and a navigation graph into one
 * Function1, and caseIndex, fixed at construction, picks the body that runs. Cases 0, 1, 4 and 5
 * return a value, and every other case changes the builder it receives and returns Unit. Each
 * NavOptionsBuilder case builds a second NavGraphLambda with a PopUpToBuilder case and hands it to
 * popUpTo, so those indices work in pairs.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.poi.detail

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.serializerOrNull
import navigation.NavOptionsLambda

// Several small lambda bodies in one class; caseIndex selects the body that runs
class NavGraphLambda(val caseIndex: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(args: Any?): Any? {
        // args has a different type in each case, so a caseIndex given the wrong argument type
        // fails its cast with ClassCastException.
        when (caseIndex) {
            0 -> {
                val scope = args as LazyGridItemSpanScope
                // The item takes the whole line of the grid
                return GridItemSpan(scope.maxLineSpan)
            }
            1 -> {
                // Identity: the argument comes back as the same object.
                val value = args
                return value
            }
            4 -> {
                val kClass = args as KClass<*>
                // The PolymorphicSerializer fallback is built only when the class is an interface. Otherwise
                // the result is null.
                return kClass.serializerOrNull() ?: if (kClass.java.isInterface) PolymorphicSerializer(
                    kClass
                ) else null
            }
            5 -> {
                val kClass = args as KClass<*>
                // Same lookup as case 4, with a found result made nullable. A null
                // lookup stays null.
                return (kClass.serializerOrNull() ?: if (kClass.java.isInterface) PolymorphicSerializer(
                    kClass
                ) else null)?.let { (it as KSerializer<Any>).nullable }
            }
            12 -> {
                args as ClassSerialDescriptorBuilder
            }

            13 -> {
                args as ClassSerialDescriptorBuilder
            }

            15 -> {
                val builder = args as PopUpToBuilder
                // saveState keeps the state of the entries popped off the back stack so that it
                // can be restored later.
                builder.saveState = true
            }

            16 -> {
                val builder = args as NavArgumentBuilder
                // With the null default, the string argument becomes optional: a route without it
                // still matches, and the argument reads as null.
                builder.nullable = true
                builder.type = NavType.StringType
                builder.defaultValue = null
            }

            17 -> {
                val builder = args as NavArgumentBuilder
                // Unlike case 16, this string argument is required: it is not nullable and has no
                // default.
                builder.type = NavType.StringType
            }

            18 -> {
                val builder = args as NavArgumentBuilder
                builder.type = NavType.IntType
            }

            19 -> {
                val builder = args as NavArgumentBuilder
                builder.type = NavType.IntType
            }

            20 -> {
                val builder = args as NavArgumentBuilder
                builder.type = NavType.IntType
            }

            21 -> {
                val builder = args as NavOptionsBuilder
                // Pops back to the teacher lobby route pattern, and case 24 makes the pop
                // inclusive, so the lobby entry itself is removed as well.
                builder.popUpTo("teacher_lobby?pin={pin}", NavGraphLambda(24) as PopUpToBuilder.() -> Unit)
            }

            22 -> {
                val builder = args as NavOptionsBuilder
                // Same pattern for the admin lobby, with case 23 as its inclusive pop.
                builder.popUpTo("admin_lobby", NavGraphLambda(23) as PopUpToBuilder.() -> Unit)
            }

            23 -> {
                val builder = args as PopUpToBuilder
                builder.inclusive = true
            }

            24 -> {
                val builder = args as PopUpToBuilder
                builder.inclusive = true
            }

            25 -> {
                val builder = args as NavOptionsBuilder
                // Clears the stack up to and including the teacher game entry, through case 26.
                builder.popUpTo("teacher_game/{pin}", NavGraphLambda(26) as PopUpToBuilder.() -> Unit)
            }

            26 -> {
                val builder = args as PopUpToBuilder
                builder.inclusive = true
            }

            27 -> {
                val builder = args as NavOptionsBuilder
                // Removes the join screen and everything above it, through case 28.
                builder.popUpTo("join_game", NavGraphLambda(28) as PopUpToBuilder.() -> Unit)
            }

            28 -> {
                val builder = args as PopUpToBuilder
                builder.inclusive = true
            }

            else -> {
                val builder = args as NavOptionsBuilder
                // Every index not matched above, such as 2, 3, 6 to 11 and 14, lands here and pops
                // to the student lobby pattern.
                builder.popUpTo("student_lobby/{pin}", NavOptionsLambda(0) as PopUpToBuilder.() -> Unit)
            }

        }
        // Reached by cases 12 to 28 and by the default, because cases 0, 1, 4 and 5 return
        // earlier.
        return Unit
    }
}
