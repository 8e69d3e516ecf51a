/*
 * Holds one sub point of interest: a name resource, optional hours and location resources,
 * coordinates, and an optional image URL.
 */
package com.example.mariamolina.data.model

import androidx.annotation.StringRes

data class SubPuntoInteres(
    val id: String,
    @param:StringRes val nombreResId: Int,
    @param:StringRes val horariosResId: Int?,
    @param:StringRes val ubicacionResId: Int?,
    val latitud: Double,
    val longitud: Double,
    val urlImagen: String? = null
)
