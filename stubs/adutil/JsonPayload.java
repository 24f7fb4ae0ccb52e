// Stands in for the ads SDK's JsonWriter log-payload callback (as the error-params writer sees it).
package adutil;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonPayload {
    void writeJson(JsonWriter writer) throws IOException;
}
