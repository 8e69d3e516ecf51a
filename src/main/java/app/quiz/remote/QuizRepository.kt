/*
 * Loads quiz questions of one difficulty from the Firestore collection "quizzes2" and wraps them
 * in a GameResult. The result is either a success holding up to ten randomly chosen questions or
 * an error carrying the exception message.
 */
package app.quiz.remote

import com.example.mariamolina.data.model.Dificultad
import com.example.mariamolina.data.model.QuizQuestion
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import javax.inject.Inject

class QuizRepository @Inject constructor(private val firestore: FirebaseFirestore) {

    suspend fun loadQuestions(dificultad: Dificultad): GameResult {
        return try {
            // The stored field must equal the enum constant's name in upper case.
            val difString = dificultad.name.uppercase()
            val snapshot = firestore.collection("quizzes2")
                .whereEqualTo("dificultad", difString)
                .get()
                .await()

            // Documents that fail to map are dropped, and each question takes its Firestore
            // document id as its id.
            val loadedQuestions = snapshot.documents.mapNotNull { doc ->
                doc.toObject(QuizQuestion::class.java)?.copy(id = doc.id)
            }

            // The list is shuffled before taking, so each load gets a random subset. Fewer than
            // ten matches returns them all, and none returns an empty list.
            QuizResultSuccess(loadedQuestions.shuffled().take(10))

        } catch (e: Exception) {
            // Any query or mapping failure becomes an error result instead of being thrown.
            QuizResultError("Error al cargar las preguntas: ${e.message}")
        }
    }
}
