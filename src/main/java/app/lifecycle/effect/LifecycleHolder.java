/*
 * Lifecycle owner that returns the lifecycle it was given. LifecycleStartEffect remembers one and
 * replaces it when a key or the owner changes.
 */
package app.lifecycle.effect;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * A [LifecycleOwner] that exposes a fixed [Lifecycle].
 */
public final class LifecycleHolder implements LifecycleOwner {
   public final Lifecycle lifecycle;

   public LifecycleHolder(Lifecycle lifecycle) {
      this.lifecycle = lifecycle;
   }

   @Override
   public final Lifecycle getLifecycle() {
      return this.lifecycle;
   }
}
