/*
 * One suspend lambda of arity two carries seven unrelated coroutine bodies, chosen by caseIndex
 * and fed by the untyped data and payload fields, which each case casts to the types it needs.
 * create builds a fresh instance with the same case and arguments for a new completion, and invoke
 * runs that instance at once through invokeSuspend. The bodies are a blocking bitmap decode tied
 * to job cancellation, an onboarding visited toggle, teacher game PIN loading, GPS and question
 * callbacks, a location permission request, and a road route lookup with a second service as
 * fallback. No body returns a suspension marker; each runs to its end on the calling thread and
 * returns its value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.async

import android.util.Log
import androidx.compose.foundation.text.modifiers.d_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import coil.decode.BitmapFactoryDecoder
import com.example.mariamolina.data.model.GamePhase
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CancellationException
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.map.brouterBaseUrl
import app.map.osrmBaseUrl
import app.map.parseBRouterFeatures
import app.map.parseRouteGeometry
import org.osmdroid.util.GeoPoint
import permissions.PermissionLauncher
import app.quiz.GameCoroutine
import app.quiz.MessageUiState
import app.quiz.OnboardingViewModel
import app.quiz.TeacherGameViewModel

class SuspendAction(
    data: Any?,
    val payload: Any?,
    completion: Continuation<Any?>?,
    val caseIndex: Int
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    /**
     * Mutable because case 0's create stores the receiving coroutine scope here after
     * construction; the other cases get data through the primary constructor.
     */
    var data: Any? = data

    /**
     * Case 0 constructor: data starts null and is only filled by create, so case 0 must run on an
     * instance produced by create.
     */
    constructor(decoderTask: d_2, completion: Continuation<Any?>?) : this(null, decoderTask, completion, 0)

    /**
     * A non-null argument of the wrong type fails here with a ClassCastException. Only case 0 uses
     * value, which becomes data. Any caseIndex other than 0 to 5, for example 9 or -1, builds the
     * routing case 6.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (caseIndex) {
        0 -> {
            val action = SuspendAction(payload as d_2, completion as Continuation<Any?>)
            action.data = value
            action
        }
        1 -> SuspendAction(data as OnboardingViewModel?, payload as String?, completion as Continuation<Any?>, 1)
        2 -> SuspendAction(data as TeacherGameViewModel?, payload as String?, completion as Continuation<Any?>, 2)
        3 -> SuspendAction(data as Function0<*>?, payload as State<*>?, completion as Continuation<Any?>, 3)
        4 -> SuspendAction(data as State<*>?, payload as Function1<*, *>?, completion as Continuation<Any?>, 4)
        5 -> SuspendAction(data as PermissionLauncher?, payload as MutableState<*>?, completion as Continuation<Any?>, 5)
        else -> SuspendAction(data as GeoPoint?, payload as GeoPoint?, completion as Continuation<Any?>, 6)
    }

    /**
     * The body starts with a successful Unit result, but no case ever reads the result argument.
     */
    override operator fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as SuspendAction).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (caseIndex) {
            // Decodifica el bitmap en un bloque interrumpible ligado al trabajo del contexto
            0 -> {
                val coroutineContext = (data as CoroutineScope).coroutineContext
                val decoderTask = payload as d_2
                try {
                    // data holds the scope stored by create. threadState is attached to the job
                    // taken from that scope's context before the decode, and the returned handle
                    // is kept on threadState.
                    val threadState = InterruptibleState()
                    threadState.cancelHandle =
                        CoroutineLauncher.attachHandler(CoroutineLauncher.jobOf(coroutineContext), threadState)
                    val stateUpdater = InterruptibleState.stateUpdater
                    // State 0 is confirmed by a compare-and-set, which is retried if the state
                    // changed in between. States 2 and 3 go straight to the decode. Any other
                    // non-zero state first goes through invalidState.
                    while (true) {
                        val state = stateUpdater.get(threadState)
                        if (state != 0) {
                            if (state != 2 && state != 3) {
                                InterruptibleState.invalidState(state)
                            }
                        } else if (!stateUpdater.compareAndSet(threadState, state, 0)) {
                            continue
                        }
                        try {
                            // runBlocking runs the decode on the current thread, and its value is
                            // this body's result. The finally calls clearInterrupt whether the
                            // decode returns or throws.
                            return kotlinx.coroutines.runBlocking { (decoderTask.b as BitmapFactoryDecoder).decode() }
                        } finally {
                            threadState.clearInterrupt()
                        }
                    }
                } catch (e: InterruptedException) {
                    // An interrupt during the blocking section reaches the caller as a
                    // CancellationException whose cause is the InterruptedException.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
                }
            }
            // Alterna el elemento en el conjunto de visitados y lo guarda en las preferencias
            1 -> { val viewModel = data as OnboardingViewModel; val prefs = payload as String; val newSet = viewModel.visitedState.value.let { if (it.contains(prefs)) it - prefs else it + prefs }; viewModel.visitedState.value = newSet; val joinedString = newSet . joinToString ( "," ); viewModel.prefs.edit().apply { putString("visited", joinedString) }.apply() }
            // Guarda el pin en el estado y lanza la carga si cambió o aún no hay partida
            2 -> {
                val viewModel = data as TeacherGameViewModel
                val pin = payload as String
                val quizUiState = viewModel.uiState
                // Loading starts only when the PIN differs from the stored one or no game is
                // loaded yet. Repeating the same PIN after a game has loaded does nothing.
                if (quizUiState.value.pin != pin || quizUiState.value.partida == null) {
                    // Compare-and-set retry: if another writer changes uiState between the read
                    // and the write, the copy is rebuilt from the newer value, so that update is
                    // kept.
                    while (true) {
                        val current = quizUiState.value
                        val updated = current.copy(isLoading = true, pin = pin)
                        if (quizUiState.compareAndSet(current, updated)) break
                    }
                    // The load runs in viewModelScope rather than in this lambda, so it is tied to
                    // the view model's lifetime.
                    viewModel.viewModelScope.launch(block = GameCoroutine(8, viewModel, pin))
                }
                Unit
            }
            // The GPS callback runs only while the UI state reports GPS as active; otherwise this
            // case does nothing.
            3 -> {
                val uiState = payload as State<MessageUiState>
                if (uiState.value.gpsActive) {
                    val onGpsActivated = data as Function0<Unit>
                    onGpsActivated.invoke()
                }
                Unit
            }
            // Con la partida mostrando una pregunta, se notifica el pin actual
            4 -> {
                val state = data as State<MessageUiState>
                val room = state.value.partida
                // The callback is skipped when partida is null, when the phase is anything other
                // than SHOWING_QUESTION, or when the pin is null.
                val isShowingQuestion = room != null && room.fase == GamePhase.SHOWING_QUESTION
                if (isShowingQuestion) {
                    val pin = state.value.pin
                    if (pin != null) {
                        val generateAiPlayerAvatars = payload as Function1<String, Unit>
                        generateAiPlayerAvatars.invoke(pin)
                    }
                }
                Unit
            }
            // Solicita el permiso de ubicación si todavía no fue concedido
            5 -> {
                val locationPermissionState = data as PermissionLauncher
                val locationGranted = payload as MutableState<Boolean>
                // The permission request only launches while the flag is false; this case never
                // changes the flag itself.
                if (!locationGranted.value) locationPermissionState.launch(android.Manifest.permission.ACCESS_FINE_LOCATION)
                Unit
            }
            // MapScreen: ruta por carretera vía OSRM con fallback a BRouter
            else -> {
                // An OSRM answer that parses to no points also triggers the BRouter fallback,
                // because only the emptiness of the list is checked. If both services fail, the
                // result is an empty list, not an exception.
                val start = data as GeoPoint
                val end = payload as GeoPoint
                val osrmPoints = try {
                    // Coordinates go longitude first. For example, start lat 10.0 lon 20.0 and end
                    // lat 11.0 lon 21.0 give
                    // .../route/v1/driving/20.0,10.0;21.0,11.0?overview=full&geometries=geojson.
                    val url =
                        "$osrmBaseUrl/route/v1/driving/" +
                            "${start.longitude},${start.latitude};${end.longitude},${end.latitude}" +
                            "?overview=full&geometries=geojson"
                    val connection = URL(url).openConnection() as HttpURLConnection
                    connection.requestMethod = "GET"
                    connection.connectTimeout = 10_000
                    connection.readTimeout = 10_000
                    connection.setRequestProperty("User-Agent", "GeoQuizApp/1.0")
                    connection.setRequestProperty("Accept", "application/json")
                    // Reading responseCode sends the request. A connect or read timeout of 10 s
                    // throws, and the catch below turns it into an empty list.
                    val code = connection.responseCode
                    // A non-200 status closes the connection and yields an empty list, just like an
                    // exception, so both cases fall through to BRouter.
                    if (code != HttpsURLConnection.HTTP_OK) {
                        Log.e("MapScreen", "OSRM error: HTTP $code")
                        connection.disconnect()
                        emptyList()
                    } else {
                        val body = connection.inputStream.bufferedReader().use { it.readText() }
                        parseRouteGeometry(body)
                    }
                } catch (e: Exception) {
                    Log.e("MapScreen", "Error getting route from OSRM", e)
                    emptyList<GeoPoint>()
                }
                if (osrmPoints.isEmpty()) {
                    Log.d("MapScreen", "OSRM failed, trying alternative routing service...")
                    try {
                        // BRouter takes both points as lon,lat joined by '|'. The same example
                        // points give lonlats=20.0,10.0|21.0,11.0, using the car-fast profile and
                        // the first alternative.
                        val url =
                            "$brouterBaseUrl/brouter?" +
                                "lonlats=${start.longitude},${start.latitude}|" +
                                "${end.longitude},${end.latitude}&" +
                                "profile=car-fast&alternativeidx=0&format=geojson"
                        val connection = URL(url).openConnection() as HttpURLConnection
                        connection.requestMethod = "GET"
                        // The BRouter timeouts are 15 s, longer than the 10 s used for OSRM.
                        connection.connectTimeout = 15_000
                        connection.readTimeout = 15_000
                        connection.setRequestProperty("User-Agent", "GeoQuizApp/1.0")
                        connection.setRequestProperty("Accept", "application/json, application/geo+json")
                        val code = connection.responseCode
                        if (code != HttpsURLConnection.HTTP_OK) {
                            Log.e("MapScreen", "BRouter error: HTTP $code")
                            connection.disconnect()
                            emptyList()
                        } else {
                            val body = connection.inputStream.bufferedReader().use { it.readText() }
                            parseBRouterFeatures(body)
                        }
                    } catch (e: Exception) {
                        Log.e("MapScreen", "Error getting route from BRouter", e)
                        emptyList()
                    }
                } else {
                    osrmPoints
                }
            }
        }
    }
}
