/*
 * Tests the route screen, where sender and receiver pick Wi-Fi or hotspot, along with the
 * instructions screen, the receiver's hotspot screen and the sender's QR scanner. Screens are
 * built directly from intents. phoneReady grants location, camera and nearby-Wi-Fi permissions,
 * enables both location providers and gives the active network Wi-Fi transport, so the checks
 * before a route pass unless a test undoes them. The hotspot tests join the two sides: the
 * receiver's QR bitmap becomes camera frames for the scanner, the scanner's answer returns to the
 * sender, and a network callback or a loopback socket completes the connection.
 */
package com.app.lorvizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.SoftApConfiguration;
import android.net.wifi.WifiManager;
import android.widget.TextView;
import ads.AdManager;
import com.app.lorvizo.activities.Controller;
import com.app.lorvizo.activities.HotSpotActivity;
import com.app.lorvizo.activities.InstructionsScreenActivity;
import com.app.lorvizo.activities.ScannerActivity;
import com.app.lorvizo.activities.SelectionActivity;
import com.app.smartswitchmobile.transfermydata.R;
import transfer.TransferWire;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.Socket;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/** Choosing the route, the instructions screen, and the hotspot route. */
@RunWith(RobolectricTestRunner.class)
public class RouteTest {
    /**
     * Package of the app's activities, used to compare component class names from simple names.
     */
    private static final String PKG = "com.app.lorvizo.activities.";

    @Before
    public void phoneReady() {
        Context app = Phone.app();
        shadowOf(Phone.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.NEARBY_WIFI_DEVICES);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // The active network gets Wi-Fi transport, so the route screen sees a Wi-Fi connection.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
    }

    /** Opens the route screen as the home screen (receiver) or the file chooser (sender) does. */
    private static SelectionActivity selection(boolean sending) {
        // The static flag is set before the screen is built, since the screen is created with
        // whatever value is current.
        Controller.isSending = sending;
        Intent intent = new Intent(Phone.app(), SelectionActivity.class)
                .putExtra("checkFlow", sending ? "0" : "startActivity");
        return Robolectric.buildActivity(SelectionActivity.class, intent).setup().get();
    }

    private static Intent clickCard(boolean sending, int card) {
        SelectionActivity screen = selection(sending);
        screen.findViewById(card).performClick();
        // Returns the intent the tap started, or null when the tap only asked for a permission or
        // showed a prompt.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * Each card and direction carries its own mode. The test expects every pair to show the steps
     * screen on its first tap, even after an earlier pair chose don't-show.
     */
    private void route(boolean sending, int card, String mode, String target) {
        Intent first = clickCard(sending, card);
        assertEquals(InstructionsScreenActivity.class.getName(), screen(first));
        assertEquals(mode, first.getStringExtra("wifiOrHotspot"));
        InstructionsScreenActivity steps =
                Robolectric.buildActivity(InstructionsScreenActivity.class, first).setup().get();
        steps.findViewById(R.id.dont_show).performClick();
        assertEquals(PKG + target, screen(shadowOf(steps).getNextStartedActivity()));
        assertTrue(steps.isFinishing());
        // "Don't show again" holds on the next visit: the card opens the mode's screen directly.
        assertEquals(PKG + target, screen(clickCard(sending, card)));
    }

    @Test
    public void eachRouteShowsItsStepsOnceThenOpensItsScreen() {
        // Hotspot sending leads to the scanner and hotspot receiving to the hotspot screen; Wi-Fi
        // leads to the send or receive screen.
        route(true, R.id.cardWifi, "send_wifi0", "SendFileActivity");
        route(false, R.id.cardWifi, "receive_wifi0", "ReceiveFileActivity");
        route(true, R.id.cardHotspot, "send_hotspot0", "ScannerActivity");
        route(false, R.id.cardHotspot, "receive_hotspot0", "HotSpotActivity");
    }

    @Test
    public void firstTapAsksForLocationThenNeedsGpsBeforeTheRouteOpens() {
        shadowOf(Phone.app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) Phone.app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        SelectionActivity screen = selection(false);
        screen.findViewById(R.id.cardWifi).performClick();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // Drains whatever the refused tap started, so the null check below sees only what the
        // permission result starts.
        shadowOf(screen).getNextStartedActivity();
        String[] asked = {Manifest.permission.ACCESS_FINE_LOCATION};
        int[] granted = {PackageManager.PERMISSION_GRANTED};
        // The result is delivered as the system would after the dialog. With GPS still off, it
        // shows the GPS prompt and opens nothing.
        screen.onRequestPermissionsResult(screen.REQUEST_WIFI_PERMISSIONS, asked, granted);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The same result again, now with GPS on, goes straight to the receiver's Wi-Fi steps.
        screen.onRequestPermissionsResult(screen.REQUEST_WIFI_PERMISSIONS, asked, granted);
        assertEquals("receive_wifi0", shadowOf(screen).getNextStartedActivity().getStringExtra("wifiOrHotspot"));
    }

    @Test
    public void cancellingTheGpsPromptLeavesTheCardsUsable() {
        LocationManager lm = (LocationManager) Phone.app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        SelectionActivity screen = selection(true);
        screen.findViewById(R.id.cardWifi).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        // Lets the dialog's dismissal run before the next tap.
        ShadowLooper.idleMainLooper();
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // After cancelling, the card still answers, and with GPS on it opens the send steps.
        screen.findViewById(R.id.cardWifi).performClick();
        assertEquals("send_wifi0", shadowOf(screen).getNextStartedActivity().getStringExtra("wifiOrHotspot"));
    }

    @Test
    public void receiverRouteScreenShowsTheAdAndTheInterstitialOnBack() {
        SelectionActivity screen = selection(false);
        ShadowLooper.idleMainLooper();
        // Once the looper has run the load, the ad template's first child holds the test ad's
        // text.
        assertEquals("Sample ad", ((TextView) screen.binding.adTemplate.getChildAt(0)).getText().toString());
        screen.findViewById(R.id.backBtn).performClick();
        // Back does not finish the screen at once. Finishing happens when the looper runs, and
        // afterwards AdManager's interstitial slot is empty.
        assertFalse(screen.isFinishing());
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
        assertNull(AdManager.interstitialAd);
    }

    @Test
    public void stepsScreenSharesTheLayoutsStepsAndGoesBack() {
        Intent first = clickCard(false, R.id.cardHotspot);
        InstructionsScreenActivity steps =
                Robolectric.buildActivity(InstructionsScreenActivity.class, first).setup().get();
        steps.findViewById(R.id.share_btn).performClick();
        Intent chooser = shadowOf(steps).getNextStartedActivity();
        // The shared text is the EXTRA_TEXT of the intent wrapped inside the chooser.
        String text = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getStringExtra(Intent.EXTRA_TEXT);
        // The receiver's hotspot card shares the receiver's fourth point but not its hotspot
        // variant; the text itself serves as the failure message.
        assertTrue(text, text.contains(steps.getString(R.string.point4_receiver)));
        assertFalse(text, text.contains(steps.getString(R.string.point4_receiver_hotspot)));
        steps.findViewById(R.id.backBtn1).performClick();
        assertTrue(steps.isFinishing());
    }

    /** The receiver's hotspot screen after the system reports the hotspot started. */
    private static HotSpotActivity hotspot() {
        HotSpotActivity screen = Robolectric.buildActivity(HotSpotActivity.class).setup().get();
        WifiManager wm = (WifiManager) Phone.app().getSystemService(Context.WIFI_SERVICE);
        SoftApConfiguration config = new SoftApConfiguration.Builder().setSsid("AndroidShare_4821")
                .setPassphrase("k3y-pass-77", SoftApConfiguration.SECURITY_TYPE_WPA2_PSK).build();
        // wm.new builds the reservation the system would pass to the callback, carrying the SSID
        // and WPA2 passphrase the QR should show.
        screen.hotspotCallback.onStarted(wm.new LocalOnlyHotspotReservation(config));
        return screen;
    }

    /** The camera frame (its luminance bytes) of a screen showing this bitmap. */
    private static byte[] frame(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        // Pixels come out row by row, so index y*w+x holds pixel (x, y).
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] luminance = new byte[w * h];
        for (int i = 0; i < pixels.length; i++) {
            // In a gray or black-and-white bitmap every channel is equal, so green alone gives
            // each pixel's brightness.
            luminance[i] = (byte) Color.green(pixels[i]);
        }
        return luminance;
    }

    private static Intent scan(Intent start, Bitmap shown) {
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, start).setup().get();
        // onFrame returns true when it takes a code; the scanner then finishes with RESULT_OK and
        // hands back its result intent.
        assertTrue(scanner.onFrame(frame(shown), shown.getWidth(), shown.getHeight()));
        assertTrue(scanner.isFinishing());
        assertEquals(ScannerActivity.RESULT_OK, shadowOf(scanner).getResultCode());
        return shadowOf(scanner).getResultIntent();
    }

    @Test
    public void qrOfTheHotspotScannedThroughTheStepsScreenOpensTheTransferToThatHost() {
        HotSpotActivity receiver = hotspot();
        // The fields are separated by semicolons: the first is hs, the third the SSID and the
        // fifth the passphrase. The fourth and sixth come back below as the host address and
        // device name.
        String[] qr = receiver.getQrText().split(";");
        assertEquals("hs", qr[0]);
        assertEquals("AndroidShare_4821", qr[2]);
        assertEquals("k3y-pass-77", qr[4]);
        receiver.findViewById(R.id.copyBtn).performClick();
        ClipboardManager clip = (ClipboardManager) Phone.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("k3y-pass-77", clip.getPrimaryClip().getItemAt(0).getText().toString());
        receiver.findViewById(R.id.helpBtn).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The bitmap on the receiver's screen is what the sender's camera is fed.
        Bitmap shown = ((BitmapDrawable) ((android.widget.ImageView) receiver.findViewById(R.id.qrImage)).getDrawable()).getBitmap();

        SelectionActivity sender = selection(true);
        sender.findViewById(R.id.cardHotspot).performClick();
        // The sender starts the steps screen for a result, so this same intent is later used to
        // deliver the scanner's answer to it.
        Intent steps = shadowOf(sender).getNextStartedActivityForResult().intent;
        InstructionsScreenActivity stepsScreen =
                Robolectric.buildActivity(InstructionsScreenActivity.class, steps).setup().get();
        stepsScreen.findViewById(R.id.done_btn).performClick();
        Intent scannerStart = shadowOf(stepsScreen).getNextStartedActivity();
        // The steps screen finishes on the way, so it hands the scanner's answer to the sender.
        assertTrue((scannerStart.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        Intent answer = scan(scannerStart, shown);
        assertEquals(receiver.getQrText(), answer.getStringExtra("QR_RECEIVED"));

        // The sender answers by registering a network callback, which is the one taken below.
        shadowOf(sender).receiveResult(steps, ScannerActivity.RESULT_OK, answer);
        ConnectivityManager cm = (ConnectivityManager) Phone.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The system joins the hotspot and reports the network available.
        ConnectivityManager.NetworkCallback joined = shadowOf(cm).getNetworkCallbacks().iterator().next();
        joined.onAvailable(cm.getActiveNetwork());
        Intent transfer = shadowOf(sender).getNextStartedActivity();
        assertEquals(PKG + "DataTransferActivity", screen(transfer));
        assertEquals("hs", transfer.getStringExtra("FROM_WIFI"));
        assertEquals(qr[3], transfer.getStringExtra("HOST_ADDRESS"));
        assertEquals(qr[5], transfer.getStringExtra("DEVICE_NAME"));
        // The clipboard still holds the passphrase after the sender has connected.
        assertEquals("k3y-pass-77", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void senderConnectingToTheHotspotOpensTheReceivingScreen() throws Exception {
        HotSpotActivity receiver = hotspot();
        Intent next = null;
        // Up to 100 connect attempts are made. A ConnectException means the receiver is not
        // listening yet, so the test waits 20 ms and tries again.
        for (int i = 0; i < 100 && next == null; i++) {
            try (Socket sender = new Socket(InetAddress.getLoopbackAddress(), TransferWire.PORT)) {
                // While the socket is open, the test polls up to 100 times at 20 ms, about 2 s,
                // running the looper so the receiver can react to the connection.
                for (int j = 0; j < 100 && next == null; j++) {
                    Thread.sleep(20);
                    ShadowLooper.idleMainLooper();
                    next = shadowOf(receiver).getNextStartedActivity();
                }
            } catch (ConnectException notListeningYet) {
                Thread.sleep(20);
            }
        }
        assertEquals(PKG + "ReceivingDataActivity", screen(next));
        receiver.findViewById(R.id.backBtn).performClick();
        assertTrue(receiver.isFinishing());
    }

    @Test
    public void frameWithoutCodeKeepsScanningAndAnotherCodeIsRefused() {
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        byte[] blank = new byte[320 * 240];
        // A uniform light frame that holds no code.
        java.util.Arrays.fill(blank, (byte) 0xF0);
        assertFalse(scanner.onFrame(blank, 320, 240));
        // A bar code (not a QR code) in the frame is not taken either.
        BitMatrix bars = new Code128Writer().encode("hs;8988;a;b;c;d", BarcodeFormat.CODE_128, 320, 240);
        byte[] barFrame = new byte[320 * 240];
        for (int i = 0; i < barFrame.length; i++) {
            // Byte i is pixel (i % 320, i / 320): 0 (dark) for a bar and 0xFF (light) elsewhere.
            barFrame[i] = bars.get(i % 320, i / 320) ? 0 : (byte) 0xFF;
        }
        assertFalse(scanner.onFrame(barFrame, 320, 240));
        assertFalse(scanner.isFinishing());
        scanner.findViewById(R.id.helpBtn).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        scanner.findViewById(R.id.backBtn).performClick();
        assertTrue(scanner.isFinishing());

        Intent start = new Intent(Phone.app(), ScannerActivity.class);
        // A QR code whose text is in another format is still taken by the scanner; the refusal
        // comes from the sender.
        Intent answer = scan(start, HotSpotActivity.Companion.qrBitmap("WIFI:S:Home;T:WPA;P:secret;;", 300));
        SelectionActivity sender = selection(true);
        sender.findViewById(R.id.cardHotspot).performClick();
        Intent steps = shadowOf(sender).getNextStartedActivityForResult().intent;
        // With this answer the sender registers no network callback and shows the unknown-host
        // error toast.
        shadowOf(sender).receiveResult(steps, ScannerActivity.RESULT_OK, answer);
        ShadowLooper.idleMainLooper();
        ConnectivityManager cm = (ConnectivityManager) Phone.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty());
        assertEquals(sender.getString(R.string.error_unknown_host), ShadowToast.getTextOfLatestToast());
    }
}
