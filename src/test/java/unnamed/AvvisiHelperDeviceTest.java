/*
 * Robolectric tests for the AvvisiHelper static calls. They cover network request fields, job stop
 * reasons, notification action authentication and physical camera results. They also check copies
 * of encoder profiles, input configurations, brand and hardware checks, and the fields of a posted
 * notice. Framework objects without a usable public constructor are built by reflection through
 * make.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobParameters;
import android.hardware.camera2.params.InputConfiguration;
import android.media.EncoderProfiles;
import android.net.NetworkRequest;
import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.TotalCaptureResultBuilder;

@RunWith(RobolectricTestRunner.class)
public class AvvisiHelperDeviceTest {
    /**
     * Uses the first declared constructor whose parameter count matches the arguments, and makes
     * it accessible even if it is not public. If no constructor matches, it fails with an
     * AssertionError naming the class.
     */
    static <T> T make(Class<T> c, Object... a) throws Exception {
        for (Constructor<?> k : c.getDeclaredConstructors())
            if (k.getParameterCount() == a.length) { k.setAccessible(true); return c.cast(k.newInstance(a)); }
        throw new AssertionError(c);
    }

    @Test
    public void networkJobActionAndCamera() {
        NetworkRequest req = new NetworkRequest.Builder().addCapability(12).addTransportType(0).build();
        // Checks only that the capability is present, not that it is the whole set.
        assertTrue(Arrays.stream(AvvisiHelper.getCapabilities(req)).anyMatch(x -> x == 12)); // INTERNET
        // The transport types must be exactly the one added.
        assertArrayEquals(new int[] {0}, AvvisiHelper.getTransportTypes(req));

        JobParameters p = new JobParameters(null, "n", 1, null, null, null, 0, false, false, false, null, null, null);
        // Each pair is {reason set, reason expected}. Reasons 0 and 15 come back unchanged, while
        // 16 and -1 both come back as -512.
        for (int[] r : new int[][] {{0, 0}, {15, 15}, {16, -512}, {-1, -512}}) {
            p.setStopReason(r[0], 0, null);
            assertEquals(r[1], AvvisiHelper.getStopReason(p));
        }

        // The builder starts out requiring authentication, and disableAuthentication must switch
        // that off.
        Notification.Action.Builder ab = new Notification.Action.Builder(null, "t", null).setAuthenticationRequired(true);
        AvvisiHelper.disableAuthentication(ab);
        assertFalse(ab.build().isAuthenticationRequired());

        TotalCaptureResultBuilder b = TotalCaptureResultBuilder.newBuilder();
        // A result with one physical camera under id 2 gives a map keyed by that id alone.
        assertEquals("[2]", AvvisiHelper.getPhysicalResults(
            b.addPhysicalCameraResult("2", b.build()).build()).keySet().toString());
    }

    @Test
    public void encoderProfilesAndInputConfigurations() throws Exception {
        // The audio arguments are codec 3, channels 2, sample rate 44100, bitrate 128000 and
        // profile 1, as the expected values below confirm.
        var a = make(EncoderProfiles.AudioProfile.class, 3, 2, 44100, 128000, 1);
        // The video arguments are codec 2, width 1920, height 1080, frame rate 30, bitrate 8000000
        // and profile 4.
        var v = make(EncoderProfiles.VideoProfile.class, 2, 1920, 1080, 30, 8000000, 4);
        var d = AvvisiHelper.toEncoderProfilesData(make(EncoderProfiles.class, 60, 2,
            new EncoderProfiles.VideoProfile[] {v}, new EncoderProfiles.AudioProfile[] {a}));
        var ad = d.audioProfiles.get(0);
        var vd = d.videoProfiles.get(0);
        // Bit depth 8, chroma subsampling 0 and HDR format 0 are not passed in; they are the
        // values the six-argument video profile carries.
        assertArrayEquals(new int[] {60, 2, 3, 128000, 44100, 2, 1, 2, 8000000, 30, 1920, 1080, 4, 8, 0, 0},
            new int[] {d.defaultDurationSeconds, d.recommendedFileFormat, ad.codec, ad.bitrate, ad.sampleRate,
                ad.channels, ad.profile, vd.codec, vd.bitrate, vd.frameRate, vd.width, vd.height, vd.profile,
                vd.bitDepth, vd.chromaSubsampling, vd.hdrFormat});

        InputConfigData i1 = new InputConfigData(640, 480, 35), i2 = new InputConfigData(1920, 1080, 256);
        // One configuration with no id gives a plain InputConfiguration equal to a direct one.
        assertEquals(new InputConfiguration(640, 480, 35), AvvisiHelper.createInputConfiguration(List.of(i1), null));
        // Two configurations with an id give a multi-resolution configuration that takes the
        // format of the first, 35.
        InputConfiguration m = AvvisiHelper.createInputConfiguration(List.of(i1, i2), "1");
        assertTrue(m.isMultiResolution() && m.getFormat() == 35);
        // An empty list throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> AvvisiHelper.createInputConfiguration(List.of(), null));
    }

    @Test
    public void vendorChecks() {
        ShadowBuild.setBrand("ITEL");
        ShadowBuild.setHardware("SP9863A");
        // The brand match ignores case. Brand ITEL with SP9863A hardware counts as Spreadtrum.
        assertTrue(AvvisiHelper.isManufacturer("itel") && AvvisiHelper.isSpreadtrum());
        ShadowBuild.setBrand("Foo");
        // The same hardware under another brand does not count.
        assertFalse(AvvisiHelper.isSpreadtrum());
        ShadowBuild.setHardware("UMS512");
        // UMS512 hardware counts whatever the brand.
        assertTrue(AvvisiHelper.isSpreadtrum());
    }

    @Test
    public void showNotificationPostsEveryField() {
        AvvisiHelper.showNotification(RuntimeEnvironment.getApplication(), 5, "Titolo", "Testo");
        Notification n = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getNotification(5);
        // Title, text and big text must all be set; the text appears twice, once as text and once
        // as big text.
        assertEquals("Titolo Testo Testo", n.extras.getCharSequence(Notification.EXTRA_TITLE) + " "
            + n.extras.getCharSequence(Notification.EXTRA_TEXT) + " " + n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT));
        assertEquals("avvisi", n.getChannelId());
        assertEquals(it.bridevex.app.R.drawable.ic_stat_notify, n.getSmallIcon().getResId());
        assertEquals(0xFF2952E3, n.color);
        assertEquals(17, n.flags & 17); // FLAG_SHOW_LIGHTS | FLAG_AUTO_CANCEL
        assertArrayEquals(new long[] {0, 400, 250, 400}, n.vibrate);
        // The tap intent carries the notice id as gp_id, matching the notification id of 5.
        assertEquals(5, shadowOf(n.contentIntent).getSavedIntent().getIntExtra("gp_id", 0));
    }
}
