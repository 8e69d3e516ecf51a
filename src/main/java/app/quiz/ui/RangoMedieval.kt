/*
 * Plain value that holds a rank's name, image URL and description.
 */
package app.quiz.ui

data class RangoMedieval(
    val nombre: String,
    val imagenUrl: String,
    val descripcion: String,
)
