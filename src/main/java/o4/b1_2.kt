package o4

/** Stands for gRPC's Metadata (the request headers); gRPC is not in this build. */
class b1_2
