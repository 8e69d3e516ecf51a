/*
 * Shows an osmdroid map of the points of interest, with a detail panel for the selected point or
 * sub-point and an optional route to it from the user's location. mapScreen owns the selection and
 * a set of one-shot request flags. It passes them down to MapViewComposable, which carries out
 * each request on its single MapView and calls the matching onFinish callback so the flag drops
 * back to false. DestinoPanel and SubPuntoPanel only report clicks upward. computeRoute, the two
 * JSON parsers and addPolyline turn routing-service answers, or a straight fallback line, into
 * GeoPoints and overlays. The base URLs they use are globals, filled from string resources the
 * first time the map composes.
 */
@file:JvmName("MapScreenKt")

package app.map

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import app.async.SuspendAction
import coil.compose.AsyncImage
import com.example.mariamolina.data.model.PuntoInteres
import com.example.mariamolina.data.model.SubPuntoInteres
import com.example.mariamolina.data.model.puntosDeInteres
import org.json.JSONObject
import org.osmdroid.events.MapEventsReceiver
import org.osmdroid.library.R
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay

/**
 * Detail card for a point of interest; it keeps no state and reports every action through its
 * callbacks.
 */
@Composable
fun DestinoPanel(
    destino: PuntoInteres,
    onNavigate: () -> Unit,
    onShowRoute: () -> Unit,
    onClose: () -> Unit,
    selectionModeOn: Boolean,
    selectionModeLocked: Boolean,
    onPanelTapped: () -> Unit
) {
    // The configuration is read during composition, so rotating the device recomposes the card
    // with the other sizes.
    val configuration = LocalConfiguration.current
    val isLandscape = configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE
    // The image is 100 dp tall in landscape and 150 dp in portrait; the card's maximum width below
    // is 420 dp in landscape and 600 dp in portrait.
    val panelHeight = if (isLandscape) 100.dp else 150.dp
    val panelMaxHeight = if (isLandscape) 420.dp else 600.dp

    // In landscape the card sits at the start edge, leaving the rest of the map visible; in
    // portrait it is centred.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = if (isLandscape) Alignment.CenterStart else Alignment.Center
    ) {
        // A tap anywhere on the card that a button does not take calls onPanelTapped; mapScreen
        // uses it to stop map taps from hiding the panel.
        Card(
            modifier = Modifier
                .widthIn(max = panelMaxHeight)
                .padding(16.dp)
                .clickable { onPanelTapped() },
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.background
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
        ) {
            Column(
                modifier = Modifier.padding(16.dp)
            ) {
                // Title banner
                Surface(
                    color = MaterialTheme.colorScheme.surface,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(6.dp)
                ) {
                    // The title is kept to one line and ellipsized, so a long name cannot push the
                    // image and buttons down.
                    Text(
                        text = stringResource(destino.tituloResId),
                        style = MaterialTheme.typography.headlineSmall,
                        modifier = Modifier.padding(12.dp),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )

                }

                // Coil loads the image from urlImagen asynchronously, and Crop fills the fixed
                // height without distortion.
                AsyncImage(
                    model = destino.urlImagen,
                    contentDescription = stringResource(destino.tituloResId),
                    modifier = Modifier.fillMaxWidth().height(panelHeight),
                    contentScale = ContentScale.Crop
                )
                Text(
                    text = stringResource(destino.descripcionLargaResId),
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.padding(vertical = 8.dp)
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // While selectionModeLocked is true (a route calculation is running), this
                    // button is disabled and shows no text. Its background follows
                    // selectionModeOn, which is true while a route is shown.
                    SimpleTextButton(
                        text = if (selectionModeLocked) "" else "Add Sub Point",
                        onClick = onNavigate,
                        enabled = !selectionModeLocked,
                        backgroundColor = if (selectionModeOn) selectionButtonBackgroundOn() else selectionButtonBackgroundOff()
                    )
                    // Always enabled, even during a calculation; the route effect ignores new
                    // requests while one runs.
                    SimpleTextButton(
                        text = "Show Path",
                        onClick = onShowRoute
                    )
                    SimpleTextButton(text = "Close", onClick = onClose)
                }
            }
        }
    }
}

@Composable
fun mapScreen(
    destinoSeleccionado: PuntoInteres? = null,
    subPuntoSeleccionado: SubPuntoInteres? = null,
    onSubPuntoClick: (PuntoInteres?) -> Unit = {}
) {
    // These start from the arguments, and start again when the caller passes another one.
    var panelDestino by remember(destinoSeleccionado) { mutableStateOf(destinoSeleccionado) }
    // Each selection has its own key, so a new sub-point from the caller resets only the
    // sub-point, not the point.
    var panelSubPuntoSeleccionado by remember(subPuntoSeleccionado) { mutableStateOf(subPuntoSeleccionado) }
    // Unkeyed, so it is only computed on the first composition. Later arguments from the caller
    // re-center the map through the effect below, but do not reopen a panel the user closed.
    var showDestinoPanel by remember { mutableStateOf(destinoSeleccionado != null || subPuntoSeleccionado != null) }
    // True from "Show Path" until the panel closes or another marker is picked; it drives both the
    // route effect and the highlighted button background.
    var routeResultShows by remember { mutableStateOf(false) }
    // One-shot request to frame the route. It is set together with routeResultShows and cleared by
    // the map through onFinishCenter, either once the route is zoomed to or once no route can be
    // drawn.
    var shouldCenterOnPoint by remember { mutableStateOf(false) }
    var userLocationMap by remember { mutableStateOf<GeoPoint?>(null) }
    // One-shot flags: the buttons or effects below set them to true, and MapViewComposable clears
    // them through the matching onFinish callback once it has moved the camera.
    var centerUserButton by remember { mutableStateOf(false) }
    var pendingInitialCenterAfterMapUnload by remember { mutableStateOf(false) }
    // Set and cleared by the map around a route calculation; it shows the progress card and locks
    // the "Add Sub Point" button.
    var routeCalculationInProgress by remember { mutableStateOf(false) }
    // Starts true. It turns false once the user taps the DestinoPanel, so a stray map tap cannot
    // close a panel being used, and it returns to true on the next selection.
    var allowPanelDismiss by remember { mutableStateOf(true) }
    var centerDestinoButton by remember { mutableStateOf(false) }
    val context = LocalContext.current

    // Checked once, on first composition; after that it only changes through the permission dialog
    // result.
    var permissionGranted by remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        )
    }
    val requestPermissionLauncher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestPermission(),
            onResult = { isGranted ->
                permissionGranted = isGranted
            }
        )
    // Keyed on Unit, so the dialog is requested at most once per time the screen enters
    // composition.
    LaunchedEffect(Unit) {
        // initial permission check
        if (!permissionGranted) {
            requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    // A new selection makes the panel dismissable by a map tap again
    LaunchedEffect(panelDestino, panelSubPuntoSeleccionado) {
        // The effect restarts whenever either selection changes, but it only re-enables dismissal
        // when something is actually selected.
        if (panelDestino != null || panelSubPuntoSeleccionado != null) {
            allowPanelDismiss = true
        }
    }

    // Center on the destino handed in by the caller
    LaunchedEffect(destinoSeleccionado, subPuntoSeleccionado) {
        // Only a selection handed in by the caller triggers the zoom; marker taps inside the map
        // change panelDestino but not these keys.
        if (destinoSeleccionado != null || subPuntoSeleccionado != null) {
            centerDestinoButton = true
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // All map state lives here and flows down; the map reports back only through the
        // callbacks.
        MapViewComposable(
            modifier = Modifier.fillMaxSize(),
            destino = panelDestino,
            subPuntoSeleccionado = panelSubPuntoSeleccionado,
            showRoute = routeResultShows,
            onMarkerClick = { punto ->
                panelDestino = punto
                panelSubPuntoSeleccionado = null
                routeResultShows = false
                shouldCenterOnPoint = false
                showDestinoPanel = true
            },
            onSubPuntoMarkerClick = { subPunto ->
                panelSubPuntoSeleccionado = subPunto
                routeResultShows = false
                shouldCenterOnPoint = false
                showDestinoPanel = true
            },
            shouldCenterOnPoint = shouldCenterOnPoint,
            centerUserButton = centerUserButton,
            pendingInitialCenterAfterMapUnload = pendingInitialCenterAfterMapUnload,
            centerDestinoButton = centerDestinoButton,
            onFinishCenterDestino = {
                centerDestinoButton = false
            },
            onFinishCenterUser = {
                centerUserButton = false
            },
            onFinishCenterInitial = {
                pendingInitialCenterAfterMapUnload = false
            },
            onFinishCenter = {
                shouldCenterOnPoint = false
            },
            onUserLocation = { loc ->
                userLocationMap = loc
            },
            routeCalculationInProgress = routeCalculationInProgress,
            onRouteCalculationStart = { routeCalculationInProgress = true },
            onRouteCalculationEnd = { routeCalculationInProgress = false },
            onMapTap = {
                if (allowPanelDismiss) {
                    // Ignored after the panel itself was tapped, until a new selection resets
                    // allowPanelDismiss.
                    showDestinoPanel = false
                }
            }
        )

        // The location button only appears once the first GPS fix has been reported through
        // onUserLocation.
        if (userLocationMap != null) {
            FloatingActionButton(
                onClick = { centerUserButton = true },
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.TopEnd)
            ) { Icon(imageVector = Icons.Default.LocationOn, contentDescription = null) }
        }

        // Asks the map to zoom out to the bounding box of all points on its next update.
        FloatingActionButton(
            onClick = { pendingInitialCenterAfterMapUnload = true },
            modifier = Modifier
                .padding(16.dp)
                .align(Alignment.TopStart)
        ) { Icon(imageVector = Icons.Default.Home, contentDescription = null) }

        // Progress card while a route is being calculated
        if (routeCalculationInProgress) {
            // Centred over the whole map while routeCalculationInProgress is true.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                contentAlignment = Alignment.Center
            ) {
                Card(
                    elevation = CardDefaults.cardElevation(8.dp)
                ) {
                    CircularProgressIndicator(modifier = Modifier.padding(16.dp))
                }
            }
        }

        // Both conditions are needed: the flag alone could be true after the selection became
        // null, and a selection alone stays set after the panel is closed.
        AnimatedVisibility(
            visible = showDestinoPanel && (panelDestino != null || panelSubPuntoSeleccionado != null),
            modifier = Modifier.align(Alignment.BottomCenter)
        ) {
            // Copied into locals because delegated state properties cannot be smart-cast after the
            // null checks.
            val destino = panelDestino
            val subDestino = panelSubPuntoSeleccionado
            // A selected sub-point takes precedence. After a sub-point marker tap, panelDestino is
            // still set, but the sub-point panel is shown.
            if (subDestino != null) {
                SubPuntoPanel(
                    subPunto = subDestino,
                    onShowRoute = {
                        routeResultShows = true
                        shouldCenterOnPoint = true
                    },
                    onClose = {
                        showDestinoPanel = false
                        routeResultShows = false
                    },
                    selectionModeOn = routeResultShows
                )
            } else if (destino != null) {
                // onNavigate hands the current point to the caller's onSubPuntoClick.
                // selectionModeLocked mirrors routeCalculationInProgress, so the caller cannot be
                // invoked mid-calculation.
                DestinoPanel(
                    destino = destino,
                    onNavigate = { onSubPuntoClick(destino) },
                    onShowRoute = {
                        routeResultShows = true
                        shouldCenterOnPoint = true
                    },
                    onClose = {
                        showDestinoPanel = false
                        routeResultShows = false
                    },
                    selectionModeOn = routeResultShows,
                    selectionModeLocked = routeCalculationInProgress,
                    onPanelTapped = { allowPanelDismiss = false }
                )
            }
        }
    }
}

// Map composable
@Composable
fun MapViewComposable(
    modifier: Modifier,
    destino: PuntoInteres?,
    subPuntoSeleccionado: SubPuntoInteres?,
    showRoute: Boolean,
    onMarkerClick: (PuntoInteres) -> Unit,
    onSubPuntoMarkerClick: (SubPuntoInteres) -> Unit,
    shouldCenterOnPoint: Boolean,
    centerUserButton: Boolean,
    pendingInitialCenterAfterMapUnload: Boolean,
    centerDestinoButton: Boolean,
    onFinishCenterDestino: () -> Unit,
    onFinishCenterUser: () -> Unit,
    onFinishCenterInitial: () -> Unit,
    onFinishCenter: () -> Unit,
    onUserLocation: (GeoPoint?) -> Unit,
    routeCalculationInProgress: Boolean,
    onRouteCalculationStart: () -> Unit,
    onRouteCalculationEnd: () -> Unit,
    onMapTap: () -> Unit
) {
    // Draws markers, the user's location and the route on one MapView. It performs the one-shot
    // requests passed in as flags and acknowledges each through its onFinish callback.
    val context = LocalContext.current

    // One MapView survives recompositions; the factory returns this same instance, and the effects
    // drive it directly.
    val mapView = remember { MapView(context) }

    // osmdroid's bundled marker drawable; the !! throws at first composition if the resource
    // cannot be loaded.
    val defaultMarker = remember {
        AppCompatResources.getDrawable(
            context.applicationContext, R.drawable.marker_default
        )!!
    }

    // Red marker for the selected destino
    val redMarker = remember {
        // newDrawable().mutate() gives this copy its own state, so the red colour filter set below
        // does not tint defaultMarker as well. The !! fails if the drawable has no constant state.
        defaultMarker.constantState?.newDrawable()?.mutate()!!
    }

    // Blue marker for sub-points
    val blueMarker = remember {
        // A second independent copy, loaded afresh and tinted blue below.
        AppCompatResources.getDrawable(
            context.applicationContext, R.drawable.marker_default
        )!!.constantState?.newDrawable()?.mutate()!!
    }

    // Computed once, mapping each point of interest to its localized title. Its keys also drive
    // the marker loop and the Home bounding box, so the points are iterated in the order
    // puntosDeInteres lists them.
    val localizedTitles = remember {
        puntosDeInteres.associate { pi ->
            pi to context.applicationContext.getString(pi.tituloResId)
        }
    }

    // Recomputed only when the selected sub-point changes; null when none is selected.
    val subPuntoTitle = remember(subPuntoSeleccionado) {
        subPuntoSeleccionado?.let { sub ->
            context.applicationContext.getString(sub.nombreResId)
        }
    }

    // The State objects themselves are kept, not just the values, because the continuations below
    // receive and write them directly. The delegated vars read and write the same state.
    val userLocationState = remember { mutableStateOf<GeoPoint?>(null) }
    var userLocation by userLocationState
    val routePolylineState = remember { mutableStateOf<Polyline?>(null) }
    var routePolyline by routePolylineState
    // The routing services' base URLs are a setting: string resources, unless a run set them first
    if (osrmBaseUrl == null) osrmBaseUrl = context.getString(com.example.mariamolina.R.string.osrm_base_url)
    // The null checks make the first composition in the process set the values; later compositions
    // keep whatever is already there.
    if (brouterBaseUrl == null) brouterBaseUrl = context.getString(com.example.mariamolina.R.string.brouter_base_url)

    // Created once and tied to mapView. The first-fix block runs once and records the fix both
    // locally, which can start the route effect, and in the caller, which shows the location
    // button.
    val myLocationOverlay = remember {
        MyLocationNewOverlay(GpsMyLocationProvider(context), mapView).apply {
            enableMyLocation()
            runOnFirstFix {
                val location = myLocation
                userLocation = location
                onUserLocation(location)
            }
        }
    }

    // Reassigned on every composition. With SRC_IN, every opaque pixel of the marker takes the
    // solid colour while its shape and transparency are kept.
    redMarker.colorFilter = PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN)
    blueMarker.colorFilter = PorterDuffColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN)

    // Frame the route once it is available
    LaunchedEffect(shouldCenterOnPoint, routePolyline) {
        // The polyline is read into a local so the null check and the call see the same value.
        val polyline = routePolyline
        if (shouldCenterOnPoint && polyline != null) {
            // Wait until both the centering request and a built polyline exist, since the route
            // effect fills routePolyline later.
            ZoomToPolylineContinuation(shouldCenterOnPoint, mapView, onFinishCenter, routePolylineState)()
        }
    }

    // Center on the selected destino or sub-point
    LaunchedEffect(centerDestinoButton, destino, subPuntoSeleccionado) {
        // Runs when the request flag is set, and again if the selection changes while the flag is
        // still true.
        if (centerDestinoButton) {
            // A sub-point wins over the point, the same precedence the route and the panels use.
            val point = subPuntoSeleccionado?.let { GeoPoint(it.latitud, it.longitud) }
                ?: destino?.let { GeoPoint(it.latitud, it.longitud) }
            if (point != null) {
                // The zoom is set to 17 before the animation, so the camera always ends at street
                // level, whatever the current zoom.
                mapView.controller?.setZoom(17.0)
                mapView.controller?.animateTo(point)
            }
            // Called even when nothing is selected, so the request never stays pending.
            onFinishCenterDestino()
        }
    }

    // Route from the user's location to the selected point
    LaunchedEffect(showRoute, destino, subPuntoSeleccionado, userLocation) {
        // Restarts whenever the route toggle, the selection or the first fix changes; each restart
        // recomputes from scratch.
        val start = userLocation
        val end = subPuntoSeleccionado?.let { GeoPoint(it.latitud, it.longitud) }
            ?: destino?.let { GeoPoint(it.latitud, it.longitud) }
        // With the route off, no fix yet or no target, any old line is dropped. A pending framing
        // request is resolved so that shouldCenterOnPoint does not stay true with nothing to
        // frame.
        if (!showRoute || start == null || end == null) {
            routePolyline = null
            if (shouldCenterOnPoint) onFinishCenter()
            return@LaunchedEffect
        }
        // A request that arrives while a calculation is marked as running is skipped; it is not
        // queued.
        if (routeCalculationInProgress) return@LaunchedEffect
        // The road route from the first location fix to the target (the sub-point when one is
        // selected), or the straight line when no routing service answers.
        RouteDrawContinuation(showRoute, false, destino.takeIf { subPuntoSeleccionado == null }, subPuntoSeleccionado, onRouteCalculationStart, mapView, shouldCenterOnPoint, onFinishCenter, onRouteCalculationEnd, userLocationState, routePolylineState)()
        // Either line is kept as the route, so the update block re-adds it after clearing.
        routePolyline = mapView.overlays.filterIsInstance<Polyline>().lastOrNull()
    }

    // The factory runs once, when the view is created: OpenStreetMap tiles, pinch zoom with the
    // built-in buttons hidden, and zoom 17 at fixed start coordinates.
    AndroidView(factory = {
        mapView.apply {
            mapView.setTileSource(TileSourceFactory.MAPNIK)
            mapView.setMultiTouchControls(true)
            mapView.setBuiltInZoomControls(false)

            mapView.controller?.setZoom(17.0)
            mapView.controller?.setCenter(GeoPoint(41.652130, -4.728560))

            mapView.overlays.add(myLocationOverlay)
        }
    }, modifier = modifier, update = { mv ->
        mv.overlays.clear()
        mv.overlays.add(myLocationOverlay)

        // Taps on the empty map
        mv.overlays.add(MapEventsOverlay(object : MapEventsReceiver {
            // Consumes every confirmed single tap on the map and reports it to the caller.
            override fun singleTapConfirmedHelper(p: GeoPoint?): Boolean {
                onMapTap()
                return true
            }

            // Long presses are not consumed, so other overlays still receive them.
            override fun longPressHelper(p: GeoPoint?): Boolean = false
        }))

        routePolyline?.let { mv.overlays.add(it) }

        // One marker per point of interest, the selected one in red
        for ((punto, titulo) in localizedTitles) {
            // Markers are rebuilt on every update because the overlays were cleared. They are
            // added after the route, so they draw on top of it.
            val marker = Marker(mv)
            marker.position = GeoPoint(punto.latitud, punto.longitud)
            marker.title = titulo
            // The point equal to the current destino is drawn red, and every other point uses the
            // default icon.
            marker.icon = if (punto == destino) redMarker else defaultMarker
            // Returning true replaces the marker's default click handling with the selection
            // callback.
            marker.setOnMarkerClickListener { _, _ ->
                onMarkerClick(punto)
                true
            }
            mv.overlays.add(marker)
        }

        if (subPuntoSeleccionado != null) {
            // Only the selected sub-point gets a marker. It is also drawn red and reports its own
            // taps.
            val marker = Marker(mv)
            marker.position = GeoPoint(subPuntoSeleccionado.latitud, subPuntoSeleccionado.longitud)
            marker.title = subPuntoTitle
            marker.icon = redMarker
            marker.setOnMarkerClickListener { _, _ ->
                onSubPuntoMarkerClick(subPuntoSeleccionado)
                true
            }
            mv.overlays.add(marker)
        }

        val location = userLocation ?: myLocationOverlay.myLocation
        if (centerUserButton && location != null) {
            mv.controller?.animateTo(location)
            onFinishCenterUser()
        }

        if (pendingInitialCenterAfterMapUnload) {
            // Frames every point of interest, animated, with a 100-pixel border. With no points
            // nothing moves, but the request is still cleared.
            val points = localizedTitles.keys.map { GeoPoint(it.latitud, it.longitud) }
            if (points.isNotEmpty()) {
                mv.zoomToBoundingBox(BoundingBox.fromGeoPoints(points), true, 100)
            }
            onFinishCenterInitial()
        }

        mv.invalidate()
        }
    )
}

/**
 * Detail card for a sub-point, laid out like DestinoPanel but without the sub-point button and the
 * panel tap callback.
 */
@Composable
fun SubPuntoPanel(
    subPunto: SubPuntoInteres,
    onShowRoute: () -> Unit,
    onClose: () -> Unit,
    selectionModeOn: Boolean
) {
    val configuration = LocalConfiguration.current
    val isLandscape = configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE
    // As in DestinoPanel, the maximum card width is 420 dp in landscape and 600 dp in portrait.
    // The image height is fixed at 180 dp.
    val panelMaxHeight = if (isLandscape) 420.dp else 600.dp

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = if (isLandscape) Alignment.CenterStart else Alignment.Center
    ) {
        Card(
            modifier = Modifier
                .widthIn(max = panelMaxHeight)
                .padding(16.dp),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.background),
            elevation = CardDefaults.cardElevation(8.dp)
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                // Title banner
                Surface(
                    color = MaterialTheme.colorScheme.surface,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(6.dp)
                ) {
                    Text(
                        text = stringResource(subPunto.nombreResId),
                        style = MaterialTheme.typography.headlineSmall,
                        modifier = Modifier.padding(12.dp),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }

                // Image
                AsyncImage(
                    model = subPunto.urlImagen,
                    contentDescription = stringResource(subPunto.nombreResId),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(180.dp),
                    contentScale = ContentScale.Crop
                )

                Spacer(Modifier.height(8.dp))

                // Placeholder text
                Text(
                    text = "Lorem ipsum",
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.padding(vertical = 8.dp)
                )

                // Actions row
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Both buttons share the selection-mode background, so both look highlighted
                    // while a route is shown.
                    SimpleTextButton(
                        text = "Show Path",
                        onClick = { onShowRoute() },
                        enabled = true,
                        backgroundColor = if (selectionModeOn) selectionButtonBackgroundOn() else selectionButtonBackgroundOff()
                    )
                    SimpleTextButton(
                        text = "Close",
                        onClick = { onClose() },
                        enabled = true,
                        backgroundColor = if (selectionModeOn) selectionButtonBackgroundOn() else selectionButtonBackgroundOff()
                    )
                }
            }
        }
    }
}

// Base URLs of the two routing services that computeRoute asks (see MapViewComposable)
var osrmBaseUrl: String? = null
/**
 * Null until MapViewComposable first composes; the route computation reads these values.
 */
var brouterBaseUrl: String? = null

// The road route between two points, OSRM first and BRouter as fallback (SuspendAction case 6);
// blocking, empty when neither answers
@Suppress("UNCHECKED_CAST")
fun computeRoute(start: GeoPoint, end: GeoPoint): List<GeoPoint> =
    SuspendAction(start, end, null, 6).invokeSuspend(Result.success(Unit)) as List<GeoPoint>

// Straight line between two points
fun addPolyline(mapView: MapView, start: GeoPoint, end: GeoPoint) {
    // Two-point overlay used as a straight-line route. It is only added to the overlay list;
    // redrawing is left to the caller or the next map update.
    val line = Polyline()
    line.addPoint(start)
    line.addPoint(end)
    // An ARGB literal with alpha 0xAA, so the line is partly translucent. toInt() is needed
    // because the literal is larger than Int.MAX_VALUE and is typed as Long.
    line.outlinePaint.color = 0xAAFF6600.toInt()
    line.outlinePaint.strokeWidth = 10f
    mapView.overlays.add(line)
}

/**
 * Reads a GeoJSON FeatureCollection, using the coordinates of the first feature only. Any parse
 * error is logged and gives an empty list, the same result as having no features.
 */
fun parseBRouterFeatures(json: String): List<GeoPoint> =
    try {
        val root = JSONObject(json)
        val features = root.getJSONArray("features")
        if (features.length() > 0) {
            val geometry = features.getJSONObject(0)
                .getJSONObject("geometry")
                .getJSONArray("coordinates")
            buildList {
                for (i in 0 until geometry.length()) {
                    val coord = geometry.getJSONArray(i)
                    // GeoJSON stores longitude first, so the pair is swapped for GeoPoint. For
                    // example, [2.0, 48.0] becomes GeoPoint(48.0, 2.0); any third value is
                    // ignored.
                    val lon = coord.getDouble(0)
                    val lat = coord.getDouble(1)
                    add(GeoPoint(lat, lon))
                }
            }
        } else {
            emptyList()
        }
    } catch (e: Exception) {
        Log.e("MapScreen", "Error parsing BRouter response", e)
        emptyList()
    }

/**
 * Reads the first entry of "routes" and expects its geometry as a GeoJSON object. A string
 * geometry or any other error makes a getter throw, and the result is an empty list without
 * logging.
 */
fun parseRouteGeometry(json: String): List<GeoPoint> {
    return try {
        val root = JSONObject(json)
        val features = root.getJSONArray("routes")
        if (features.length() > 0) {
            val geometry = features.getJSONObject(0)
                .getJSONObject("geometry")
                .getJSONArray("coordinates")
            val pts = mutableListOf<GeoPoint>()
            for (i in 0 until geometry.length()) {
                val coord = geometry.getJSONArray(i)
                // Longitude comes first here as well, so the same swap as in parseBRouterFeatures
                // applies.
                val lon = coord.getDouble(0)
                val lat = coord.getDouble(1)
                pts.add(GeoPoint(lat, lon))
            }
            pts
        } else {
            emptyList()
        }
    } catch (_: Exception) {
        emptyList()
    }
}

/**
 * The point's sheet of the map's panel layout, replayed by PointOfInterestSheetLambda: when
 * [visible], a progress indicator while [loading], else the point's or the sub-point's panel.
 */
@Composable
fun PointOfInterestSheet(
    modifier: Modifier, puntoInteres: PuntoInteres?, subPuntoInteres: SubPuntoInteres?, selected: Boolean,
    onSelect: (SubPuntoInteres) -> Unit, onChange: (SubPuntoInteres) -> Unit, enabled: Boolean, expanded: Boolean,
    visible: Boolean, loading: Boolean, onDismiss: () -> Unit, onConfirm: () -> Unit, onCancel: () -> Unit,
    onClear: () -> Unit, onQueryChange: (String) -> Unit, focused: Boolean, onFocus: () -> Unit,
    onAction: () -> Unit, onRetry: () -> Unit,
) {
    // Nothing is composed at all while hidden, not even the modifier's Box.
    if (!visible) return
    // The checks run in order: loading wins, then a point, then a sub-point. If both a point and a
    // sub-point are set, the point's panel is shown.
    Box(modifier) {
        when {
            loading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
            // The arguments are positional: onConfirm becomes onNavigate, onAction becomes
            // onShowRoute, onDismiss becomes onClose, enabled becomes selectionModeOn, expanded
            // becomes selectionModeLocked, and onFocus becomes onPanelTapped.
            puntoInteres != null -> DestinoPanel(puntoInteres, onConfirm, onAction, onDismiss, enabled, expanded, onFocus)
            // Here onAction becomes onShowRoute, onDismiss becomes onClose, and selected drives
            // the button highlight.
            subPuntoInteres != null -> SubPuntoPanel(subPuntoInteres, onAction, onDismiss, selected)
        }
    }
}
