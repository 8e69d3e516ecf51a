package app.quiz.remote

import com.example.mariamolina.data.model.QuizQuestion

/**
 * Outcome of loading the solo quiz's questions.
 */
sealed class GameResult

data class QuizResultSuccess(val questions: List<QuizQuestion>) : GameResult()
