/*
 * Answers whether the device runs at least a given Android release, counting preview builds by
 * their codename as well as by the numeric SDK level.
 */
package version

import android.os.Build
import android.os.ext.SdkExtensions
import java.util.Locale

/**
 * SDK version checks, including checks against preview codenames.
 */
object SdkVersion {

    const val ZERO = 0

    init {
        // Extension versions are queried on API 30+; the results are not kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.TIRAMISU)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(1000000)
        }
    }

    @JvmStatic
    val isAtLeastTiramisu: Boolean
        get() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return true
            }
            // Below level 33, only a level-32 build whose preview codename ranks at or after
            // "Tiramisu" counts.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2 && isPreviewAtLeast("Tiramisu")
        }

    @JvmStatic
    fun isPreviewAtLeast(codename: String): Boolean {
        var result = true
        // On release builds result stays false, and every return below yields either result or
        // false, so the method then always returns false.
        if ("REL" == Build.VERSION.CODENAME) {
            result = false
        }

        // Known codenames get a rank; any other codenames are compared alphabetically.
        val currentCodename = Build.VERSION.CODENAME.uppercase(Locale.ROOT)
        // Only BAKLAVA gets a rank. Two ranked names compare by rank, a ranked current build
        // passes any unranked request, and an unranked current build never passes a ranked
        // request.
        val currentCodenameIsBaklava: Int? = if (currentCodename == "BAKLAVA") 0 else null
        val codenameIsBaklava: Int? = if (codename.uppercase(Locale.ROOT) == "BAKLAVA") 0 else null
        if (currentCodenameIsBaklava != null && codenameIsBaklava != null) {
            if (currentCodenameIsBaklava >= codenameIsBaklava) {
                return result
            }
            return false
        } else if (currentCodenameIsBaklava == null && codenameIsBaklava == null) {
            // Example: current "UPSIDEDOWNCAKE" against "Tiramisu" compares "UPSIDEDOWNCAKE" with
            // "TIRAMISU"; U sorts after T, so result is returned.
            if (currentCodename.compareTo(codename.uppercase(Locale.ROOT)) >= 0) {
                return result
            }
            return false
        } else if (currentCodenameIsBaklava == null) {
            return false
        }
        return result
    }
}
