package app.screens

/** NavCallbackDispatcher under the name the student lobby's route calls it (branch 28: open student_game/{pin}). */
typealias NavigateWithPinLambda = app.navigation.NavCallbackDispatcher
