/*
 * Immutable value record for a point of interest, with its texts held as Int ids, plus an image
 * URL and coordinates.
 */
package com.example.mariamolina.data.model

/**
 * Only the horarios and ubicacion ids may be null, and subpuntos defaults to an empty list.
 */
data class PuntoInteres(
    val id: String,
    val tituloResId: Int,
    val urlImagen: String,
    val descripcionLargaResId: Int,
    val horariosResId: Int?,
    val ubicacionResId: Int?,
    val latitud: Double,
    val longitud: Double,
    val subpuntos: List<SubPuntoInteres> = emptyList()
)
