// Stands in for an R8-merged callback class (owner and kind); kind 5 reads a FontInfo's style.
package callbacks;

import androidx.core.provider.FontsContractCompat.FontInfo;

import graphics.FontStyleReader;

public final class IndexedCallback implements FontStyleReader {
    public final Object owner;
    public final int kind;

    public IndexedCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public int weightOf(Object font) {
        return ((FontInfo) font).getWeight();
    }

    @Override
    public boolean isItalic(Object font) {
        return ((FontInfo) font).isItalic();
    }
}
