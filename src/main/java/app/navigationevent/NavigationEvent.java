/*
 * Immutable value holding one navigation event sample: swipe edge, progress, touch point and frame
 * time. equals and hashCode both cover all five fields, so two events built from the same numbers
 * compare equal and can be used as set or map keys.
 */
package app.navigationevent;

public final class NavigationEvent {
    public final float progress;
    public final int swipeEdge;
    public final long frameTimeMillis;
    public final float touchX, touchY;

    public NavigationEvent(int swipeEdge, float progress, float touchX, float touchY, long frameTimeMillis) {
        this.swipeEdge = swipeEdge;
        this.progress = progress;
        this.touchX = touchX;
        this.touchY = touchY;
        this.frameTimeMillis = frameTimeMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && NavigationEvent.class == obj.getClass()) {
            NavigationEvent other = (NavigationEvent) obj;
            // Floats are compared with == and no tolerance, so a progress of 0.5 and one of
            // 0.5000001 make the events unequal.
            return this.touchX == other.touchX
                    && this.touchY == other.touchY
                    && this.progress == other.progress
                    && this.swipeEdge == other.swipeEdge
                    && this.frameTimeMillis == other.frameTimeMillis;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The running hash is seeded with touchX's hash times 31; for example a float hash of 7
        // gives 217.
        int touchXHash = Float.hashCode(this.touchX) * 31;
        
		// Each further field is passed to HashSteps with the running value and 31, in the
		// order equals compares them.
		int touchYHash = util.HashSteps.b(this.touchY, touchXHash, 31);
		
        int progressHash = util.HashSteps.b(this.progress, touchYHash, 31);
		
        int swipeEdgeHash = util.HashSteps.c(this.swipeEdge, progressHash, 31);
		
        // frameTimeMillis is added last with no further multiplier, its high and low halves folded
        // into an int by Long.hashCode.
        return Long.hashCode(this.frameTimeMillis) + swipeEdgeHash;
    }

    @Override
    public final String toString() {
        return "NavigationEvent(touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + ", frameTimeMillis=" + this.frameTimeMillis + ")";
    }
}
