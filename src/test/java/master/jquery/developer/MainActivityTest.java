/*
 * Robolectric tests of MainActivity's start page and its Back handling. One test checks that the
 * WebView loads the handbook start URL and that the WebViewClient serves that page's content. The
 * other checks that Back shows a dialog where the negative button keeps the activity open and the
 * positive button finishes it. The pressBack and click helpers send the key events and button
 * clicks and assert each dialog's visibility.
 */
package master.jquery.developer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.util.Map;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startLoadsTheHandbookPageFromAssets() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The WebView is found by id 100, so the activity must give it that id; otherwise
        // findViewById returns null and the next line fails.
        WebView webView = activity.findViewById(100);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertEquals("https://localhost/index.html", url);

        // A hand-built main-frame GET request for the loaded URL lets the test call the client's
        // interception directly, with no network or renderer.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
        // The "\\A" delimiter makes next() return the whole stream as one token.
        Scanner page = new Scanner(shadowOf(webView).getWebViewClient()
                .shouldInterceptRequest(webView, request).getData()).useDelimiter("\\A");
        assertTrue(page.next().contains("<h1>Medical Handbook</h1>"));
    }

    @Test
    public void backAsksBeforeClosing() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        AlertDialog dialog = pressBack(activity);
        assertEquals("Medical Handbook", shadowOf(dialog).getTitle().toString());
        assertEquals("Close Applications", shadowOf(dialog).getMessage().toString());
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());

        // The first dialog was dismissed, so a second Back press must open a new one.
        click(pressBack(activity), AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    private static AlertDialog pressBack(MainActivity activity) {
        // A full Back press needs both the down and the up event.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs any posted dismiss or click work before the dialog's
        // visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
