package com.example.mariamolina.data.model

import com.example.mariamolina.R

// Places of Valladolid tied to María de Molina. Ids are unique, sub-point ids too across all
// points; the images sit on the same image host as the slides (placeholder id).
val puntosDeInteres: List<PuntoInteres> = listOf(
    PuntoInteres(
        id = "huelgas_reales",
        tituloResId = R.string.poi_huelgas_titulo,
        urlImagen = "https://ik.imagekit.io/YOUR_IMAGEKIT_ID/puntos/huelgas_reales.jpg",
        descripcionLargaResId = R.string.poi_huelgas_descripcion,
        horariosResId = R.string.poi_huelgas_horario,
        ubicacionResId = R.string.poi_huelgas_ubicacion,
        latitud = 41.648020,
        longitud = -4.719110,
        subpuntos = listOf(
            SubPuntoInteres("huelgas_sepulcro", R.string.subpoi_sepulcro_nombre, null, R.string.subpoi_sepulcro_ubicacion, 41.647930, -4.718950, "https://ik.imagekit.io/YOUR_IMAGEKIT_ID/puntos/huelgas_sepulcro.jpg"),
            SubPuntoInteres("huelgas_iglesia", R.string.subpoi_iglesia_huelgas_nombre, R.string.subpoi_iglesia_huelgas_horario, null, 41.648150, -4.719300, "https://ik.imagekit.io/YOUR_IMAGEKIT_ID/puntos/huelgas_iglesia.jpg")
        )
    ),
    PuntoInteres(
        id = "santa_maria_antigua",
        tituloResId = R.string.poi_antigua_titulo,
        urlImagen = "https://ik.imagekit.io/YOUR_IMAGEKIT_ID/puntos/santa_maria_antigua.jpg",
        descripcionLargaResId = R.string.poi_antigua_descripcion,
        horariosResId = R.string.poi_antigua_horario,
        ubicacionResId = R.string.poi_antigua_ubicacion,
        latitud = 41.654120,
        longitud = -4.721640
    ),
    PuntoInteres(
        id = "catedral_colegiata",
        tituloResId = R.string.poi_catedral_titulo,
        urlImagen = "https://ik.imagekit.io/YOUR_IMAGEKIT_ID/puntos/catedral_colegiata.jpg",
        descripcionLargaResId = R.string.poi_catedral_descripcion,
        horariosResId = R.string.poi_catedral_horario,
        ubicacionResId = R.string.poi_catedral_ubicacion,
        latitud = 41.653060,
        longitud = -4.723480,
        subpuntos = listOf(
            SubPuntoInteres("colegiata_restos", R.string.subpoi_colegiata_nombre, null, R.string.subpoi_colegiata_ubicacion, 41.653380, -4.722900, "https://ik.imagekit.io/YOUR_IMAGEKIT_ID/puntos/colegiata_restos.jpg"),
            SubPuntoInteres("museo_diocesano", R.string.subpoi_museo_nombre, R.string.subpoi_museo_horario, null, 41.652900, -4.723700, "https://ik.imagekit.io/YOUR_IMAGEKIT_ID/puntos/museo_diocesano.jpg")
        )
    ),
    PuntoInteres(
        id = "plaza_mayor",
        tituloResId = R.string.poi_plaza_mayor_titulo,
        urlImagen = "https://ik.imagekit.io/YOUR_IMAGEKIT_ID/puntos/plaza_mayor.jpg",
        descripcionLargaResId = R.string.poi_plaza_mayor_descripcion,
        horariosResId = null,
        ubicacionResId = R.string.poi_plaza_mayor_ubicacion,
        latitud = 41.652130,
        longitud = -4.728560
    ),
    PuntoInteres(
        id = "calle_maria_molina",
        tituloResId = R.string.poi_calle_titulo,
        urlImagen = "https://ik.imagekit.io/YOUR_IMAGEKIT_ID/puntos/calle_maria_molina.jpg",
        descripcionLargaResId = R.string.poi_calle_descripcion,
        horariosResId = null,
        ubicacionResId = null,
        latitud = 41.650900,
        longitud = -4.727300
    )
)
