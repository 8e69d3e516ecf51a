/*
 * Shows a panorama GL surface view full screen with a back button drawn over it. The view is built
 * once from the current context. A DisposableEffect keyed on the lifecycle owner and that view
 * hands both to NavCallbackDispatcher, and it is disposed and rerun if either key changes.
 * AndroidView's factory is a DispatchLambda built around the remembered view.
 */
package app.navigation

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.example.mariamolina.R
import com.example.mariamolina.ui.screens.panorama.Panorama360GLSurfaceView

/**
 * Route "panorama360": the GL panorama view, paused and resumed with the screen's lifecycle, and a
 * back button.
 */
@Composable
fun Panorama360Screen(onBack: () -> Unit) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // remember has no keys, so the view survives recomposition but is not rebuilt if the context
    // changes.
    val view = remember { Panorama360GLSurfaceView(context) }
    DisposableEffect(lifecycleOwner, view) {
        NavCallbackDispatcher(0, lifecycleOwner, view).invoke(this) as DisposableEffectResult
    }
    // Box draws its children in order, so the icon button, declared after the AndroidView, sits on
    // top of the panorama.
    Box(modifier = Modifier.fillMaxSize()) {
        @Suppress("UNCHECKED_CAST")
        AndroidView(factory = DispatchLambda(view, 0) as (Context) -> Panorama360GLSurfaceView, modifier = Modifier.fillMaxSize())
        IconButton(onClick = onBack, modifier = Modifier.align(Alignment.TopStart).padding(16.dp)) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.cd_volver))
        }
    }
}
