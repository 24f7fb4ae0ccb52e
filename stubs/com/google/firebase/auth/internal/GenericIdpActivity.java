// Stands in for Firebase Auth's GenericIdpActivity (its static logger only).
package com.google.firebase.auth.internal;

import auth.IdpLogger;

public class GenericIdpActivity {
    public static final IdpLogger c = new IdpLogger();
}
