package app.quiz

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.mariamolina.MainActivity
import com.example.mariamolina.data.model.Dificultad
import com.example.mariamolina.data.model.OpcionRespuesta
import com.example.mariamolina.data.model.QuizQuestion
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.robolectric.Robolectric

/** Starts the app's MainActivity; its view models come from the app's own Hilt graph. */
fun startApp(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

/** A view model of the started app, a new one for each key. */
inline fun <reified T : ViewModel> MainActivity.appViewModel(key: String = T::class.java.name): T =
    ViewModelProvider(this)[key, T::class.java]

/** Replaces quizzes2 in the in-memory Firestore with 12 FACIL and 3 MEDIA questions. */
fun seedQuizzes() = runBlocking {
    val quizzes = FirebaseFirestore.getInstance().collection("quizzes2")
    quizzes.get().await().documents.forEach { it.reference.delete().await() }
    listOf(Dificultad.FACIL to 12, Dificultad.MEDIA to 3).forEach { (dificultad, count) ->
        repeat(count) { i ->
            quizzes.document("q_${dificultad.name.lowercase()}_${i + 1}").set(
                QuizQuestion(
                    pregunta = mapOf("es" to "Pregunta ${i + 1}"),
                    opciones = listOf(OpcionRespuesta(mapOf("es" to "Sí"), true), OpcionRespuesta(mapOf("es" to "No"), false)),
                    dificultad = dificultad.name
                )
            ).await()
        }
    }
}
