/*
 * A function object that records a new map selection. It stores the item in one state, clears the
 * other selection, hides info and route, and asks for the map to be centered.
 */
package app.map

import androidx.compose.runtime.MutableState
import com.example.mariamolina.data.model.PuntoInteres
import com.example.mariamolina.data.model.SubPuntoInteres

class SelectionStateUpdater (private val selectionState: MutableState<Any?>,
                             private val otherSelectionState: MutableState<Any?>,
                             private val infoVisible: MutableState<Boolean>,
                             private val routeVisible: MutableState<Boolean>,
                             private val centerRequested: MutableState<Boolean>,
                             private val mode: Int) : (Any?) -> Unit{
    // mode 0: la selección es un PuntoInteres; cualquier otro valor: un SubPuntoInteres.
    // En ambos casos la selección se guarda en selectionState y otherSelectionState se vacía.
    override fun invoke(selection: Any?): Unit{
        when (mode){
            0 -> {
                // A null selection, or one of the wrong type for the mode, makes this cast throw
                // before any state is written.
                val punto = selection as PuntoInteres
                selectionState.value = punto
                otherSelectionState.value = null
                infoVisible.value      = false
                routeVisible.value = false
                // Example: mode 0 with point p leaves selectionState holding p,
                // otherSelectionState null, both visibility flags false and centerRequested true.
                // The other branch writes the same fields.
                centerRequested.value = true
            }
            else -> {
                val subPunto = selection as SubPuntoInteres
                selectionState.value = subPunto
                otherSelectionState.value = null
                infoVisible.value = false
                routeVisible.value = false
                centerRequested.value = true
            }
        }
    }
}
