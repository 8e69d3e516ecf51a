/*
 * Supplies the inner row of the privacy-policy button: a 20 dp icon, an 8 dp gap and the localized
 * label. The same content is also exposed as a static composable lambda.
 */
package app.profile.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Policy
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.example.mariamolina.R

@Composable
fun RowScope.PrivacyPolicyButtonContent() {
    // contentDescription is null because the text beside the icon already names the action.
    Icon(
        imageVector = Icons.Outlined.Policy,
        contentDescription = null,
        modifier = Modifier.size(20.dp)
    )
    Spacer(modifier = Modifier.width(8.dp))
    Text(text = stringResource(R.string.privacy_policy_button))
}

/** PrivacyPolicyButtonContent as the lambda ComposableLambdas.secondaryContentLambda wraps. */
class SecondaryContent {
    companion object {
        @JvmField
        val INSTANCE: @Composable RowScope.() -> Unit = { PrivacyPolicyButtonContent() }
    }
}
