/*
 * Error variant of GameResult that carries a readable failure message.
 */
package app.quiz.remote

data class QuizResultError(val message: String) : GameResult() {
    override fun toString(): String = "Error(message=$message)"
}
