package app.routes

/** Navigation with a PIN (kind 2: teacher_game, 3: student_lobby) is NavRouteHandler's. */
typealias NavigateWithArgLambda = app.poi.detail.NavRouteHandler
