/*
 * Applies the post-splash theme to the activity, then installs a hierarchy listener on its decor
 * view so that a SplashScreenView added later is handled.
 */
package splash

import android.util.TypedValue
import android.view.ViewGroup
import com.example.mariamolina.MainActivity
import app.map.SplashThemeReceiver

class SplashWindowHelper(activity: MainActivity) : SplashThemeReceiver(activity) {

    val hierarchyListener = SplashHierarchyListener(this, activity)

    override fun applySplashScreenTheme() {
        // The cast throws ClassCastException if target is not a MainActivity.
        val activity: MainActivity = target as MainActivity

        val theme = activity.theme
        val typedValue = TypedValue()
        // The theme is applied before the listener is installed.
        applyPostSplashTheme(theme, typedValue)

        (activity.window.decorView as ViewGroup).setOnHierarchyChangeListener(hierarchyListener)
    }
}
