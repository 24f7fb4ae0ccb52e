// Stands in for the Firestore instance.
package com.google.firebase.firestore

class FirebaseFirestore
