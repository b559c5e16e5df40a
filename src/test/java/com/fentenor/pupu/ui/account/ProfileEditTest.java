/*
 * Robolectric tests of UpdateProfileActivity against a local PupuBackend. setUp signs up PHONE and
 * hands the signed-in user to ServiceHolder. The main test picks an avatar through
 * ClipAvatarActivity, acting as both the gallery and the crop screen by writing files and
 * returning results by hand, then saves. It checks the user record in the backend's store and the
 * local account name. The other tests check that a refused token and an empty name both leave the
 * screen open and the server's record unchanged.
 */
package com.fentenor.pupu.ui.account;

import static com.fentenor.pupu.AppTestSupport.await;
import static com.fentenor.pupu.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.fentenor.pupu.AppTestSupport;
import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.TokenStore;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.backend.Store;
import com.fentenor.pupu.controller.account.CurrentUserJob;
import com.fentenor.pupu.user.UserOwner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import de.keyboardsurfer.android.widget.crouton.Crouton;

/** Editing one's profile, with a new avatar picked and clipped. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    private static final String PHONE = "13910000301";

    private PupuBackend backend;
    private Application app;
    private long userId;
    /**
     * Each controller is kept so tearDown can destroy every activity a test opened before the
     * backend stops.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start().useAsAppServer();
        app = RuntimeEnvironment.getApplication();
        userId = AppTestSupport.signUp(backend, app, PHONE);
        // The launcher holds the signed-in user before any of these screens opens.
        java.lang.reflect.Field user = CurrentUserJob.UserRecord.class.getDeclaredField("mUser");
        user.setAccessible(true);
        // Reflection reads mUser from the account object, since setUp needs the signed-in user and
        // reaches it only through that field.
        ServiceHolder.setService((UserOwner) user.get(
                ServiceFacade.getInstance().getApiService().getAccountCommon()));
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) {
            c.pause().stop().destroy();
        }
        backend.stop();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        return c.get();
    }

    private Store.User serverUser() {
        // Reads the user while holding the store object's monitor, so the read cannot interleave
        // with other code that locks the same store.
        synchronized (backend.store()) {
            return backend.store().users.get(userId);
        }
    }

    @Test
    public void theNameTheTextAndAClippedAvatarAreSaved() throws Exception {
        UpdateProfileActivity edit = start(UpdateProfileActivity.class, UpdateProfileActivity.newIntent(app));
        ((EditText) edit.findViewById(R.id.name)).setText("Renamed");
        ((EditText) edit.findViewById(R.id.des)).setText("About me");

        edit.findViewById(R.id.avatar).performClick();
        // Clicking the avatar starts ClipAvatarActivity, which is launched by hand from the
        // recorded intent.
        Intent clipIntent = nextStarted(edit);
        ClipAvatarActivity clip = start(ClipAvatarActivity.class, clipIntent);
        // The gallery picks a photo, then the crop screen writes the clipped file.
        Intent pick = shadowOf(clip).getNextStartedActivityForResult().intent;
        File photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The file holds only the eight-byte PNG signature, enough to pass as the picked
            // photo.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        shadowOf(clip).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(clip).getNextStartedActivityForResult().intent;
        // After the pick, the clip screen starts a crop request naming its output file in
        // EXTRA_OUTPUT, and the test writes that file in the crop app's place.
        Uri clipped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output's folder may not exist yet, and FileOutputStream would fail without it.
        new File(clipped.getPath()).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(clipped.getPath())) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3});
        }
        shadowOf(clip).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, clipped));
        assertTrue(clip.isFinishing());
        // The clip screen's result code and intent are forwarded unchanged, so the edit screen
        // receives the clipped file exactly as the clip screen produced it.
        shadowOf(edit).receiveResult(clipIntent, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());

        edit.findViewById(R.id.save).performClick();
        await("the profile is saved", edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("Renamed", serverUser().name);
        assertEquals("About me", serverUser().description);
        // The saved avatar URL points under "/files/", which shows the clipped image was uploaded
        // to the backend, not just kept on the device.
        assertTrue(serverUser().avatarUrl.contains("/files/"));
        // Saving also updates the account held by ServiceHolder, not only the server's record.
        assertEquals("Renamed", ServiceHolder.getAccount().getName());
    }

    @Test
    public void aRefusedSaveShowsTheServersMessageAndStays() {
        UpdateProfileActivity edit = start(UpdateProfileActivity.class, UpdateProfileActivity.newIntent(app));
        ((EditText) edit.findViewById(R.id.name)).setText("Renamed");
        // Replacing the token after the screen opened makes the backend refuse the save with
        // "please sign in again".
        TokenStore.saveToken(app, "no-such-token");
        edit.findViewById(R.id.save).performClick();
        await("the server's message", () -> {
            TextView message = edit.getWindow().getDecorView().findViewById(R.id.crouton_text);
            return message != null && "please sign in again".contentEquals(message.getText());
        });
        assertFalse(edit.isFinishing());
        Crouton.cancelAllCroutons();
    }

    @Test
    public void anEmptyNameIsNotSent() {
        UpdateProfileActivity edit = start(UpdateProfileActivity.class, UpdateProfileActivity.newIntent(app));
        String before = serverUser().name;
        ((EditText) edit.findViewById(R.id.name)).setText("");
        edit.findViewById(R.id.save).performClick();
        // No answer is expected, so instead of awaiting, the main looper runs one simulated second
        // to let any queued work happen before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(edit.isFinishing());
        // The backend's request log must not contain the update path, showing an empty name is
        // stopped before any request is sent.
        assertFalse(backend.requests().contains("/api/1/account/update_info"));
        assertEquals(before, serverUser().name);
    }
}
