package com.example.mariamolina.data.model

/**
 * A quiz question, stored in quizzes2 (the id is the document id); pregunta maps a language code
 * (es, en, fr, de) to the question text.
 */
data class QuizQuestion(
    var id: String = "",
    var pregunta: Map<String, String> = emptyMap(),
    var opciones: List<OpcionRespuesta> = emptyList(),
    var dificultad: String = Dificultad.FACIL.name
) {
    /** The text in lang, falling back to Spanish. */
    fun getPregunta(lang: String): String = pregunta[lang] ?: pregunta["es"] ?: ""
}
