package com.example.mariamolina.data.model

/**
 * Quiz difficulty; stored by name in the "dificultad" field of questions and games.
 */
enum class Dificultad { FACIL, MEDIA, DIFICIL }
