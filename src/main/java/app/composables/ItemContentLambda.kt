package app.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.example.mariamolina.R
import com.example.mariamolina.data.model.RespuestaJugador
import navigation.content

/** A lazy list's item [index] of [items]; kind 13, a player's answer: the option's letter (none when time ran out), right or wrong, the points. */
class ItemContentLambda(private val items: List<*>, private val kind: Int) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composer.content {
        val answer = items[index] as RespuestaJugador
        val letter = if (answer.opcionSeleccionada < 0) "-" else ('A' + answer.opcionSeleccionada).toString()
        Text("$letter ${if (answer.esCorrecta) "✓" else "✗"} " + stringResource(R.string.puntos_ganados, answer.puntosObtenidos))
    }
}
