package com.example.mariamolina.data.model

/**
 * A player's answer to one question, stored as partidas/{pin}/respuestas/{index}_{uid}.
 * opcionSeleccionada is -1 when time ran out; puntosContabilizados is set once the points are
 * added to the player's score.
 */
data class RespuestaJugador(
    var uid: String = "",
    var preguntaIndex: Int = 0,
    var opcionSeleccionada: Int = -1,
    var esCorrecta: Boolean = false,
    var tiempoRespuestaMs: Long = 0L,
    var puntosObtenidos: Int = 0,
    var puntosContabilizados: Boolean = false
)
