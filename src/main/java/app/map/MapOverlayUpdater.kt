package app.map

import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import com.example.mariamolina.data.model.PuntoInteres
import com.example.mariamolina.data.model.SubPuntoInteres
import com.example.mariamolina.data.model.puntosDeInteres
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay

// Clase que encapsula la actualización de overlays, marcadores, rutas, centrado, etc.
class MapOverlayUpdater(
    private val myLocationOverlay: MyLocationNewOverlay,
    private val onLocationUpdate: (GeoPoint) -> Unit,
    private val subPunto: SubPuntoInteres?,
    private val centerOnSelection: Boolean,
    private val onCentered: () -> Unit,
    private val centerOnDefault: Boolean,
    private val onDefaultCentered: () -> Unit,
    private val centerOnSelected: Boolean,
    private val selectedPunto: PuntoInteres?,
    private val onSelectedCentered: () -> Unit,
    private val userLocationState: MutableState<GeoPoint?>,
    private val routeState: MutableState<Polyline?>,
    private val onMapTap: () -> Unit,
    private val titles: Map<PuntoInteres, String>,
    private val selectedIcon: Drawable,
    private val defaultIcon: Drawable,
    private val onPuntoClick: (PuntoInteres) -> Unit,
    private val subPuntoTitle: String,
    private val onSubPuntoClick: (SubPuntoInteres) -> Unit
) : (org.osmdroid.views.MapView) -> Unit {
    /**
     * Clears and rebuilds markers on every call, so repeated calls leave one marker per point
     * rather than stacking duplicates.
     */
    override fun invoke(view: org.osmdroid.views.MapView) {
        // Actualizar la ubicación del usuario si aún no se conoce
        myLocationOverlay.myLocation?.let { loc ->
            if (userLocationState.value == null) {
                // Only the first known fix is stored; the state is written before the callback so
                // the callback sees it already set.
                userLocationState.value = loc
                onLocationUpdate(loc)
            }
        }

        // Quitar marcadores, overlays de ubicación y de eventos, y rutas que ya no son la actual
        view.overlays.removeAll { it is org.osmdroid.views.overlay.Marker || it is MyLocationNewOverlay ||
            it is MapEventsOverlay || (it is Polyline && it != routeState.value) }
        // After the removal above this is never present, so it is always re-added above the kept
        // overlays.
        if (!view.overlays.contains(myLocationOverlay)) {            // Si no está, se añade
            view.overlays.add(myLocationOverlay)
        }

        // Mostrar la ruta si existe y aún no está en el mapa
        val route = routeState.value
        // The current route is not removed above, so this check keeps it from being added twice.
        if (route != null && !view.overlays.contains(route)) {
            view.overlays.add(route)
        }

        // Añadir el receptor de eventos del mapa como primer overlay
        val gameOverlay = SplashThemeReceiver(onMapTap)
        // Index 0 draws it first, so markers added later sit above it and receive taps before it.
        view.overlays.add(0, MapEventsOverlay(gameOverlay))

        // Añadir marcadores de puntos de interés
        for (punto: PuntoInteres in puntosDeInteres) {
            val marker: Marker = Marker(view)
            marker.position = GeoPoint(punto.latitud, punto.longitud)
            // Null when the point has no entry in titles.
            marker.title = titles[punto]
            val icono = if (punto == selectedPunto) selectedIcon else defaultIcon
            marker.icon = icono
            marker.setOnMarkerClickListener { _, _ ->
                onPuntoClick(punto)
                // Returning true consumes the tap, so the marker's default info window does not
                // open.
                true
            }
            view.overlays.add(marker)
        }

        // Añadir marcador para subPunto si aplica
        if (subPunto != null) {
            val marker = Marker(view)
            marker.position = GeoPoint(subPunto.latitud, subPunto.longitud)
            marker.title = subPuntoTitle
            // The subpoint always uses the selected icon.
            marker.icon = selectedIcon
            marker.setOnMarkerClickListener { _, _ ->
                onSubPuntoClick(subPunto)
                true
            }
            view.overlays.add(marker)
        }

        // Centrar el mapa en la ubicación del usuario si se solicita
        if (centerOnSelection && userLocationState.value != null) {
            view.controller.setZoom(16.0)
            view.controller.animateTo(userLocationState.value)
            onCentered()
        }
        // Volver a la ubicación por defecto si se solicita
        if (centerOnDefault) {
            val verUCALocation = GeoPoint(41.65213, -4.72856)
            view.controller.setZoom(16.0)
            view.controller.animateTo(verUCALocation)
            onDefaultCentered()
        }

        // Centrar el mapa en el punto o subpunto seleccionado si corresponde
        if (centerOnSelected) {
            // A selected point takes precedence over the subpoint.
            val geoPunto = when {
                selectedPunto != null -> GeoPoint(selectedPunto.latitud, selectedPunto.longitud)
                subPunto != null -> GeoPoint(subPunto.latitud, subPunto.longitud)
                else -> null
            }
            if (geoPunto != null) {
                // Keeps the current zoom, unlike the other centering branches.
                view.controller.animateTo(geoPunto)
                // Fires only when there was a target; otherwise the request stays pending.
                onSelectedCentered()
            }
        }

        view.invalidate()             // Refrescamos y listo
    }
}
