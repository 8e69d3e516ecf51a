package app.dispatch

/** Stands for profileinstaller's diagnostics callback as R8 shrank it: one diagnostic and the result codes. */
interface f_2 {
    fun a()

    fun e(code: Int, payload: Any?)
}
