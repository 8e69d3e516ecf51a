/*
 * Mutable holder pairing a ViewModelStore with an untyped cached object; both start null.
 */
package app.nav;

import androidx.lifecycle.ViewModelStore;

    public final class ViewModelHolder {
        public ViewModelStore owner;
        public Object cached;
    }
