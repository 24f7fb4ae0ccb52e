// Stands in for Firebase Auth's RecaptchaActivity (its static logger only).
package com.google.firebase.auth.internal;

import authsupport.RecaptchaHelper;

public class RecaptchaActivity {
    public static final RecaptchaHelper c = new RecaptchaHelper();
}
