package app.nav;

import androidx.lifecycle.w;

public interface OnBackPressedOwner extends w {
    /**
     * The dispatcher is typed as ViewModelAction rather than a framework type.
     */
    ViewModelAction getOnBackPressedDispatcher();
}
