package com.example.mariamolina.data.model

/** Difficulty of a quiz question. */
enum class Dificultad { FACIL, MEDIA, DIFICIL }
