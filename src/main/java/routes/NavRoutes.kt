package routes

import navigation.JoinGameLambdas

/** Route names that navigation options pop up to. */
object NavRoutes {
    val Home: String = JoinGameLambdas.route
}
