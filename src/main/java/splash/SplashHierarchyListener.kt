/*
 * Watches the activity's decor view for added children. When a SplashScreenView is added, it
 * queries the root view's system window insets and then removes itself as the decor view's
 * listener, so it acts at most once. Child removals are ignored.
 */
package splash

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.window.SplashScreenView
import com.example.mariamolina.MainActivity

class SplashHierarchyListener(
    helper: SplashWindowHelper,
    val activity: MainActivity
) : ViewGroup.OnHierarchyChangeListener {

    override fun onChildViewAdded(parent: View, child: View) {
        if (child is SplashScreenView) {
            val insets = WindowInsets.Builder().build()
            // Receives the local insets that computeSystemWindowInsets writes, starting from the
            // widest possible bounds.
            val defaultInsets = Rect(
                Int.MIN_VALUE,
                Int.MIN_VALUE,
                Int.MAX_VALUE,
                Int.MAX_VALUE
            )

            // The computed insets are not used further.
            if (insets === child.rootView.computeSystemWindowInsets(insets, defaultInsets) && defaultInsets.isEmpty) {
            }

            // Stop listening once the splash screen view has been added.
            (activity.window.decorView as ViewGroup).setOnHierarchyChangeListener(null)
        }
    }

    override fun onChildViewRemoved(parent: View, child: View) {
    }
}
