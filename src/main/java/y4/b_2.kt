package y4

/** Stands for PerfMark's task start (`c`) and stop (`e`); no tracing is recorded in this build. */
object b_2 {
    fun c() {
    }

    fun e() {
    }
}
