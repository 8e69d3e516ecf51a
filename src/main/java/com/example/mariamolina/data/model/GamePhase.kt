package com.example.mariamolina.data.model

/**
 * Phase of a multiplayer game, stored by name in the game's "fase" field.
 */
enum class GamePhase { LOBBY, SHOWING_QUESTION, WAITING_FOR_NEXT, SHOWING_RESULTS, FINISHED }
