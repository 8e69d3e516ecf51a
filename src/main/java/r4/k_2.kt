package r4

/** Stands for gRPC-OkHttp's client stream: `j.b` is the full method name, `q` marks a GET, `n` its state. */
class k_2(val j: Method, val n: j_2) {
    var q = false

    class Method(val b: String)
}
