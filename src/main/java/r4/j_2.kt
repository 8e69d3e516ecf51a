package r4

/** Stands for gRPC-OkHttp's stream transport state: `w_2` is its lock. */
class j_2 {
    val w_2 = Any()

    companion object {
        /** Stands for `streamReady(headers, path)`; no transport is opened in this build. */
        fun j(state: j_2, headers: io.grpc.Metadata?, path: String) {
        }
    }
}
