package com.example.mariamolina.data.model

/**
 * A player of a game, stored as partidas/{pin}/jugadores/{uid}.
 */
data class Jugador(
    var uid: String = "",
    var nickname: String = "",
    var puntuacion: Int = 0
)
