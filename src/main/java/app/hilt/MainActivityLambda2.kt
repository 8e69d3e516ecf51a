/*
 * Fills the screen with a Surface coloured from the current MaterialTheme and composes the
 * navigation lambda inside it.
 */
package app.hilt

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import navigation.content

/** The theme's content in MainActivity's Java twin: a Surface holding lambda1, the navigation. */
object MainActivityLambda2 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.content {
        // The content colour is set to onBackground, so text and icons drawn inside pick up the
        // theme's on-background colour.
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background,
            contentColor = MaterialTheme.colorScheme.onBackground
        ) {
            // currentComposer here is the composer of the Surface's content block, which makes the
            // navigation a child of the Surface.
            MainActivityLambdas.lambda1.invoke(currentComposer, 0)
        }
    }
}
