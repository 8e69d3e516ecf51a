package app.quiz

/**
 * Role of this device in a multiplayer game, saved by name under "game_role".
 */
enum class GameMode { TEACHER, STUDENT }
