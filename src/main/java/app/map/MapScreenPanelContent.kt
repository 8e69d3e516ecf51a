/*
 * Chooses which bottom panel to compose from shared selection state. A selected point shows
 * DestinoPanel; otherwise a selected sub-point shows SubPuntoPanel; with neither, nothing is
 * drawn. The click lambdas built here write back into the same MutableState holders, so the panel
 * and the map react on the next recomposition.
 */
package app.map

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.example.mariamolina.data.model.PuntoInteres
import com.example.mariamolina.data.model.SubPuntoInteres

class MapScreenPanelContent(
    private val selectedPuntoState: MutableState<PuntoInteres?>,
    private val onDismiss: (PuntoInteres) -> Unit,
    private val detailsVisible: MutableState<Boolean>,
    private val panelShown: MutableState<Boolean>,
    private val selectedSubState: MutableState<SubPuntoInteres?>,
    private val routeSelected: MutableState<Boolean>,
    private val showRouteState: MutableState<Boolean>,
    private val menuOpenState: MutableState<Boolean>) {
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        // Reading the state values during composition subscribes this panel to them, so a change
        // of point, sub-point or route flag recomposes it.
        val punto    = selectedPuntoState.value

        when {
            punto != null -> {
                // Se remembera la función y se creará nueva cuando cambie onDismiss o punto
                val onDismiss = remember(onDismiss, punto) { {
                    onDismiss(punto)
                } }
                val onInfoClick = remember { {
                    detailsVisible.value = true
                    panelShown.value = false
                } }
                // Clears both selections and the details, then sets routeSelected to true. Once
                // selectedPuntoState is null, this branch stops composing on the next pass.
                val onSubPuntoClick = remember { {
                    selectedPuntoState.value    = null
                    selectedSubState.value      = null
                    detailsVisible.value        = false
                    routeSelected.value = true
                } }
                val isEnableButton = showRouteState.value
                val menuOpen = menuOpenState.value
                val onChangeShowMenuItemWelcome = remember {{
                    menuOpenState.value = false
                }}
                DestinoPanel(punto, onDismiss, onInfoClick, onSubPuntoClick, isEnableButton, menuOpen, onChangeShowMenuItemWelcome)
            }
            else -> selectedSubState.value?.let {
                val onInfoClick = remember { {
                    detailsVisible.value = true
                    panelShown.value = false
                } }
                // Unlike the sub-point action in the point panel, dismissing here sets
                // routeSelected back to false.
                val onDismiss = remember { {
                    selectedSubState.value      = null
                    selectedPuntoState.value    = null
                    detailsVisible.value        = false
                    routeSelected.value         = false
                }
                }
                SubPuntoPanel(it, onInfoClick, onDismiss, selectionModeOn = showRouteState.value)
            }
        }
    }
}
