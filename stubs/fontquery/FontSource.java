// Stands in for androidx.core's FontsContractCompat.FontInfo (uri, weight and italic).
package fontquery;

import android.net.Uri;

import fonts.FontEntry;

public class FontSource extends FontEntry {
    public final Uri uri;

    public FontSource(Uri uri, int weight, boolean italic) {
        super(weight, italic);
        this.uri = uri;
    }
}
