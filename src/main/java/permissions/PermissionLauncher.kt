package permissions

import androidx.activity.result.ActivityResultLauncher

// The launcher of the location-permission request (SuspendAction case 5)
typealias PermissionLauncher = ActivityResultLauncher<String>
