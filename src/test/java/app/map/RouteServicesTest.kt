/*
 * Checks that both routing answer formats parse into points, and that computeRoute tries OSRM
 * first, then BRouter, and otherwise returns nothing. Each service is pointed either at a local
 * RoutingServer on a free port or at the refused loopback port; tearDown stops the server, closes
 * the port and resets both URLs.
 */
package app.map

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import routing.RoutingServer

// The two routing answers' parsers, and computeRoute asking OSRM, then BRouter, over the replacement.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RouteServicesTest {
    private var server: RoutingServer? = null
    private val closed = closedLoopbackPort()

    @After
    fun tearDown() {
        server?.stop()
        closed.close()
        osrmBaseUrl = null
        brouterBaseUrl = null
    }

    @Test
    fun osrmAndBrouterAnswersGiveLatitudeFirstPoints() {
        // GeoJSON lists longitude before latitude, while GeoPoint takes latitude first, so every
        // pair must come out swapped.
        val line = """{"type":"LineString","coordinates":[[-4.72,41.65],[-4.71,41.64]]}"""
        val expected = listOf(GeoPoint(41.65, -4.72), GeoPoint(41.64, -4.71))
        assertEquals(expected, parseRouteGeometry("""{"code":"Ok","routes":[{"geometry":$line}]}"""))
        assertEquals(expected, parseBRouterFeatures("""{"type":"FeatureCollection","features":[{"geometry":$line}]}"""))
    }

    @Test
    fun emptyOrBrokenAnswersGiveNoPoints() {
        assertTrue(parseRouteGeometry("""{"code":"NoRoute","routes":[]}""").isEmpty())
        assertTrue(parseRouteGeometry("""{"message":"Too Many Requests"}""").isEmpty())
        // An answer that is not JSON at all still gives an empty list rather than an exception.
        assertTrue(parseRouteGeometry("<html>502</html>").isEmpty())
        assertTrue(parseBRouterFeatures("""{"type":"FeatureCollection","features":[]}""").isEmpty())
        assertTrue(parseBRouterFeatures("").isEmpty())
    }

    @Test
    fun computeRouteFallsBackFromOsrmToBrouterThenToNothing() {
        server = RoutingServer.start(0)
        val live = "http://127.0.0.1:" + server!!.port()
        val dead = "http://127.0.0.1:" + closed.localPort
        val start = GeoPoint(41.6500, -4.7300)
        val end = GeoPoint(41.6480, -4.7190)

        // Each call sets both URLs, so that exactly one service can answer, or none.
        osrmBaseUrl = live; brouterBaseUrl = dead
        val viaOsrm = computeRoute(start, end)
        osrmBaseUrl = dead; brouterBaseUrl = live
        val viaBrouter = computeRoute(start, end)
        osrmBaseUrl = dead; brouterBaseUrl = dead
        val none = computeRoute(start, end)

        // The replacement's L-shaped path: start, along the start's latitude to the end's
        // longitude, then to the end.
        val path = listOf(start, GeoPoint(41.65, -4.7245), GeoPoint(41.65, -4.719), GeoPoint(41.649, -4.719), end)
        assertEquals(path, viaOsrm)
        assertEquals(path, viaBrouter)
        // When both services are refused, computeRoute returns an empty list instead of throwing.
        assertTrue(none.isEmpty())
    }
}
