package com.google.gson

/** Stands for Gson's TypeAdapter; Gson is not in this build. */
abstract class i_2<T>
