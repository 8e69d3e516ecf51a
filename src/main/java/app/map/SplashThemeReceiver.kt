/*
 * Handles map taps and also applies the splash and post-splash themes to the activity. Each
 * constructor fills only one of its two lateinit fields. The activity constructor suits the theme
 * methods, and the lambda constructor suits tap handling. Using the other kind of member reads an
 * unset lateinit field, which throws.
 */
package app.map

import android.content.res.Resources
import android.util.TypedValue
import com.example.mariamolina.MainActivity
import com.example.mariamolina.R
import org.osmdroid.events.MapEventsReceiver
import org.osmdroid.util.GeoPoint

open class SplashThemeReceiver : MapEventsReceiver {

    private lateinit var onPoiClicked: () -> Unit
    private lateinit var activity: MainActivity
    protected val target: MainActivity get() = activity

    constructor(activity: MainActivity) {
        this.activity = activity
    }

    constructor(onClick: () -> Unit) {
        onPoiClicked = onClick
    }

    /**
     * All lookups share one TypedValue, each overwriting it, and applyPostSplashTheme runs its own
     * lookup last.
     */
    open fun applySplashScreenTheme() {
        val typedValue = TypedValue()
        val theme = activity.theme
        theme.resolveAttribute(
            R.attr.windowSplashScreenBackground,
            typedValue,
            true
        )
        if (theme.resolveAttribute(
                R.attr.windowSplashScreenAnimatedIcon,
                typedValue,
                true
            )
        ) {
            val resourceId = typedValue.resourceId
            theme.getDrawable(resourceId)
        }
        theme.resolveAttribute(
            R.attr.splashScreenIconSize,
            typedValue,
            true
        )
        applyPostSplashTheme(theme, typedValue)
    }

    fun applyPostSplashTheme(currentTheme: Resources.Theme, typedValue: TypedValue) {
        if (currentTheme.resolveAttribute(
                R.attr.postSplashScreenTheme,
                typedValue,
                true
            )
        ) {
            // A resourceId of 0 names no resource, so the theme is set only for a real id.
            typedValue.resourceId.takeIf { it != 0 }?.let { activity.setTheme(it) }
        }
    }

    override fun singleTapConfirmedHelper(p: GeoPoint?): Boolean {
        onPoiClicked.invoke()
        // Returning false leaves the tap unconsumed, so other map event handlers can still see it.
        return false
    }

    override fun longPressHelper(p: GeoPoint?): Boolean {
        return false
    }
}
