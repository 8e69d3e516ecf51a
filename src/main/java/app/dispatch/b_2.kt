package app.dispatch

/** Stands for profileinstaller's result holder as R8 shrank it: the diagnostics callback results go to. */
class b_2(@JvmField val b: f_2)
