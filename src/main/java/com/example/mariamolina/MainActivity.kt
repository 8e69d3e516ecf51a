/*
 * Hosts the app's Compose UI. Before creation it swaps its base context for one using the language
 * saved in "app_prefs". onCreate then installs the splash screen, loads osmdroid settings,
 * requests missing location permissions and warms Coil caches for remote slide images. Finally it
 * turns the stored font size into a scale for the theme.
 */
package com.example.mariamolina

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.LocaleList
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.core.app.ActivityCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.activity.result.contract.ActivityResultContracts
import navigation.AppNavigation
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import org.osmdroid.config.Configuration

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Runs before onCreate, so every resource this activity resolves uses the saved language; a
     * missing value falls back to "es".
     */
    override fun attachBaseContext(newBase: Context) {
        val prefs = newBase.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
        val languageCode = prefs.getString("language", "es") ?: "es"
        
        val locale = Locale.forLanguageTag(languageCode)
        val configuration = newBase.resources.configuration
        // A single-entry list, so "en" yields only that locale with no fallback languages.
        configuration.setLocales(LocaleList(locale))
        
        // Handing the new configured context to super makes it this activity's base context.
        val context = newBase.createConfigurationContext(configuration)
        super.attachBaseContext(context)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Install the splash screen before the content is set
        installSplashScreen()
        
        super.onCreate(savedInstanceState)
        val appContext = applicationContext
        // The osmdroid settings come from their own "osmdroid" preferences file and are loaded
        // before any UI is composed.
        Configuration.getInstance().load(appContext, appContext.getSharedPreferences("osmdroid", Context.MODE_PRIVATE))
        
        // Request the location permissions that are not granted yet
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // Registration happens in onCreate because launchers must be registered before the
        // activity starts; the result callback ignores the outcome.
        val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }
        // If coarse is already granted, only fine location is left in missing and requested.
        val missing = permissions.filter { ActivityCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isNotEmpty()) {
            launcher.launch(missing.toTypedArray())
        }
        
        // Preload remote slide images into Coil's memory and disk caches
        val context = applicationContext
        // Any exception while preloading is printed and does not stop onCreate.
        try {
            val imageLoader = coil.Coil.imageLoader(context)
            com.example.mariamolina.data.model.SlidesProvider.testSlides.forEach { slide ->
                if (slide.imageUrl.startsWith("http") || slide.imageUrl.contains("://")) {
                    val request = coil.request.ImageRequest.Builder(context)
                        .data(slide.imageUrl)
                        .memoryCachePolicy(coil.request.CachePolicy.ENABLED)
                        .diskCachePolicy(coil.request.CachePolicy.ENABLED)
                        .build()
                    // enqueue returns at once, and the image loads in the background.
                    imageLoader.enqueue(request)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        
        // Get font size scale from preferences
        val prefs = getSharedPreferences("app_prefs", MODE_PRIVATE)
        val fontSizeKey = prefs.getString("font_size", "normal") ?: "normal"
        // Unknown or missing keys give 1.0; for example "very_large" gives 1.5.
        val scale = when (fontSizeKey) {
            "large" -> 1.2f
            "very_large" -> 1.5f
            else -> 1.0f
        }
        
        setContent {
            app.theme.AppTheme(isSystemInDarkTheme(), fontScale = scale) {
                // Usamos Surface para tener un contenedor base con el color del tema
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background,
                    contentColor = MaterialTheme.colorScheme.onBackground
                ) {
                    AppNavigation()
                }
            }
        }
    }
}
