package app.nav;

import androidx.lifecycle.z0_2;

    /**
     * Both fields start null and are public, so any caller may replace them.
     */
    public final class ViewModelHolder {
        public z0_2 owner;
        public Object cached;
    }
