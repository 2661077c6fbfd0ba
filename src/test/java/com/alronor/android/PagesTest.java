/*
 * Checks single screens, each opened the way the app opens it and driven under Robolectric against
 * the stub backend: the feedback form, the web page with its share sheet, back handling and
 * payment hand-off, the soft-text share page and the download service. tapMenu and
 * copyLinkFromShareSheet are shared steps that idle the main looper around each tap, so posted
 * work has run before anything is read. The share sheet's link is checked through the clipboard.
 * download collects the service's result bundles in a list that the test waits on.
 */
package com.alronor.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.support.v7.widget.Toolbar;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.alronor.android.activity.SoftTextActivity;
import com.alronor.android.activity.WebActivity;
import com.alronor.android.config.RumoIntent;
import com.alronor.android.router.Navigator;
import com.alronor.android.service.DownloadService;

import backend.Feed;
import backend.Store;
import backend.StubServer;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** Taps an item of the screen's toolbar menu. */
    private static void tapMenu(Activity activity, int id) {
        // Idles first so the toolbar menu the screen posts is in place before the item is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(id, 0);
        // Idles again so the item's handler has run when the caller checks toasts or finishing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps "copy link" in the share sheet that is open, and gives the copied link. */
    private static String copyLinkFromShareSheet(Context context) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.button_link).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip, where the link button puts the link.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void feedbackIsRefusedWhenEmptyAndSentWithText() {
        Store.User me = Backend.newUser("me");
        Backend.logIn(me);
        Activity page = Screens.open(RumoIntent.FEEDBACK);
        EditText input = page.findViewById(R.id.comment);
        Screens.await(() -> input.getHint() != null);
        assertEquals("请描述你遇到的问题或建议", input.getHint().toString());

        // With the field empty the screen refuses with a toast and stays open.
        tapMenu(page, R.id.item_done);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());

        input.setText("more dark mode");
        tapMenu(page, R.id.item_done);
        Screens.await(page::isFinishing);
        assertEquals("感谢你的反馈", ShadowToast.getTextOfLatestToast());
        // The stub store keeps each feedback as the user id and the text joined by a slash.
        assertTrue(StubServer.store.feedbacks.contains(me.id + "/more dark mode"));
    }

    @Test
    public void webPageSharesGoesBackAndHandsAlipayPaymentsOn() {
        String address = "http://api.app.example/pages/about?tab=1";
        Navigator.openWebPage(RuntimeEnvironment.getApplication(), address);
        // openWebPage starts an intent, not a screen here, so the test takes the started intent
        // and opens the page from it.
        Activity web = Screens.open(Screens.nextStarted());
        WebView view = web.findViewById(R.id.web_view);
        Screens.await(() -> address.equals(shadowOf(view).getLastLoadedUrl()));
        // Pages load with mixed content refused.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.getSettings().getMixedContentMode());
        WebViewClient client = shadowOf(view).getWebViewClient();
        // A page that ends with no title (a web view that shows none) leaves the title as it is.
        String title = Screens.text(web, R.id.toolbar_title);
        client.onPageFinished(new WebView(web), address);
        assertEquals(title, Screens.text(web, R.id.toolbar_title));

        tapMenu(web, R.id.action_share);
        assertEquals(address, copyLinkFromShareSheet(web));

        // Back first goes back in the page, then closes it.
        shadowOf(view).setCanGoBack(true);
        web.onBackPressed();
        // With a page to go back to, back goes back once inside the web view and the screen stays.
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertFalse(web.isFinishing());

        // An app link of the page opens what it names to the browser alone, without a selector.
        Intent named = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startapp?appId=1"));
        named.setSelector(new Intent().setComponent(new ComponentName(web, WebActivity.class)));
        // Returning true means the web view does not load the intent URI itself; the screen starts
        // the parsed intent instead.
        assertTrue(client.shouldOverrideUrlLoading(view, named.toUri(Intent.URI_INTENT_SCHEME)));
        Intent started = Screens.nextStarted();
        // The selector, which would have sent the intent to WebActivity, is dropped and the
        // browsable category is added, so it can only resolve to activities that take browsable
        // links.
        assertNull(started.getSelector());
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE));

        // The Alipay cashier is handed to the SDK, which answers unpaid: the page stays, and the
        // web view does not load it too.
        String cashier = "https://mclient.alipay.com/cashier?return_url=" + Uri.encode("alronor://recharge/success");
        assertTrue(client.shouldOverrideUrlLoading(view, cashier));
        // Gives the posted payment work time to answer; answered unpaid, the screen stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(web.isFinishing());
        try {
            // Makes the next payment answer paid; the finally puts it back so later tests see
            // unpaid again.
            PayTask.setPaid(true);
            client.shouldOverrideUrlLoading(view, cashier);
            Screens.await(web::isFinishing);
            // A paid answer closes the page with RESULT_OK for the screen that opened it.
            assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        } finally {
            PayTask.setPaid(false);
        }
    }

    @Test
    public void softTextFetchesTheSharedPostAndSharesIt() {
        Feed post = StubServer.store.addFeed(Backend.newUser("author"), "shared post");
        // The generate route opens with the area for choosing a post shown.
        Activity generate = Screens.open("app://soft_text/generate");
        assertTrue(generate.findViewById(R.id.chooseFeedArea).isShown());
        // With no post chosen yet, there is nothing to share.
        Screens.click(generate, R.id.shareButton);
        // No latest dialog means no share sheet opened; Robolectric starts each test with none
        // recorded.
        assertNull(ShadowDialog.getLatestDialog());

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(post.url));
        // The post's own address opens the page as a link would, and the page fetches the post it
        // names.
        Activity page = Robolectric.buildActivity(SoftTextActivity.class, link).setup().get();
        TextView title = page.findViewById(R.id.feedTitle);
        Screens.await(() -> "shared post".equals(title.getText().toString()));
        assertEquals("author", ((TextView) page.findViewById(R.id.feedSource)).getText().toString());
        assertFalse(page.findViewById(R.id.weixinHelpUrl).isShown());

        Screens.click(page, R.id.shareButton);
        // The shared link is the post's address with the from_module parameter added.
        assertEquals(post.url + "?from_module=soft_text", copyLinkFromShareSheet(page));

        Intent other = new Intent(Intent.ACTION_VIEW, Uri.parse("http://api.app.example/elsewhere"));
        // An address that names no post is answered with a toast.
        Robolectric.buildActivity(SoftTextActivity.class, other).setup();
        Screens.await(() -> "链接不是可分享的文章".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void downloadSavesTheFileReportsItAndFailsOnAMissingOne() throws Exception {
        byte[] photo = new byte[10000];
        // Seed 1 gives the same bytes on each run, and random content keeps a wrong or partial
        // file from matching.
        new Random(1).nextBytes(photo);
        StubServer.store.files.put("photo.jpg", photo);

        List<Bundle> results = download("photo.jpg");
        // The test waits for a last bundle at progress 100, which also carries the saved file's
        // path.
        Screens.await(() -> !results.isEmpty() && results.get(results.size() - 1).getInt("extra_progress") == 100);
        String path = results.get(results.size() - 1).getString("extra_file");
        // Waits until the saved file is handed to the media scanner, then compares it byte for
        // byte with what was served.
        Screens.await(() -> ShadowMediaScannerConnection.getSavedPaths().contains(path));
        assertArrayEquals(photo, Files.readAllBytes(Paths.get(path)));

        List<Bundle> failed = download("missing.jpg");
        Screens.await(() -> !failed.isEmpty());
        // A key the store does not hold fails with code -1 in the first bundle.
        assertEquals(-1, failed.get(0).getInt("extra_code"));
    }

    private static List<Bundle> download(String key) {
        // A copy-on-write list, so the waits can read it while results are being added.
        final List<Bundle> results = new CopyOnWriteArrayList<>();
        // The receiver's handler is on the main looper, so results arrive only as that looper
        // runs.
        ResultReceiver receiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle data) {
                results.add(data);
            }
        };
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class)
                .putExtra("extra_url", "https://api.app.example/download?key=" + key)
                .putExtra("extra_receiver", receiver);
        // Creates the service and sends the intent once, with no flags and start id 1; results
        // come later through the receiver.
        Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
        return results;
    }
}
