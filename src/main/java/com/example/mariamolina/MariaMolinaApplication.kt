package com.example.mariamolina

import dagger.hilt.android.HiltAndroidApp

/**
 * Clase Application principal.
 * 
 * Punto de entrada para la inyección de dependencias con Hilt
 * a nivel de toda la aplicación.
 */
@HiltAndroidApp
class MariaMolinaApplication : Hilt_MariaMolinaApplication() {
}
