package com.example.mariamolina.data.model

/**
 * One answer option; texto maps a language code (es, en, fr, de) to the option's text.
 */
data class OpcionRespuesta(
    var texto: Map<String, String> = emptyMap(),
    var esCorrecta: Boolean = false
) {
    /** The text in lang, falling back to Spanish. */
    fun getTexto(lang: String): String = texto[lang] ?: texto["es"] ?: ""
}
