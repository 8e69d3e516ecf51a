package game

/** The teacher's view model under the name the hosting screen's top bar uses. */
typealias GameViewModel2 = app.quiz.QuizViewModel2
