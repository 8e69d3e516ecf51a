/*
 * Fits the map to the route stored in routeState, with a 150-pixel border, when shouldZoom is set.
 */
package app.map

import androidx.compose.runtime.MutableState
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Polyline

class ZoomToPolylineContinuation(
    private val shouldZoom: Boolean,
    private val mapView: MapView,
    private val onZoomed: () -> Unit,
    private val routeState: MutableState<Polyline?>
) {
    operator fun invoke() {
        if (!shouldZoom) {
            return
        }
        val route = routeState.value
        // With no route stored, the map stays put and onZoomed is not called.
        if (route != null) {
            mapView.zoomToBoundingBox(route.bounds, true, 150)
            onZoomed()
        }
    }
}
