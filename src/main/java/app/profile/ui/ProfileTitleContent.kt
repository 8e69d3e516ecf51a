/*
 * Keeps one shared composable lambda, INSTANCE, that draws the nav_profile string as text;
 * @JvmField lets Java read it as a plain static field.
 */
package app.profile.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.example.mariamolina.R

/** The profile top bar's title; ComposableLambdas.defaultContentLambda wraps INSTANCE. */
class ProfileTitleContent {
    companion object {
        @JvmField
        val INSTANCE: @Composable () -> Unit = { Text(stringResource(R.string.nav_profile)) }
    }
}
