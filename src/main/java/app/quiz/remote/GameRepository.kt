package app.quiz.remote

import com.example.mariamolina.data.model.Dificultad
import com.example.mariamolina.data.model.GamePhase
import com.example.mariamolina.data.model.Jugador
import com.example.mariamolina.data.model.Partida
import com.example.mariamolina.data.model.QuizQuestion
import com.example.mariamolina.data.model.RespuestaJugador
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.random.Random
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.tasks.await

/**
 * Multiplayer games in Firestore: partidas/{pin} with its players (jugadores/{uid}) and answers
 * (respuestas/{index}_{uid}) below it; the questions come from quizzes2.
 */
@Singleton
class GameRepository @Inject constructor(val db: FirebaseFirestore) {

    private val auth: FirebaseAuth get() = FirebaseAuth.getInstance()

    private fun partida(pin: String) = db.collection("partidas").document(pin)
    private fun jugadores(pin: String) = partida(pin).collection("jugadores")
    private fun respuestas(pin: String) = partida(pin).collection("respuestas")

    /** Signs in anonymously when nobody is signed in yet. */
    suspend fun getCurrentUid(): String =
        (auth.currentUser ?: auth.signInAnonymously().await().user)?.uid ?: throw Exception("No se pudo autenticar")

    /** A new game in the lobby under a free 6-digit PIN, with totalQuestions questions of dificultad. */
    suspend fun createGame(dificultad: Dificultad, totalQuestions: Int): String {
        val hostUid = getCurrentUid()
        var pin: String
        do {
            pin = Random.nextInt(100000, 1000000).toString()
        } while (partida(pin).get().await().exists())
        partida(pin).set(Partida(pin = pin, hostUid = hostUid, dificultad = dificultad.name)).await()
        getQuestionsByDifficulty(pin, dificultad, totalQuestions)
        return pin
    }

    /** Picks count random questions of dificultad for the game and returns them. */
    suspend fun getQuestionsByDifficulty(pin: String, dificultad: Dificultad, count: Int): List<QuizQuestion> {
        val preguntas = db.collection("quizzes2").whereEqualTo("dificultad", dificultad.name).get().await()
            .documents.mapNotNull { it.toObject(QuizQuestion::class.java)?.copy(id = it.id) }
            .shuffled().take(count)
        partida(pin).update(
            "dificultad", dificultad.name,
            "preguntasIds", preguntas.map { it.id },
            "totalPreguntas", preguntas.size
        ).await()
        return preguntas
    }

    /** The game's questions in play order. */
    suspend fun getQuestions(pin: String): List<QuizQuestion> {
        val partida = partida(pin).get().await().toObject(Partida::class.java) ?: return emptyList()
        return partida.preguntasIds.mapNotNull { id ->
            db.collection("quizzes2").document(id).get().await().toObject(QuizQuestion::class.java)?.copy(id = id)
        }
    }

    /** The players, best score first. */
    suspend fun getPlayers(pin: String): List<Jugador> =
        jugadores(pin).get().await().toObjects(Jugador::class.java).sortedByDescending { it.puntuacion }

    suspend fun start(pin: String) {
        partida(pin).update(
            "fase", GamePhase.SHOWING_QUESTION.name,
            "preguntaActualIndex", 0,
            "inicioPregunta", FieldValue.serverTimestamp()
        ).await()
    }

    /** Shows the next question, or finishes the game after the last one. */
    suspend fun advance(pin: String) {
        val partida = partida(pin).get().await().toObject(Partida::class.java) ?: throw Exception("La partida no existe")
        val next = partida.preguntaActualIndex + 1
        if (next < partida.totalPreguntas) {
            partida(pin).update(
                "fase", GamePhase.SHOWING_QUESTION.name,
                "preguntaActualIndex", next,
                "inicioPregunta", FieldValue.serverTimestamp()
            ).await()
        } else {
            finish(pin)
        }
    }

    suspend fun finish(pin: String) {
        partida(pin).update("fase", GamePhase.FINISHED.name).await()
    }

    /** The game, again on every change; null while it doesn't exist. */
    fun observeGame(pin: String): Flow<Partida?> = callbackFlow {
        val registration = partida(pin).addSnapshotListener { snapshot, error ->
            if (error != null) close(error) else trySend(snapshot?.toObject(Partida::class.java))
        }
        awaitClose { registration.remove() }
    }

    /** The players, best score first, again on every change. */
    fun observeGameState(pin: String): Flow<List<Jugador>> =
        jugadores(pin).observe { snapshot -> snapshot.toObjects(Jugador::class.java).sortedByDescending { it.puntuacion } }

    /** The answers to the current question, again on every change. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeAnswers(pin: String): Flow<List<RespuestaJugador>> = observeGame(pin).flatMapLatest { partida ->
        if (partida == null) flowOf(emptyList())
        else respuestas(pin).whereEqualTo("preguntaIndex", partida.preguntaActualIndex)
            .observe { it.toObjects(RespuestaJugador::class.java) }
    }.distinctUntilChanged()

    /** How many players have answered the current question. */
    fun observePin(pin: String): Flow<Int> = observeAnswers(pin).map { it.size }.distinctUntilChanged()

    /** The game, or an error if no game has this PIN or it has finished. */
    suspend fun validatePin(pin: String): Partida {
        val partida = partida(pin).get().await().toObject(Partida::class.java)
            ?: throw Exception("No hay ninguna partida con el PIN $pin")
        if (partida.fase == GamePhase.FINISHED) throw Exception("La partida ya ha terminado")
        return partida
    }

    /** Adds this device's user to the game as a player with no points. */
    suspend fun joinGame(pin: String, nickname: String): Result<Unit> = runCatching {
        validatePin(pin)
        val uid = getCurrentUid()
        jugadores(pin).document(uid).set(Jugador(uid = uid, nickname = nickname, puntuacion = 0)).await()
        Unit
    }

    /** Removes this device's user from the game's players. */
    suspend fun leaveGame(pin: String) {
        jugadores(pin).document(getCurrentUid()).delete().await()
    }

    suspend fun sendAnswer(
        pin: String,
        questionIndex: Int,
        selectedOption: Int,
        esCorrecta: Boolean,
        timeTakenMillis: Long,
        pointsEarned: Int
    ) {
        val uid = getCurrentUid()
        respuestas(pin).document("${questionIndex}_$uid").set(
            RespuestaJugador(uid, questionIndex, selectedOption, esCorrecta, timeTakenMillis, pointsEarned, false)
        ).await()
    }

    /** This user's answer to question index, if sent. */
    suspend fun getAnswer(pin: String, index: Int): RespuestaJugador? =
        respuestas(pin).document("${index}_${getCurrentUid()}").get().await().toObject(RespuestaJugador::class.java)

    /** Adds points to this user's score and marks the current question's answer as counted. */
    suspend fun incrementScore(pin: String, points: Int) {
        val uid = getCurrentUid()
        jugadores(pin).document(uid).update("puntuacion", FieldValue.increment(points.toLong())).await()
        val index = partida(pin).get().await().toObject(Partida::class.java)?.preguntaActualIndex ?: return
        respuestas(pin).document("${index}_$uid").update("puntosContabilizados", true).await()
    }

    private fun <T> Query.observe(map: (QuerySnapshot) -> T): Flow<T> = callbackFlow {
        val registration = addSnapshotListener { snapshot, error ->
            if (error != null) close(error) else if (snapshot != null) trySend(map(snapshot))
        }
        awaitClose { registration.remove() }
    }
}
