/*
 * A LifecycleOwner that can also hand out an OnBackPressedDispatcher for back-press callbacks.
 */
package app.nav;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

public interface OnBackPressedOwner extends LifecycleOwner {
    /**
     * The activity library's back dispatcher.
     */
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
