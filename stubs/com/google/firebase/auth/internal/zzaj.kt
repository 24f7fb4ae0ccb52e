// Stands in for Firebase Auth's multi-factor resolver: its session, app name and user.
package com.google.firebase.auth.internal

import com.google.firebase.auth.MultiFactorResolver
import com.google.firebase.auth.MultiFactorSession

class zzaj(val b: MultiFactorSession, val c: String, val e: Any?) : MultiFactorResolver()
