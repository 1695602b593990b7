// Stand-in for com.google.firebase.Firebase (Firebase core's Kotlin entry point), which can't be
// had here. Its extensions (Firebase.auth) hang on it.
package com.google.firebase

object Firebase
