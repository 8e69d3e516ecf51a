package com.example.mariamolina.data.model

import com.google.firebase.Timestamp

/**
 * A multiplayer game, stored as partidas/{pin}; its players and answers live below it.
 * preguntasIds holds the ids of its questions in quizzes2, in play order.
 */
data class Partida(
    var pin: String = "",
    var hostUid: String = "",
    var fase: GamePhase = GamePhase.LOBBY,
    var preguntaActualIndex: Int = 0,
    var dificultad: String = Dificultad.FACIL.name,
    var tiempoPorPregunta: Int = 20,
    var preguntasIds: List<String> = emptyList(),
    var totalPreguntas: Int = 0,
    var inicioPregunta: Timestamp? = null
)
