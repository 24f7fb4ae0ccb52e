// Stands in for the Google Mobile Ads SDK's signal WebView.
package signals;

public class SignalWebView {
}
