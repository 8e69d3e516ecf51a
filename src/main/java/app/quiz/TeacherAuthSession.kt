package app.quiz

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Whether the teacher has entered the panel password, kept under "is_authenticated".
 */
@Singleton
class TeacherAuthSession @Inject constructor(@ApplicationContext context: Context) {

    val prefs: Lazy<SharedPreferences> = lazy { context.getSharedPreferences("teacher_auth", Context.MODE_PRIVATE) }
}
