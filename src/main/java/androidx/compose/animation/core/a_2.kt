package androidx.compose.animation.core

// Single-argument lambda whose body is selected by [kind].
class a_2(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
) : (Any?) -> Any? {
    /**
     * Kind 0 stood for the per-frame block of Animatable.runAnimation and any other kind for the
     * frame callback of InfiniteTransition.run; both bodies are private to the animation library,
     * so nothing is run here.
     */
    override operator fun invoke(p1: Any?): Any? = Unit
}
