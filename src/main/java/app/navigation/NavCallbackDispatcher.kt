package app.navigation

import app.async.MainThreadCallback
import app.async.CoroutineScope

import android.content.Context
import android.os.Bundle
import android.os.Parcel

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.InfiniteTransitionKt
import androidx.compose.animation.core.SuspendAnimationKt
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TransitionKt
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.foundation.contextmenu.ContextMenuAreaKt
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionContainerKt
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.SelectionManagerKt
import androidx.compose.foundation.text.selection.SelectionManager_androidKt
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.changelist.Operations
import androidx.compose.runtime.saveable.serialization.SerializableSaverKt
import androidx.compose.runtime.snapshots.`SnapshotStateList$Companion$CREATOR$1`
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceRequestCache
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.compose.NavHostKt

import app.builders.NavBuilderLambda
import app.callback.DisposableCallbackHandle
import app.callback.CallbackKey
import app.callback.CallbackRegistry
import app.handler.HandlerHolder
import app.observer.ObserverRegistry
import app.compose.CompositionListener
import app.quiz.OnboardingViewModel
import app.settings.AppConfig
import serialization.Serializer

import com.example.mariamolina.ui.screens.panorama.Panorama360GLSurfaceView

import kotlin.Unit
import kotlin.jvm.internal.Ref
import kotlin.sequences.`SequencesKt___SequencesKt$minus$1`

import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay

import navigation.JoinGameLambdas
import navigation.PanoramaRoutes
import navigation.AppRoutes
import navigation.GameRoutes
import navigation.NavRouteLambda
import navigation.NavHostScreenContent
import navigation.NavCallbackScreen
import navigation.InterestPointsContent
import navigation.GameHomeContent
import navigation.MapScreenContent
import navigation.SlidesScreenContent

// Several lambda bodies merged into one class; [selector] picks the body that runs.
class NavCallbackDispatcher(
    val selector: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {

    /**
     * Stores lifecycleOwner as first and navController as second, the reverse of the parameter
     * order; branch 21 reads them back in that swapped order.
     */
    constructor(navController: NavHostController, lifecycleOwner: LifecycleOwner) : this(21, lifecycleOwner, navController)

    /**
     * Each branch casts first, second and arg to fixed types, so a selector paired with the wrong
     * values throws ClassCastException at the first cast, before any side effect. first and second
     * are fixed when the object is built; arg arrives with each call.
     */
    override fun invoke(arg: Any?): Any? {
        // Any selector outside 0..28 reaches the else branch, which expects a MapView and a
        // MyLocationNewOverlay.
        return when (selector) {
            0 -> {
                val lifecycleOwner = first as LifecycleOwner
                val view = second as Panorama360GLSurfaceView

                val observer = LifecycleEventDispatcher(view, 0)
                // addObserver replays events up to the owner's current state, so an owner that is
                // already resumed resumes the view at once.
                lifecycleOwner.lifecycle.addObserver(observer)
                // The disposer gets the same owner and observer instance that was added; arg is
                // not read in this branch.
                LifecycleObserverDisposer(lifecycleOwner, observer, view, 0)
            }
            // Branches 1 to 20 only unpack the three values and forward them unchanged, so the
            // argument order of each call must be kept as it is.
            1 -> {
                val source = first as InfiniteTransition
                val endState = second as InfiniteTransition.TransitionAnimationState<*, *>
                val disposableEffectScope = arg as DisposableEffectScope

                InfiniteTransitionKt.b(source, endState, disposableEffectScope)
            }
            2 -> {
                val transitionSpec = first as Function2<*, *, *>
                val oldVisibilityState = second as TwoWayConverter<*, *>
                val animateFloat = arg as AnimationScope<*, *>

                SuspendAnimationKt.c( transitionSpec, oldVisibilityState, animateFloat )

            }
            3 -> {
                val target = first as CoroutineScope
                val transition = second as Transition<*>
                val disposableEffectScope = arg as DisposableEffectScope

                Transition.b( target, transition, disposableEffectScope)
            }
            4 -> {
                val target = first as Transition<*>
                val current = second as Transition<*>
                val disposableEffectScope = arg as DisposableEffectScope

                TransitionKt.e( target, current, disposableEffectScope)
            }
            5 -> {
                val destinationScene = first as Transition<*>
                val transitionAnimation = second as Transition.DeferredAnimation<*, *>
                val disposableEffectScope = arg as DisposableEffectScope

                TransitionKt.h(
                    destinationScene,
                    transitionAnimation,
                    disposableEffectScope
                )

            }
            6 -> {
                val source = first as Transition<*>
                val animation = second as Transition.TransitionAnimationState<*, *>
                val disposableEffectScope = arg as DisposableEffectScope

                TransitionKt.g( source, animation, disposableEffectScope)

            }
            7 -> {
                val close = first as () -> Unit
                val previousStatus = second as ContextMenuState
                val it = arg as Offset

                ContextMenuAreaKt.c(close, previousStatus, it)

            }
            8 -> {
                val scope = first as CoroutineScope
                val clipboard = second as Clipboard
                val annotatedString = arg as AnnotatedString

                SelectionContainerKt.l(scope, clipboard, annotatedString)
            }
            9 -> {
                val selectionManager = first as SelectionManager
                val createUrlAnnotation = second as Function1<*, *>
                val convertedSelection1 = arg as Selection

                SelectionManager.b(selectionManager, createUrlAnnotation, convertedSelection1)
            }
            10 -> {
                val selectionManager = first as SelectionManager
                val localContextMenuState = second as ContextMenuState
                val contextMenuScope = arg as ContextMenuScope

                SelectionManagerKt.b(selectionManager, localContextMenuState, contextMenuScope)
            }
            11 -> {
                val selectionManager = first as SelectionManager
                val localContext = second as Context
                val scope = arg as TextContextMenuBuilderScope

                SelectionManager_androidKt.h(selectionManager, localContext, scope)

            }
            12 -> {

                val me = first as Recomposer
                val it = second as Throwable
                // second and arg are both Throwables and are passed in that order.
                val causeOrCancellation = arg as Throwable
                Recomposer.g(me, it, causeOrCancellation)
            }
            13 -> {
                val composition = first as ControlledComposition
                val listener = second as CompositionListener
                // arg is forwarded uncast, so any value, including null, reaches the call.
                val value = arg
                Recomposer.b(composition, listener, value)
            }
            14 -> {
                val composite = first as Operations
                val removedActive = second as String
                val removedReference = arg

                Operations.a(composite, removedActive, removedReference)
            }
            15 -> {
                val parcel = first as Parcel
                val loader = second as ClassLoader
                // arg must be a boxed Int; a null arg fails this cast.
                val size = arg as Int

                `SnapshotStateList$Companion$CREATOR$1`.a(parcel, loader, size)
            }
            16 -> {
                val fontFamilyResolver = first as FontFamilyResolverImpl
                val typefaceRequest = second as TypefaceRequest
                val onAsyncCompletion = arg as Function1<*, *>

                FontFamilyResolverImpl.c(fontFamilyResolver, typefaceRequest, onAsyncCompletion)
            }
            17 -> {
                val cache = first as TypefaceRequestCache
                val request = second as TypefaceRequest
                val result = arg as TypefaceResult

                TypefaceRequestCache.a(cache, request, result)
            }
            18 -> {
                val current = first as EditCommand
                val processor = second as EditProcessor
                val command = arg as EditCommand

                EditProcessor.a(current, processor, command)
            }

            19 -> {
                val destination = first as NavDestination
                val controller = second as NavController
                val options = arg as NavOptionsBuilder

                NavController.c(destination, controller, options)
            }

            20 -> {
                val currentEntries = first as State<*>
                val composeNavigator = second as ComposeNavigator
                val disposable = arg as DisposableEffectScope

                NavHostKt.r(currentEntries, composeNavigator, disposable)
            }
            21 -> {

                // second is read before first here to match the swapped storage done by the
                // two-argument constructor.
                val navController = second as NavHostController
                val lifecycleOwner = first as LifecycleOwner
                val disposableEffectScope = arg as DisposableEffectScope

                NavHostKt.x(navController, lifecycleOwner, disposableEffectScope)
            }
            22 -> {
                val holder = first as HandlerHolder
                val callback = second as MainThreadCallback

                // Only pending posts of this exact callback instance are dropped from the handler
                // queue; a run already in progress is not interrupted.
                holder.handler.removeCallbacks(callback)
                Unit
            }
            23 -> {
                val registry = first as ObserverRegistry
                val callback = second as CallbackRegistry

                registry.addCallback(callback)
                // Registration happens first, then the handle is built around the same registry
                // and callback with tag 0.
                DisposableCallbackHandle(registry, callback, 0)
            }
            24 -> {
                val registry = first as ObserverRegistry
                val key = second as CallbackKey

                registry.addKeyCallback(key)
                // Same pattern as branch 23, but with a CallbackKey and tag 1.
                DisposableCallbackHandle(registry, key, 1)
            }
            25 -> {
                val serializer = first as Serializer
                val config = second as AppConfig
                val bundle = arg as Bundle

                SerializableSaverKt.a(serializer, config, bundle)
            }
            26 -> {
                val ref = first as Ref.BooleanRef
                // arg is passed through uncast.
                val element = second

                `SequencesKt___SequencesKt$minus$1`.a(ref, element, arg)
            }
            27 -> {
                val navController = first as NavHostController
                val vm = second as OnboardingViewModel
                val builder = arg as NavGraphBuilder

                // Each route string must match the strings passed to navigate character for
                // character. Placeholders in braces are filled by name from the path, so
                // student_game/{pin} with pin 4821 matches student_game/4821. Every content lambda
                // passes its own distinct integer key.
                builder.composable(
                    route = JoinGameLambdas.screen.route,
                    arguments = emptyList(),
                    deepLinks = emptyList(),
                    enterTransition = null,
                    exitTransition = null,
                    popEnterTransition = null,
                    popExitTransition = null,
                    sizeTransform = null,
                    content = androidx.compose.runtime.internal.composableLambdaInstance(1365878686, true, NavCallbackScreen(navController)),
                )
                // Literal routes such as this one have no shared constant, so every caller must
                // spell them identically.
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

                builder.composable(
                    route = AppRoutes.screen.route,
                    arguments = emptyList(),
                    deepLinks = emptyList(),
                    enterTransition = null,
                    exitTransition = null,
                    popEnterTransition = null,
                    popExitTransition = null,
                    sizeTransform = null,
                    content = androidx.compose.runtime.internal.composableLambdaInstance(-1766087337, true, InterestPointsContent(0, navController, vm)),
                )

                // This route is built on the AppRoutes base route, so a detail destination is that
                // base followed by /detail/12, for example. Changing the base route moves this
                // route too.
                builder.composable(
                    route = AppRoutes.screen.route + "/detail/{puntoId}",
                    arguments = emptyList(),
                    deepLinks = emptyList(),
                    enterTransition = null,
                    exitTransition = null,
                    popEnterTransition = null,
                    popExitTransition = null,
                    sizeTransform = null,
                    content = androidx.compose.runtime.internal.composableLambdaInstance(-1589759080, true, InterestPointsContent(vm, navController)),
                )

                builder.composable(
                    route = GameRoutes.screen.route,
                    arguments = emptyList(),
                    deepLinks = emptyList(),
                    enterTransition = null,
                    exitTransition = null,
                    popEnterTransition = null,
                    popExitTransition = null,
                    sizeTransform = null,
                    content = androidx.compose.runtime.internal.composableLambdaInstance(-1413430823, true, GameHomeContent(navController)),
                )

                // Values are passed as query parameters, e.g. map?destinoId=3&subPuntoId=7.
                builder.composable(
                    route = "map?destinoId={destinoId}&subPuntoId={subPuntoId}",
                    arguments = emptyList(),
                    deepLinks = emptyList(),
                    enterTransition = null,
                    exitTransition = null,
                    popEnterTransition = null,
                    popExitTransition = null,
                    sizeTransform = null,
                    content = androidx.compose.runtime.internal.composableLambdaInstance(-1237102566, true, MapScreenContent(navController)),
                )

                // This route and the game and ranking routes below are built on the GameRoutes
                // base route and move with it.
                builder.composable(
                    route = GameRoutes.screen.route + "/slides",
                    arguments = emptyList(),
                    deepLinks = emptyList(),
                    enterTransition = null,
                    exitTransition = null,
                    popEnterTransition = null,
                    popExitTransition = null,
                    sizeTransform = null,
                    content = androidx.compose.runtime.internal.composableLambdaInstance(-1060774309, true, SlidesScreenContent(navController)),
                )

                // {dificultad} takes exactly one path segment after game/.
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
                    content = androidx.compose.runtime.internal.composableLambdaInstance(236355017, true, NavHostScreenContent(navController)),
                )
                // pin is a query parameter here, configured by NavBuilderLambda(16). The later pin
                // routes put it in the path and declare no argument for it.
                builder.composable(
                    route = "teacher_lobby?pin={pin}",
                    arguments = listOf(
                        androidx.navigation.navArgument("pin", NavBuilderLambda(16))
                    ),
                    deepLinks = emptyList(),
                    enterTransition = null,
                    exitTransition = null,
                    popEnterTransition = null,
                    popExitTransition = null,
                    sizeTransform = null,
                    content = androidx.compose.runtime.internal.composableLambdaInstance(412683274, true, NavRouteLambda(navController, 1)),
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
                        androidx.navigation.navArgument("pin", NavBuilderLambda(17)),
                        androidx.navigation.navArgument("posicion", NavBuilderLambda(18)),
                        androidx.navigation.navArgument("total", NavBuilderLambda(19)),
                        androidx.navigation.navArgument("puntuacion", NavBuilderLambda(20))
                    ),
                    deepLinks = emptyList(),
                    enterTransition = null,
                    exitTransition = null,
                    popEnterTransition = null,
                    popExitTransition = null,
                    sizeTransform = null,
                    content = androidx.compose.runtime.internal.composableLambdaInstance(1470652816, true, NavRouteLambda(navController, 7)),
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
                    route = PanoramaRoutes.screen.route,
                    arguments = emptyList(),
                    deepLinks = emptyList(),
                    enterTransition = null,
                    exitTransition = null,
                    popEnterTransition = null,
                    popExitTransition = null,
                    sizeTransform = null,
                    content = androidx.compose.runtime.internal.composableLambdaInstance(1823309330, true, NavRouteLambda(navController, 9)),
                )
                // The graph builder is changed in place; the branch itself yields Unit.
                Unit
            }

            28 -> {
                val navController: NavController = first as NavHostController
                val pin = second as String

                // pin is inserted as is, so it must form a single path segment to match the
                // student_game/{pin} route registered in branch 27. For example, pin 4821 gives
                // student_game/4821.
                navController.navigate("student_game/$pin", NavBuilderLambda(29))
                Unit
            }
            else -> {
                val mapView = first as MapView
                val locationOverlay = second as MyLocationNewOverlay

                // Multi-touch controls turn on pinch zoom for the map.
                mapView.setMultiTouchControls(true)
                // This is an osmdroid zoom level; larger values show a smaller area in more
                // detail.
                mapView.controller.setZoom(16.0)
                // GeoPoint takes latitude first, then longitude, in degrees.
                mapView.controller.setCenter(GeoPoint(41.652130, -4.728560))

                locationOverlay.enableMyLocation()
                // The overlay is appended after any overlays already in the list, with location
                // already enabled.
                mapView.overlays.add(locationOverlay)

                // The same MapView instance is returned, now configured, as the result of the
                // call.
                mapView
            }
        }
    }
}
