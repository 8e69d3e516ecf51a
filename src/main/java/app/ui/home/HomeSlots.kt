package app.ui.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountTree
import androidx.compose.material.icons.filled.Panorama
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppTheme
import com.example.mariamolina.R
import navigation.content

/*
 * HomeScreen's fixed slots, kept once in HomeScreenComposables (lambda1-5) and OtherComposables.
 */

/** lambda1: the welcome. */
class ComposableLambdaA : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.content {
        Text(stringResource(R.string.home_welcome), style = MaterialTheme.typography.titleLarge, textAlign = TextAlign.Center)
    }
    companion object { @JvmField val instance = ComposableLambdaA() }
}

/** lambda2: the image button's label. */
class ComposableLambdaB : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.content { Text(stringResource(R.string.home_image_button)) }
    companion object { @JvmField val instance = ComposableLambdaB() }
}

/** lambda3: the panorama button's label. */
class ComposableLambdaC : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.content { Text(stringResource(R.string.home_panorama_button)) }
    companion object { @JvmField val instance = ComposableLambdaC() }
}

/** lambda4: the image button's icon, the family tree. */
class ComposableLambdaD : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.content { Icon(Icons.Filled.AccountTree, null) }
    companion object { @JvmField val instance = ComposableLambdaD() }
}

/** lambda5: the panorama button's icon. */
class ComposableLambdaE : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.content { Icon(Icons.Filled.Panorama, null) }
    companion object { @JvmField val instance = ComposableLambdaE() }
}

/** OtherComposables.lambda: HomeScreen's preview (lambda6) in the app's theme. */
class ComposableLambdaI : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.content {
        AppTheme(false, 1f) { HomeScreenComposables.lambda6.invoke(composer, 0) }
    }
    companion object { @JvmField val instance = ComposableLambdaI() }
}

/** The preview's callbacks: they do nothing, whichever merged case [kind] names. */
class DefaultCallback(@Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
