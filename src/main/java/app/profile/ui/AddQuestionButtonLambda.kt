package app.profile.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import navigation.content

/**
 * A plain text as composable content: a button label (kinds 1 and 2, in the button's row) or a
 * top-bar title (kind 3).
 */
class AddQuestionButtonLambda(private val text: String, private val kind: Int) :
    Function2<Composer, Int, Unit>, Function3<Any?, Composer, Int, Unit>, kotlin.jvm.internal.FunctionBase<Unit> {
    /** Kotlin's function-type casts read this: a button label (kinds 1, 2) is a row's content, the title (kind 3) is not. */
    override val arity: Int get() = if (kind == 3) 2 else 3

    override fun invoke(composer: Composer, changed: Int) = composer.content { Text(text) }

    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composer.content { Text(text) }
}
