// Stand-in for the unavailable Firebase Auth sign-in result: carries the signed-in user.
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public final class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    @Nullable
    public FirebaseUser getUser() {
        return user;
    }
}
