// Stand-in for the Firebase Authentication Kotlin extension (Firebase.auth), which can't be had
// here. Called members only.
@file:JvmName("AuthKt")

package com.google.firebase.auth

import com.google.firebase.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
