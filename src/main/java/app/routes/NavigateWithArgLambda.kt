package app.routes

/** The navigation actions that take an argument, NavRouteHandler, under the name the routes call. */
typealias NavigateWithArgLambda = app.poi.detail.NavRouteHandler
