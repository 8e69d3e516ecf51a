package app.theme

import androidx.compose.ui.graphics.Color

/** Fixed colours the screens use beside the Material theme. */
object AppColors {
    /** Container of the profile's language selector button. */
    val buttonContainer = Color(0xFF7B1E3A)
}
