package com.example.mariamolina.data.model

/**
 * A user profile, stored as users/{uid}.
 */
data class Usuario(
    var uid: String = "",
    var nickname: String = ""
)
