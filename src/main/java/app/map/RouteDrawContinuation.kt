/*
 * Draws a route overlay on the map from the position held in destinationState to the selected
 * point. invoke either clears or keeps the current route, or computes a new path off the main
 * thread, adds it as a Polyline, records it in routeState and may zoom to it. Failures hand over
 * to addPolyline. onRouteStart and onFinished bracket each computation.
 */
package app.map

import androidx.compose.runtime.MutableState
import com.example.mariamolina.data.model.PuntoInteres
import com.example.mariamolina.data.model.SubPuntoInteres
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Polyline

class RouteDrawContinuation(
    private val shouldDraw: Boolean,
    private val keepExistingRoute: Boolean,
    private val pointOfInterest: PuntoInteres?,
    private val subPointOfInterest: SubPuntoInteres?,
    private val onRouteStart: () -> Unit,
    private val mapView: MapView,
    private val zoomAfterDraw: Boolean,
    private val onRouteDrawn: () -> Unit,
    private val onFinished: () -> Unit,
    private val destinationState: MutableState<GeoPoint?>,
    private val routeState: MutableState<Polyline?>
) {
    suspend operator fun invoke() {
        // Example: shouldDraw true with keepExistingRoute true returns here and leaves the current
        // route on the map; only shouldDraw false removes it.
        if (!shouldDraw || destinationState.value == null || keepExistingRoute) {
            if (!shouldDraw) {
                routeState.value?.let { route ->
                    mapView.overlays.remove(route)
                    routeState.value = null
                    mapView.invalidate()
                }
            }
            return
        }

        // The main point wins over the sub-point when both are set.
        val targetGeoPoint = pointOfInterest?.let {
            GeoPoint(it.latitud, it.longitud)
        } ?: subPointOfInterest?.let {
            GeoPoint(it.latitud, it.longitud)
        }

        if (targetGeoPoint == null) {
            return
        }

        onRouteStart()
        // The old overlay is dropped before computing, so the old route is not shown beside the
        // new one.
        routeState.value?.let {
            mapView.overlays.remove(it)
        }

        try {
            val startPoint = destinationState.value!!
            // computeRoute runs on the IO dispatcher; the suspend call then resumes on the
            // caller's context, where the overlays and state are updated.
            val points = withContext(Dispatchers.IO) {
                computeRoute(startPoint, targetGeoPoint)
            }

            if (points.isNotEmpty()) {
                val route = Polyline().apply {
                    setPoints(points)
                    outlinePaint.color = -0x55ff9934
                    outlinePaint.strokeWidth = 14.0f
                }
                mapView.overlays.add(route)
                routeState.value = route
                // onRouteDrawn fires only when a non-empty route was drawn and zooming was
                // requested; 150 is the pixel border kept around the route's bounds.
                if (zoomAfterDraw) {
                    mapView.zoomToBoundingBox(route.bounds, true, 150)
                    onRouteDrawn()
                }
            } else {
                addPolyline(mapView, destinationState.value!!, targetGeoPoint)
            }
        } catch (e: CancellationException) {
            // A cancelled calculation draws nothing, but still ends what onRouteStart began.
            onFinished()
            throw e
        } catch (_: Exception) {
            // Fall back to the simple line between both points
            addPolyline(mapView, destinationState.value!!, targetGeoPoint)
        }

        // Runs after every path that passed the target check, including both fallbacks; with the
        // cancellation above, each onRouteStart is paired with onFinished.
        onFinished()
        mapView.invalidate()
    }
}
