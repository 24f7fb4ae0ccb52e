// Stands in for androidx.core's TypefaceCompatBaseImpl.StyleExtractor.
package graphics;

public interface FontStyleReader {
    int weightOf(Object font);

    boolean isItalic(Object font);
}
