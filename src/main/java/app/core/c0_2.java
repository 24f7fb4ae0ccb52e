package app.core;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Input content info: the content URI, its description and an optional link URI, held by the
 * implementation in b.
 */
public class c0_2 {
    public final s0.f_2 b;

    public c0_2(Uri contentUri, ClipDescription description, Uri linkUri) {
        b = new s0.f_2(new InputContentInfo(contentUri, description, linkUri));
    }
}
