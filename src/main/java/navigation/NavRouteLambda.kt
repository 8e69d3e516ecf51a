/*
 * Builds the composable content of each navigation destination from one Function4 object, picking
 * the screen by routeIndex and reading either a NavHostController or, in the default case, a
 * player list from captured. Route branches take the back stack entry from param2 and the Composer
 * from param3, read string or int arguments from its bundle, and remember the navigation callbacks
 * they pass to the screen. A remembered callback is rebuilt only when the controller instance
 * changes, or also when the pin changes for callbacks built with the pin. The fallback branch
 * renders one lazy-list item and uses all four parameters, with the changed bit flags in param4
 * deciding whether recomposition can be skipped.
 */
package navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.NavigationState
import app.quiz.ui.JugadorRow
import app.quiz.ui.TeacherLobbyScreen
import app.quiz.ui.JoinGameScreen
import app.quiz.ui.QuizGameScreen
import app.quiz.ui.QuizResultScreen
import app.poi.detail.NavRouteHandler
import app.navigation.NavCallbackDispatcher
import app.navigation.Panorama360Screen
import app.ui.action.TeacherGameScreen
import app.ui.action.AddQuestionScreen
import app.ui.dialog.RankingScreen
import app.ui.dialog.MultiplayerRankingScreen
import app.ui.home.ImageScreen
import app.ui.student.ProfileScreen
import app.quiz.ui.StudentGameScreen
import com.example.mariamolina.data.model.Dificultad
import com.example.mariamolina.data.model.Jugador

// Content of the navigation destinations, selected by routeIndex; the default index renders a player card in a lazy list.
class NavRouteLambda(val captured: Any?, val routeIndex: Int) : Function4<Any?, Any?, Any?, Any?, Any> {
    /**
     * Always returns Unit; the Any return type only satisfies Function4. Each branch casts its
     * parameters without checking, so a parameter of the wrong type throws ClassCastException at
     * the cast.
     */
    override fun invoke(param1: Any?, param2: Any?, param3: Any?, param4: Any?): Any {

        // Branches are matched by value, so their order in the source doesn't matter; any index
        // not listed, including negatives and values above 12, reaches the lazy-list item branch.
        when (this.routeIndex) {
            0 -> {
                // Route branches ignore param1 and param4; they use only the Composer and, where
                // arguments are read, the back stack entry.
                val composer = param3 as Composer
                // captured holds a controller for every route branch but a list in the fallback
                // branch, so routeIndex and captured must be chosen together or this cast fails.
                val navController = this.captured as NavHostController

                // Each remember sits in its own replace group with a fixed key, so the
                // rememberedValue read and the updateRememberedValue write stay on the same slot
                // every time this destination recomposes.
                composer.startReplaceGroup(3301986)
                val changedInstance = composer.changedInstance(navController)
                var remembered = composer.rememberedValue()
                // On first composition rememberedValue returns Composer.Empty, so the callback is
                // built once. After that it is reused unless the controller is a different
                // instance, so the screen does not get a new lambda on every recomposition.
                if (changedInstance || remembered === Composer.Empty) {
                    remembered = NavigateLambda(navController, 3)
                    composer.updateRememberedValue(remembered)
                }
                val onNavigate = remembered as Function0<Unit>
                composer.endReplaceGroup()
                composer.content { RankingScreen(onNavigate) }
                return Unit
            }

            1 -> {
                val navBackStackEntry = param2 as NavBackStackEntry
                val composer = param3 as Composer

                val navController = this.captured as NavHostController

                // This branch keeps a missing pin as null for TeacherLobbyScreen. The other branches
                // substitute an empty string.
                val pin = navBackStackEntry.arguments?.getString("pin")

                // The two remembered callbacks use separate groups and are always read in this
                // fixed order; both depend only on the controller.
                composer.startReplaceGroup(3350241)
                val changedInstance = composer.changedInstance(navController)
                var remembered = composer.rememberedValue()
                if (changedInstance || remembered === Composer.Empty) {
                    remembered = NavigateLambda(navController, 7)
                    composer.updateRememberedValue(remembered)
                }
                val onNavigate = remembered as Function0<Unit>
                composer.endReplaceGroup()

                composer.startReplaceGroup(3360996)
                val changedInstance1 = composer.changedInstance(navController)
                var remembered1 = composer.rememberedValue()
                if (changedInstance1 || remembered1 === Composer.Empty) {
                    remembered1 = NavRouteHandler(navController, 2)
                    composer.updateRememberedValue(remembered1)
                }
                val onPinAccept = remembered1 as Function1<String, Unit>
                composer.endReplaceGroup()

                composer.content { TeacherLobbyScreen(onNavigate, onPinAccept, pin) }
                return Unit
            }

            2 -> {
                val composer = param3 as Composer
                val navController = this.captured as NavHostController

                composer.startReplaceGroup(3377186)
                val changedInstance = composer.changedInstance(navController)
                var remembered = composer.rememberedValue()
                if (changedInstance || remembered === Composer.Empty) {
                    remembered = NavigateLambda(navController, 8)
                    composer.updateRememberedValue(remembered)
                }
                val onNavigate = remembered as Function0<Unit>
                composer.endReplaceGroup()
                // From this route the second AddQuestionScreen argument is always null.
                composer.content { AddQuestionScreen(onNavigate, null) }
                return Unit
            }

            3 -> {
                val navBackStackEntry = param2 as NavBackStackEntry
                val composer = param3 as Composer

                val navController = this.captured as NavHostController

                // A missing pin and a missing arguments bundle both become "", so
                // TeacherGameScreen always receives a non-null String.
                val pin = navBackStackEntry.arguments?.getString("pin") ?: ""

                composer.startReplaceGroup(3390207)
                // Infix or evaluates both calls every time, so the pin is always recorded and the
                // slot layout stays the same whether or not the controller changed. The remember
                // is keyed on the pin because PinNavigateLambda is built with it: if the
                // controller stayed the same but the pin went from "1234" to "5678", a
                // controller-only key would keep a callback holding "1234".
                val changed = composer.changedInstance(navController) or composer.changed(pin)
                var remembered = composer.rememberedValue()
                if (changed || remembered === Composer.Empty) {
                    remembered = PinNavigateLambda(navController, pin, 0)
                    composer.updateRememberedValue(remembered)
                }
                val onNavigate = remembered as Function0<Unit>
                composer.endReplaceGroup()
                composer.content { TeacherGameScreen(pin, onNavigate) }
                return Unit
            }

            8 -> {
                val item = param2 as NavBackStackEntry
                val composer = param3 as Composer
                val navController = this.captured as NavHostController

                // The pin goes straight to MultiplayerRankingScreen; the callback is not built
                // with it, so the remember is keyed on the controller alone.
                val pin = item.arguments?.getString("pin") ?: ""

                composer.startReplaceGroup(3532758)
                val changedInstance = composer.changedInstance(navController)
                var remembered = composer.rememberedValue()
                if (changedInstance || remembered === Composer.Empty) {
                    remembered = NavigateLambda(navController, 12)
                    composer.updateRememberedValue(remembered)
                }
                val onNavigate = remembered as Function0<Unit>
                composer.endReplaceGroup()

                composer.content { MultiplayerRankingScreen(pin, onNavigate) }
                return Unit
            }

            9 -> {
                val composer = param3 as Composer

                val navController = this.captured as NavHostController

                composer.startReplaceGroup(3543554)
                val changedInstance = composer.changedInstance(navController)
                var remembered = composer.rememberedValue()
                if (changedInstance || remembered === Composer.Empty) {
                    remembered = NavigateLambda(navController, 13)
                    composer.updateRememberedValue(remembered)
                }
                val onNavigate = remembered as Function0<Unit>
                composer.endReplaceGroup()

                composer.content { ProfileScreen(onNavigate) }
                return Unit
            }

            4 -> {
                val composer = param3 as Composer
                val navController = this.captured as NavHostController

                composer.startReplaceGroup(3404354)
                val changedInstance = composer.changedInstance(navController)
                var remembered = composer.rememberedValue()
                if (changedInstance || remembered === Composer.Empty) {
                    remembered = NavigateLambda(navController, 9)
                    composer.updateRememberedValue(remembered)
                }
                val onNavigate = remembered as Function0<Unit>
                composer.endReplaceGroup()

                composer.startReplaceGroup(3407359)
                val changedInstance1 = composer.changedInstance(navController)
                var remembered1 = composer.rememberedValue()
                if (changedInstance1 || remembered1 === Composer.Empty) {
                    remembered1 = NavRouteHandler(navController, 3)
                    composer.updateRememberedValue(remembered1)
                }
                val onNavigateWithArg = remembered1 as Function1<String, Unit>
                composer.endReplaceGroup()

                composer.content { JoinGameScreen(onNavigate, onNavigateWithArg) }
                return Unit
            }

            5 -> {
                val item = param2 as NavBackStackEntry
                val composer = param3 as Composer
                val navController = this.captured as NavHostController

                val pin = item.arguments?.getString("pin") ?: ""

                composer.startReplaceGroup(3434270)
                // This is keyed on pin for the same reason, because NavCallbackDispatcher holds
                // the pin it was built with.
                val changed = composer.changedInstance(navController) or composer.changed(pin)
                var remembered = composer.rememberedValue()
                if (changed || remembered === Composer.Empty) {
                    remembered = NavCallbackDispatcher(28, navController, pin)
                    composer.updateRememberedValue(remembered)
                }
                val onNavigateWithArg = remembered as Function1<String, Unit>
                composer.endReplaceGroup()

                composer.startReplaceGroup(3431330)
                val changedInstance = composer.changedInstance(navController)
                var remembered1 = composer.rememberedValue()
                if (changedInstance || remembered1 === Composer.Empty) {
                    remembered1 = NavigateLambda(navController, 10)
                    composer.updateRememberedValue(remembered1)
                }
                val onNavigate = remembered1 as Function0<Unit>
                composer.endReplaceGroup()

                composer.content { NavigationState.StudentLobbyScreen(pin, onNavigateWithArg, onNavigate) }
                return Unit
            }

            6 -> {
                val item = param2 as NavBackStackEntry
                val composer = param3 as Composer
                val navController = this.captured as NavHostController

                val pin = item.arguments?.getString("pin") ?: ""

                composer.startReplaceGroup(3456744)
                val changedInstance = composer.changedInstance(navController)
                var remembered = composer.rememberedValue()
                if (changedInstance || remembered === Composer.Empty) {
                    // This callback is remembered on the controller only, so StudentGameScreen
                    // receives the same instance while the controller stays the same.
                    remembered = RankRewardLambda(navController, 2)
                    composer.updateRememberedValue(remembered)
                }
                // The callback is passed on as a four-argument function; which values reach it is
                // decided by StudentGameScreen.
                val onNavigateToNext = remembered as Function4<Any?, Any?, Any?, Any?, Any?>
                composer.endReplaceGroup()

                composer.content { StudentGameScreen(pin, onNavigateToNext) }
                return Unit
            }

            7 -> {
                val item = param2 as NavBackStackEntry
                val composer = param3 as Composer
                val navController = this.captured as NavHostController

                val pin = item.arguments?.getString("pin") ?: ""
                // Bundle.getInt returns 0 for a missing key, so the default of 1 applies only when
                // the entry has no arguments bundle at all; a bundle without "posicion" yields 0.
                // The same holds for total, while the default 0 for puntuacion matches either way.
                val posicion = item.arguments?.getInt("posicion") ?: 1
                val total = item.arguments?.getInt("total") ?: 1
                val puntuacion = item.arguments?.getInt("puntuacion") ?: 0

                composer.startReplaceGroup(3510936)
                // Keyed on the pin as in the teacher game branch, because PinNavigateLambda is
                // built with it.
                val changed = composer.changedInstance(navController) or composer.changed(pin)
                var remembered = composer.rememberedValue()
                if (changed || remembered === Composer.Empty) {
                    remembered = PinNavigateLambda(navController, pin, 1)
                    composer.updateRememberedValue(remembered)
                }
                val onNavigate = remembered as Function0<Unit>
                composer.endReplaceGroup()

                // posicion, total and puntuacion are passed on unchecked, so total can be 0 when
                // the bundle lacks that key.
                composer.content { QuizResultScreen(posicion, total, puntuacion, false, onNavigate) }
                return Unit
            }

            10 -> {
                val composer = param3 as Composer

                val navController = this.captured as NavHostController

                composer.startReplaceGroup(3117634)
                val changedInstance = composer.changedInstance(navController)
                var remembered = composer.rememberedValue()
                if (changedInstance || remembered === Composer.Empty) {
                    remembered = NavigateLambda(navController, 11)
                    composer.updateRememberedValue(remembered)
                }
                val onNavigate = remembered as Function0<Unit>
                composer.endReplaceGroup()

                composer.content { ImageScreen(onNavigate) }
                return Unit
            }

            11 -> {
                val composer = param3 as Composer
                val navController = this.captured as NavHostController

                composer.startReplaceGroup(3124418)
                val changedInstance = composer.changedInstance(navController)
                var remembered = composer.rememberedValue()
                if (changedInstance || remembered === Composer.Empty) {
                    remembered = NavigateLambda(navController, 14)
                    composer.updateRememberedValue(remembered)
                }
                val onNavigate = remembered as Function0<Unit>
                composer.endReplaceGroup()

                composer.content { Panorama360Screen(onNavigate) }
                return Unit
            }

            12 -> {
                val navBackStackEntry = param2 as NavBackStackEntry
                val composer = param3 as Composer
                val navController = this.captured as NavHostController

                // valueOf needs the exact name of a Dificultad constant, and a string that matches
                // none throws IllegalArgumentException during composition. A missing argument or
                // bundle falls back to "FACIL".
                val dificultad = Dificultad
                    .valueOf(navBackStackEntry.arguments?.getString("dificultad")
                        ?: "FACIL")

                composer.startReplaceGroup(3285979)
                val changedInstance = composer.changedInstance(navController)
                var remembered = composer.rememberedValue()
                if (changedInstance || remembered === Composer.Empty) {
                    remembered = NavigateLambda(navController, 20)
                    composer.updateRememberedValue(remembered)
                }
                val onBack = remembered as Function0<Unit>
                composer.endReplaceGroup()

                composer.content { QuizGameScreen(dificultad, onBack) }
                return Unit
            }


            else -> {
                // In this lazy-list item branch, param1 is the item scope, param2 the item index,
                // param3 the Composer and param4 the changed flags from the caller.
                val lazyItemScope = param1 as LazyItemScope
                val index = (param2 as Number).toInt()
                val composer = param3 as Composer
                val changedFlags = (param4 as Number).toInt()

                // Bits 2 and 4 of the flags (mask 6) describe the scope. If the caller set
                // neither, the composer is asked, and 4 (changed) or 2 (same) is added.
                var dirty = if ((changedFlags and 6) == 0) {
                    (if (composer.changed(lazyItemScope)) 4 else 2) or changedFlags
                } else {
                    changedFlags
                }
                // Bits 16 and 32 (mask 0x30) do the same for the index: 32 when it changed, 16
                // when it is the same.
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // Skipping needs bits 2, 16 and 128 set, bit 1 clear and the composer in skipping
                // mode. Bit 128 can only come from changedFlags. Example: changedFlags 128 with
                // scope and index unchanged gives 128|2|16 = 146, so the item can skip.
                // changedFlags 0 gives 18, and 18 masked with 0x93 stays 18, so the card is
                // composed.
                if ((dirty and 0x93) != 146 || !composer.skipping) {
                    // captured must be a List whose element at index is a Jugador. An index past
                    // the end throws IndexOutOfBoundsException, and another element type throws
                    // ClassCastException.
                    val jugador = (captured as List<*>)[index] as Jugador
                    composer.startReplaceGroup(-125696883)
                    // The card gets a fixed 2.dp elevation and shows only this one player's row.
                    composer.content { Card(elevation = CardDefaults.cardElevation(2.dp)) { JugadorRow(jugador)(this) } }
                    composer.endReplaceGroup()
                } else {
                    // Keeps the card composed earlier for this item without running its content
                    // again.
                    composer.skipToGroupEnd()
                }
                // Both paths return Unit, whether the card was composed or skipped.
                return Unit
            }
        }
    }

}
