// Stand-in for the Firebase Kotlin entry point (com.google.firebase.ktx), not served by the
// registries used here: the object the app reaches analytics through.
package com.google.firebase.ktx

object Firebase
