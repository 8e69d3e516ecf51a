package app.quiz

/** Starting home state of HomeViewModel2; nothing reads it, so it carries no fields. */
class HomeInitialState

/** Starting value of MenuViewModel's state; nothing reads it. */
object HomeButtonsContent
