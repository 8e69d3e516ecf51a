package app.quiz.ui

/** The verdict on a solo-quiz question: the chosen option was right, or wrong (or time ran out). */
enum class AnswerState { CORRECTA, INCORRECTA }
