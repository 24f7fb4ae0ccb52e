// Stands in for the ads SDK's JsonWriter log-payload callback.
package logging;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonWritable {
    void writeTo(JsonWriter writer) throws IOException;
}
