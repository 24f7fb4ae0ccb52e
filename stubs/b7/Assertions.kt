// Stands in for Firebase Auth's multi-factor assertions and its sign-in callback.
package b7

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential

abstract class k_2

class n_2(val credential: PhoneAuthCredential) : k_2()

class o_2 : k_2()

class b_2(val auth: FirebaseAuth)
