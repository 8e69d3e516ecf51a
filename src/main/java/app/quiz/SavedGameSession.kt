package app.quiz

/**
 * A game this device was taking part in, as ActiveGameSession saved it.
 */
data class SavedGameSession(val pin: String, val mode: GameMode, val nickname: String?)
