// Stands in for androidx.core's FontResourcesParserCompat.FontFileResourceEntry.
package fontres;

import fonts.FontEntry;

public class FontFileEntry extends FontEntry {
    public final String fileName;
    public final int resourceId;

    public FontFileEntry(String fileName, int weight, boolean italic, int resourceId) {
        super(weight, italic);
        this.fileName = fileName;
        this.resourceId = resourceId;
    }
}
