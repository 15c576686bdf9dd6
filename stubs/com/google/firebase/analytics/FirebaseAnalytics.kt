// Stand-in for Firebase Analytics (com.google.firebase.analytics), not served by the registries
// used here: events are recorded locally as log lines, nothing is sent.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics {
    fun logEvent(name: String, params: Bundle?) {
        Log.i("FirebaseAnalytics", "event $name $params")
    }
}
