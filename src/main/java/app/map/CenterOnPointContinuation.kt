/*
 * Moves the map to a chosen point when asked: invoke takes the main point's coordinates, or the
 * sub-point's if there is no main point, animates the map there and reports back through
 * onCentered.
 */
package app.map

import com.example.mariamolina.data.model.PuntoInteres
import com.example.mariamolina.data.model.SubPuntoInteres
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView

class CenterOnPointContinuation(
    private val shouldCenter: Boolean,
    private val pointOfInterest: PuntoInteres?,
    private val subPointOfInterest: SubPuntoInteres?,
    private val mapView: MapView,
    private val onCentered: () -> Unit
) {
    operator fun invoke() {
        if (!shouldCenter) {
            return
        }
        val targetGeoPoint = pointOfInterest?.let {
            GeoPoint(it.latitud, it.longitud)
        } ?: subPointOfInterest?.let {
            GeoPoint(it.latitud, it.longitud)
        }

        // With neither point set, nothing moves and onCentered is not called.
        if (targetGeoPoint != null) {
            mapView.controller.animateTo(targetGeoPoint)
            onCentered()
        }
    }
}
