/*
 * Resolves the current user's profile by reusing the signed-in Firebase user or signing in
 * anonymously. It then reads that user's document from the "users" collection.
 */
package app.quiz.remote

import com.example.mariamolina.data.model.Usuario
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import javax.inject.Inject

class UserRepository @Inject constructor(
    private val auth: FirebaseAuth,
    private val db: FirebaseFirestore
) {
    suspend fun fetchUser(): Usuario {
        // Throws if anonymous sign-in yields no user. Nothing is caught here, so Firestore
        // failures also reach the caller.
        val firebaseUser = auth.currentUser ?: auth.signInAnonymously().await().user
        ?: throw Exception("No se pudo autenticar")

        val doc = db.collection("users")
            .document(firebaseUser.uid)
            .get()
            .await()

        // A missing or unmappable document falls back to a new Usuario holding only the uid.
        return if (doc.exists()) {
            doc.toObject(Usuario::class.java) ?: Usuario(uid = firebaseUser.uid)
        } else {
            Usuario(uid = firebaseUser.uid)
        }
    }

}
