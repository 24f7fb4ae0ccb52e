// Stands in for the Flutter ads plugin's consent manager; the same pending call as consentplugin.ConsentHandler.
package adsplugin;

import consentplugin.ConsentHandler;

public class ConsentHelper extends ConsentHandler {
    public ConsentHelper(Result result) {
        super(result);
    }
}
