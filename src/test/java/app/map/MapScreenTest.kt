/*
 * Launches the real app under Robolectric, goes from the points list to one point's map, and
 * checks the osmdroid MapView found in the view tree: its markers and centre, a marker tap opening
 * that point's panel, location updates stopping on back, and the route that Show Path draws. Each
 * routing test sets osrmBaseUrl and brouterBaseUrl, either to a local RoutingServer on a free port
 * or to a bound loopback port that refuses connections. tearDown stops the server, closes that
 * port and sets both URLs back to null. Before each test, location permissions and a GPS provider
 * are granted so the location overlay can start.
 */
package app.map

import android.Manifest
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.poi.detail.openPoints
import app.poi.detail.showCard
import app.poi.detail.text
import com.example.mariamolina.MainActivity
import com.example.mariamolina.R
import com.example.mariamolina.data.model.PuntoInteres
import com.example.mariamolina.data.model.puntosDeInteres
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import routing.RoutingServer

// The map from a point's detail: markers, panels, and Show Path against the routing replacement.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class MapScreenTest {
    /**
     * The rule is empty, so it attaches to whatever activity ActivityScenario launches; each test
     * starts MainActivity itself.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Only the routing tests start a server; when it stays null, tearDown has nothing to stop.
     */
    private var server: RoutingServer? = null
    private val closed = closedLoopbackPort()
    /**
     * A routing request sent to this URL fails at connect time, so the test never waits on a
     * timeout.
     */
    private val dead = "http://127.0.0.1:" + closed.localPort
    /**
     * first throws if the id is not in puntosDeInteres, which fails the test as soon as the class
     * is built.
     */
    private val catedral = puntosDeInteres.first { it.id == "catedral_colegiata" }
    private val huelgas = puntosDeInteres.first { it.id == "huelgas_reales" }

    @Before
    fun grantLocation() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Both permissions plus an enabled GPS provider let the map's location overlay turn on and
        // receive the fix that showPath simulates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @After
    fun tearDown() {
        server?.stop()
        closed.close()
        // The base URLs are top-level variables shared by every test; resetting them stops a later
        // test from seeing this test's addresses.
        osrmBaseUrl = null
        brouterBaseUrl = null
    }

    // Home → points → the point's detail → "show on map"; returns the map view.
    private fun openMapOf(scenario: ActivityScenario<MainActivity>, punto: PuntoInteres): MapView {
        compose.openPoints(scenario)
        compose.showCard(punto)
        // The title opens the point's detail; the map button sits further down, which is why it is
        // scrolled to.
        compose.onNodeWithText(compose.text(punto.tituloResId)).performClick()
        compose.onNodeWithText(compose.text(R.string.poi_ver_en_mapa)).performScrollTo().performClick()
        compose.waitForIdle()
        var map: MapView? = null
        // The MapView is a classic View hosted inside Compose, so it is found by walking the
        // window's view tree on the main thread.
        scenario.onActivity { map = findMap(it.window.decorView) }
        return map!!
    }

    /**
     * Searches depth first: returns the view itself if it is a MapView, otherwise the first match
     * among its children in order, and null for a leaf that is not a MapView.
     */
    private fun findMap(view: View): MapView? = view as? MapView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findMap(g.getChildAt(it)) } }

    private fun idle(ms: Long) {
        // Moves the main looper's clock forward by ms so delayed posts run, then waits for Compose
        // to settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        compose.waitForIdle()
    }

    @Test
    fun showOnMapCentresOnThePointWithEveryMarkerAndAMarkerTapOpensItsPanel() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val map = openMapOf(scenario, catedral)
            // Two seconds lets the map lay out and centre before the markers and centre are read.
            idle(2000)
            val markers = map.overlays.filterIsInstance<Marker>()
            // There must be one marker per point, in the same order as puntosDeInteres.
            assertEquals(puntosDeInteres.map { GeoPoint(it.latitud, it.longitud) }, markers.map { it.position })
            // A tolerance of 1e-4 degrees of latitude is about 11 m.
            assertEquals(catedral.latitud, map.mapCenter.latitude, 1e-4)
            assertEquals(catedral.longitud, map.mapCenter.longitude, 1e-4)

            // A tap on another marker selects it and opens its panel.
            scenario.onActivity { map.controller.setZoom(14.0) }
            // Drawing once onto an offscreen bitmap at the new zoom lets each marker work out the
            // screen bounds that hitTest checks.
            map.draw(Canvas(Bitmap.createBitmap(map.width, map.height, Bitmap.Config.ARGB_8888)))
            val marker = markers.first { it.position == GeoPoint(huelgas.latitud, huelgas.longitud) }
            val pixel = map.projection.toPixels(marker.position, null)
            // The icon stands above its position: tap the first pixel above it that hits it.
            val tap = (0..80).map { MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, pixel.x.toFloat(), pixel.y.toFloat() - it, 0) }
                .first { marker.hitTest(it, map) }
            // The confirmed tap goes straight to the marker rather than through touch dispatch.
            scenario.onActivity { marker.onSingleTapConfirmed(tap, map) }
            compose.onNodeWithText(compose.text(huelgas.tituloResId)).assertIsDisplayed()
            compose.onNodeWithText(compose.text(huelgas.descripcionLargaResId)).assertIsDisplayed()

            // Leaving the map stops its location updates.
            val location = map.overlays.filterIsInstance<MyLocationNewOverlay>().single()
            // The overlay must be enabled while the map is showing, and going back must disable
            // it.
            assertTrue(location.isMyLocationEnabled)
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.waitForIdle()
            assertFalse(location.isMyLocationEnabled)
        }
    }

    @Test
    fun repeatedOverlayUpdatesKeepOneTapReceiverAndOnlyTheCurrentRoute() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // This MapView stands alone with no activity, because the test applies the updater
        // directly.
        val map = MapView(context)
        val location = MyLocationNewOverlay(GpsMyLocationProvider(context), map)
        val route = mutableStateOf<Polyline?>(Polyline())
        val icon = ColorDrawable(Color.RED)
        // Every call builds a MapOverlayUpdater over the same location overlay and route state and
        // applies it to map, as repeated recomposition would.
        val update = {
            MapOverlayUpdater(location, {}, null, false, {}, false, {}, false, null, {}, mutableStateOf(null), route, {},
                emptyMap(), icon, icon, {}, "", {})(map)
        }
        update()
        update()
        // Two updates must still leave exactly one tap receiver.
        assertEquals(1, map.overlays.count { it is MapEventsOverlay })
        route.value = Polyline()
        update()
        // After the route changes, only the new polyline remains and the old one is removed.
        assertEquals(listOf(route.value), map.overlays.filterIsInstance<Polyline>())
        route.value = null
        update()
        // A null route leaves no polyline on the map.
        assertEquals(emptyList<Polyline>(), map.overlays.filterIsInstance<Polyline>())
    }

    // Opens the point's map, gives a location fix and taps Show Path; returns the drawn route's points.
    private fun showPath(punto: PuntoInteres, fix: GeoPoint): List<GeoPoint> {
        // lateinit lets a value assigned inside use be returned after the scenario has closed.
        lateinit var route: List<GeoPoint>
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val map = openMapOf(scenario, punto)
            // The map's location manager is the activity's.
            lateinit var lm: LocationManager
            scenario.onActivity { lm = it.getSystemService(LocationManager::class.java)!! }
            shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = fix.latitude; longitude = fix.longitude; accuracy = 5f; time = System.currentTimeMillis()
            })
            compose.onNodeWithText("Show Path").assertIsDisplayed().performClick()
            // Polls for up to 10 s, advancing the looper 100 ms before each check, because the
            // route comes back from a network request and is drawn later.
            compose.waitUntil(10_000) { idle(100); map.overlays.any { it is Polyline } }
            // single fails if more than one polyline is drawn.
            route = map.overlays.filterIsInstance<Polyline>().single().actualPoints.toList()
        }
        return route
    }

    @Test
    fun showPathDrawsTheRouteTheRoutingReplacementComputes() {
        // Port 0 lets the server choose a free port, which port() reads back.
        server = RoutingServer.start(0)
        osrmBaseUrl = "http://127.0.0.1:" + server!!.port()
        // BRouter is refused, so any route has to come from OSRM.
        brouterBaseUrl = dead
        val fix = GeoPoint(41.652130, -4.728560)
        val route = showPath(huelgas, fix)
        // The server's path turns at the fix's latitude and the point's longitude.
        val corner = GeoPoint(fix.latitude, huelgas.longitud)
        // The path has five points; indices 0, 2 and 4 are the start, the corner and the end, and
        // the other two lie between them.
        assertEquals(5, route.size)
        assertEquals(listOf(fix, corner, GeoPoint(huelgas.latitud, huelgas.longitud)), route.slice(listOf(0, 2, 4)))
    }

    @Test
    fun showPathWithNoRoutingServiceDrawsTheStraightLine() {
        // With both services refused, the drawn path falls back to two points: the fix and the
        // point.
        osrmBaseUrl = dead
        brouterBaseUrl = dead
        val fix = GeoPoint(41.652130, -4.728560)
        val route = showPath(huelgas, fix)
        assertEquals(listOf(fix, GeoPoint(huelgas.latitud, huelgas.longitud)), route)
    }
}

// A loopback port held bound but not listening: no other process can take it, so a connection to it
// is refused at once. Close it when the test ends.
fun closedLoopbackPort(): Socket = Socket().apply { bind(InetSocketAddress(InetAddress.getLoopbackAddress(), 0)) }
