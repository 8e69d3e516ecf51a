package app.quiz

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The multiplayer game this device is in, kept in SharedPreferences so it survives a restart
 * (KidsSessionViewModel reads it back).
 */
@Singleton
class ActiveGameSession @Inject constructor(@ApplicationContext private val context: Context) {

    fun prefs(): SharedPreferences = context.getSharedPreferences("active_game_session", Context.MODE_PRIVATE)

    fun save(pin: String, modo: GameMode, nickname: String?) {
        prefs().edit()
            .putBoolean("is_active", true)
            .putString("game_pin", pin)
            .putString("game_role", modo.name)
            .putString("game_nickname", nickname)
            .apply()
    }

    fun clear() {
        prefs().edit().clear().apply()
    }
}
