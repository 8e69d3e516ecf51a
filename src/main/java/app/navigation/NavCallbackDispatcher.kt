/*
 * Packs several callback bodies into one Function1, and selector decides what invoke does. It can
 * tie a panorama GL view to a lifecycle, register the app's navigation destinations on a
 * NavGraphBuilder, navigate to a student game for a pin, or configure an osmdroid map. The fields
 * first and second hold the values each body uses and are cast to that body's expected types on
 * every call. A selector paired with the wrong values therefore throws ClassCastException only
 * when invoked. The invoke argument is read only by the graph-building body; the others ignore it.
 */
package app.navigation



import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import app.poi.detail.NavGraphLambda
import app.quiz.OnboardingViewModel

import com.example.mariamolina.ui.screens.panorama.Panorama360GLSurfaceView


import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay

import navigation.HomeRoutes
import navigation.ProfileRoutes
import navigation.AppRoutes
import navigation.GameRoutes
import navigation.NavRouteLambda
import navigation.NavHostScreenContent
import navigation.NavCallbackScreen
import navigation.navigate
import navigation.MultiRouteContent
import navigation.ScreenWithNavActions
import navigation.InterestDetailRoute
import navigation.FallbackRoute

// Several lambda bodies merged into one class; [selector] picks the body that runs.
class NavCallbackDispatcher(
    val selector: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {

    /**
     * Fixes selector at 21 and stores lifecycleOwner in first and navController in second, the
     * reverse of the parameter order.
     */
    constructor(navController: NavHostController, lifecycleOwner: LifecycleOwner) : this(21, lifecycleOwner, navController)

    /**
     * Dispatches on selector: 0, 27 and 28 have their own bodies, and every other value runs the
     * map setup. The result is the object built for 0, Unit for 27 and 28, and the configured
     * MapView otherwise.
     */
    override fun invoke(arg: Any?): Any? {
        return when (selector) {
            // first must be the LifecycleOwner and second the panorama view; arg is ignored.
            0 -> {
                val lifecycleOwner = first as LifecycleOwner
                val view = second as Panorama360GLSurfaceView

                // Selector 0 makes this observer call the view's onResume on ON_RESUME and onPause
                // on ON_PAUSE, and ignore every other event.
                val observer = LifecycleEventDispatcher(view, 0)
                // Once added, the observer is brought up to the owner's current state, so an owner
                // that is already resumed resumes the view straight away.
                lifecycleOwner.lifecycle.addObserver(observer)
                // The same owner and observer instance go into the returned
                // LifecycleObserverDisposable, together with the view and selector 0.
                LifecycleObserverDisposable(lifecycleOwner, observer, view, 0)
            }
            // Builds the navigation graph. first is the NavHostController and second the
            // OnboardingViewModel, both captured by the screens that need them. Each destination
            // is added to the builder in the order written.
            27 -> {
                val navController = first as NavHostController
                val vm = second as OnboardingViewModel
                // An arg that is not a NavGraphBuilder, including null, fails this cast before any
                // route is added.
                val builder = arg as NavGraphBuilder

                // Every destination passes null for all four transitions and for sizeTransform,
                // and empty deep-link lists, so none sets its own animation. Content lambdas
                // receive the animated scope as this and the back stack entry as it.
                builder.composable(
                    route = HomeRoutes.screen.route,
                    arguments = emptyList(),
                    deepLinks = emptyList(),
                    enterTransition = null,
                    exitTransition = null,
                    popEnterTransition = null,
                    popExitTransition = null,
                    sizeTransform = null,
                    content = { NavCallbackScreen(navController)(this, it) },
                )
                // This and the other literal routes wrap a NavRouteLambda in a composable lambda
                // with its own fixed key. Each gets the same navController and a different
                // integer, and none declares arguments.
                builder.composable(
                    route = "image",
                    arguments = emptyList(),
                    deepLinks = emptyList(),
                    enterTransition = null,
                    exitTransition = null,
                    popEnterTransition = null,
                    popExitTransition = null,
                    sizeTransform = null,
                    content = androidx.compose.runtime.internal.composableLambdaInstance(-2118743851, true, NavRouteLambda(navController, 10)),
                )
                builder.composable(
                    route = "panorama360",
                    arguments = emptyList(),
                    deepLinks = emptyList(),
                    enterTransition = null,
                    exitTransition = null,
                    popEnterTransition = null,
                    popExitTransition = null,
                    sizeTransform = null,
                    content = androidx.compose.runtime.internal.composableLambdaInstance(-1942415594, true, NavRouteLambda(navController, 11)),
                )
                // ---- JUEGO ESTUDIANTE ----
                builder.composable(
                    route = "join_game",
                    arguments = emptyList(),
                    deepLinks = emptyList(),
                    enterTransition = null,
                    exitTransition = null,
                    popEnterTransition = null,
                    popExitTransition = null,
                    sizeTransform = null,
                    content = androidx.compose.runtime.internal.composableLambdaInstance(941668045, true, NavRouteLambda(navController, 4)),
                )

                // pin sits in the path, so student_lobby/ABC matches with pin bound to ABC. No
                // navArgument is declared for it, unlike the rank_reward and teacher_lobby routes.
                builder.composable(
                    route = "student_lobby/{pin}",
                    arguments = emptyList(),
                    deepLinks = emptyList(),
                    enterTransition = null,
                    exitTransition = null,
                    popEnterTransition = null,
                    popExitTransition = null,
                    sizeTransform = null,
                    content = androidx.compose.runtime.internal.composableLambdaInstance(1117996302, true, NavRouteLambda(navController, 5)),
                )

                // The selector 28 body navigates here, building student_game/<pin> from its second
                // value.
                builder.composable(
                    route = "student_game/{pin}",
                    arguments = emptyList(),
                    deepLinks = emptyList(),
                    enterTransition = null,
                    exitTransition = null,
                    popEnterTransition = null,
                    popExitTransition = null,
                    sizeTransform = null,
                    content = androidx.compose.runtime.internal.composableLambdaInstance(1294324559, true, NavRouteLambda(navController, 6)),
                )

                // ---- PREMIOS ----
                builder.composable(
                    route = "rank_reward/{pin}/{posicion}/{total}/{puntuacion}",
                    arguments = listOf(
                        navArgument("pin", NavGraphLambda(17)),
                        navArgument("posicion", NavGraphLambda(18)),
                        navArgument("total", NavGraphLambda(19)),
                        navArgument("puntuacion", NavGraphLambda(20))
                    ),
                    deepLinks = emptyList(),
                    enterTransition = null,
                    exitTransition = null,
                    popEnterTransition = null,
                    popExitTransition = null,
                    sizeTransform = null,
                    content = androidx.compose.runtime.internal.composableLambdaInstance(1470652816, true, NavRouteLambda(navController, 7)),
                )

                // This screen and the detail route below share the captured OnboardingViewModel
                // instance. MultiRouteContent takes it in different argument shapes: selector 0,
                // controller and vm here, but vm then controller below.
                builder.composable(
                    route = AppRoutes.screen.route,
                    arguments = emptyList(),
                    deepLinks = emptyList(),
                    enterTransition = null,
                    exitTransition = null,
                    popEnterTransition = null,
                    popExitTransition = null,
                    sizeTransform = null,
                    content = { MultiRouteContent(0, navController, vm)(this, it) },
                )

                // Appends /detail/{puntoId} to the AppRoutes route. With base route r, r/detail/7
                // matches with puntoId bound to 7, while r alone matches the destination above.
                builder.composable(
                    route = AppRoutes.screen.route + "/detail/{puntoId}",
                    arguments = emptyList(),
                    deepLinks = emptyList(),
                    enterTransition = null,
                    exitTransition = null,
                    popEnterTransition = null,
                    popExitTransition = null,
                    sizeTransform = null,
                    content = { MultiRouteContent(vm, navController)(this, it) },
                )

                // The GameRoutes route is also the prefix of the slides, game and ranking
                // destinations, which each add fixed segments after it.
                builder.composable(
                    route = GameRoutes.screen.route,
                    arguments = emptyList(),
                    deepLinks = emptyList(),
                    enterTransition = null,
                    exitTransition = null,
                    popEnterTransition = null,
                    popExitTransition = null,
                    sizeTransform = null,
                    content = { ScreenWithNavActions(navController)(this, it) },
                )

                // destinoId and subPuntoId travel in the query string rather than the path, and no
                // navArgument declares their types.
                builder.composable(
                    route = "map?destinoId={destinoId}&subPuntoId={subPuntoId}",
                    arguments = emptyList(),
                    deepLinks = emptyList(),
                    enterTransition = null,
                    exitTransition = null,
                    popEnterTransition = null,
                    popExitTransition = null,
                    sizeTransform = null,
                    content = { InterestDetailRoute(navController)(this, it) },
                )

                builder.composable(
                    route = GameRoutes.screen.route + "/slides",
                    arguments = emptyList(),
                    deepLinks = emptyList(),
                    enterTransition = null,
                    exitTransition = null,
                    popEnterTransition = null,
                    popExitTransition = null,
                    sizeTransform = null,
                    content = { FallbackRoute(navController)(this, it) },
                )

                // dificultad is the single segment after /game, so a path ending /game/2 binds
                // dificultad to 2.
                builder.composable(
                    route = GameRoutes.screen.route + "/game/{dificultad}",
                    arguments = emptyList(),
                    deepLinks = emptyList(),
                    enterTransition = null,
                    exitTransition = null,
                    popEnterTransition = null,
                    popExitTransition = null,
                    sizeTransform = null,
                    content = androidx.compose.runtime.internal.composableLambdaInstance(-884446052, true, NavRouteLambda(navController, 12)),
                )

                // The literal ranking segment cannot clash with /game/{dificultad}, because that
                // route needs the game segment first.
                builder.composable(
                    route = GameRoutes.screen.route + "/ranking",
                    arguments = emptyList(),
                    deepLinks = emptyList(),
                    enterTransition = null,
                    exitTransition = null,
                    popEnterTransition = null,
                    popExitTransition = null,
                    sizeTransform = null,
                    content = androidx.compose.runtime.internal.composableLambdaInstance(-708117795, true, NavRouteLambda(navController, 0)),
                )

                // ---- JUEGO ADMIN ----
                builder.composable(
                    route = "admin_lobby",
                    arguments = emptyList(),
                    deepLinks = emptyList(),
                    enterTransition = null,
                    exitTransition = null,
                    popEnterTransition = null,
                    popExitTransition = null,
                    sizeTransform = null,
                    content = { NavHostScreenContent(navController)(this, it) },
                )
                // pin is a query parameter here, configured by NavGraphLambda(16). The later pin
                // routes put it in the path and declare no argument for it.
                builder.composable(
                    route = "teacher_lobby?pin={pin}",
                    arguments = listOf(
                        navArgument("pin", NavGraphLambda(16))
                    ),
                    deepLinks = emptyList(),
                    enterTransition = null,
                    exitTransition = null,
                    popEnterTransition = null,
                    popExitTransition = null,
                    sizeTransform = null,
                    content = androidx.compose.runtime.internal.composableLambdaInstance(412683274, true, NavRouteLambda(navController, 1)),
                )


                // teacher_game and multiplayer_ranking use the same pin placeholder name, so
                // either path can be built from one pin string.
                builder.composable(
                    route = "teacher_game/{pin}",
                    arguments = emptyList(),
                    deepLinks = emptyList(),
                    enterTransition = null,
                    exitTransition = null,
                    popEnterTransition = null,
                    popExitTransition = null,
                    sizeTransform = null,
                    content = androidx.compose.runtime.internal.composableLambdaInstance(765339788, true, NavRouteLambda(navController, 3)),
                )

                builder.composable(
                    route = "multiplayer_ranking/{pin}",
                    arguments = emptyList(),
                    deepLinks = emptyList(),
                    enterTransition = null,
                    exitTransition = null,
                    popEnterTransition = null,
                    popExitTransition = null,
                    sizeTransform = null,
                    content = androidx.compose.runtime.internal.composableLambdaInstance(1646981073, true, NavRouteLambda(navController, 8)),
                )
                builder.composable(
                    route = "add_question",
                    arguments = emptyList(),
                    deepLinks = emptyList(),
                    enterTransition = null,
                    exitTransition = null,
                    popEnterTransition = null,
                    popExitTransition = null,
                    sizeTransform = null,
                    content = androidx.compose.runtime.internal.composableLambdaInstance(589011531, true, NavRouteLambda(navController, 2)),
                )

                // Last destination added; this body only adds destinations and sets no start
                // destination.
                builder.composable(
                    route = ProfileRoutes.screen.route,
                    arguments = emptyList(),
                    deepLinks = emptyList(),
                    enterTransition = null,
                    exitTransition = null,
                    popEnterTransition = null,
                    popExitTransition = null,
                    sizeTransform = null,
                    content = androidx.compose.runtime.internal.composableLambdaInstance(1823309330, true, NavRouteLambda(navController, 9)),
                )
                // The builder is changed in place, so the body returns Unit rather than a graph.
                Unit
            }

            // Navigates to a student game. first is the NavHostController, second is the pin
            // string, and arg is ignored.
            28 -> {
                val navController: NavController = first as NavHostController
                val pin = second as String

                // With pin 4821 the route becomes student_game/4821, which matches the
                // student_game/{pin} destination. A pin containing a slash would add a segment and
                // not match. NavGraphLambda(29) is passed as the options block for this
                // navigation.
                navController.navigate("student_game/$pin", NavGraphLambda(29))
                Unit
            }
            else -> {
                // Any other selector configures a map: first must be the MapView and second the
                // location overlay, each cast on every call.
                val mapView = first as MapView
                val locationOverlay = second as MyLocationNewOverlay

                // Pinch zoom is enabled before the zoom level is set to 16 and the map is centred
                // on a fixed point.
                mapView.setMultiTouchControls(true)
                mapView.controller.setZoom(16.0)
                mapView.controller.setCenter(GeoPoint(41.652130, -4.728560))

                // Location tracking starts before the overlay joins the map's overlay list. Each
                // call appends the overlay again, so running this body twice on one map would list
                // it twice.
                locationOverlay.enableMyLocation()
                mapView.overlays.add(locationOverlay)

                // Returns the same MapView it was given, now configured.
                mapView
            }
        }
    }
}
