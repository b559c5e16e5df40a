/*
 * Drives the package editor and the screens it opens against a local backend. Each sub-screen
 * (name, text, status, cover, co-authors, info) is built from the intent the editor started, using
 * open(). The test fills it in and hands its result back with returnResult. It then checks either
 * the editor's views or the package record in the backend store. edit() opens the editor for a new
 * package (sid 0) or a saved one and waits until its views are bound. pkg() finds store records by
 * name and, optionally, creator.
 */
package com.fentenor.pupu.ui.pack;

import static com.fentenor.pupu.AppTestSupport.await;
import static com.fentenor.pupu.ui.pack.PackTestSupport.open;
import static com.fentenor.pupu.ui.pack.PackTestSupport.returnResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.AppTestSupport;
import com.fentenor.pupu.R;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.adapter.animation.ItemListAdapter;
import com.fentenor.pupu.backend.Store;
import com.fentenor.pupu.model.UserSpecialInfo;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.ui.pack.edit.PackageCoverActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Making and editing a package: name, text, status, cover, co-author, closing, delete and quit. */
@SuppressWarnings("unchecked")
@RunWith(RobolectricTestRunner.class)
public class PackageEditTest {

    private PupuBackend backend;
    private Application app;
    private ActivityController<PUPackageEditActivity> controller;

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start().useAsAppServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        backend.stop();
    }

    /**
     * A creator of 0 accepts any creator, so the first package in the store with that name is
     * returned.
     */
    private Store.Pkg pkg(String name) {
        return pkg(name, 0);
    }

    /**
     * Returns null when nothing matches. The scan runs under the store's lock so it does not
     * overlap store changes made under the same lock.
     */
    private Store.Pkg pkg(String name, long creator) {
        synchronized (backend.store()) {
            for (Store.Pkg p : backend.store().packages.values()) {
                if (p.name.equals(name) && (creator == 0 || p.creatorId == creator)) {
                    return p;
                }
            }
            return null;
        }
    }

    /**
     * A sid above zero builds a package holding only that id; otherwise null is passed, which
     * opens the editor on a new, unsaved package.
     */
    private PUPackageEditActivity edit(long sid) {
        PUPackage pkg = null;
        if (sid > 0) {
            pkg = new PUPackage();
            pkg.sid = sid;
        }
        controller = Robolectric.buildActivity(PUPackageEditActivity.class,
                PUPackageEditActivity.createIntent(app, pkg)).setup();
        PUPackageEditActivity activity = controller.get();
        TextView name = activity.findViewById(R.id.input_name);
        // The name field's hint is set once the editor has bound its views, so a non-null hint
        // signals that the screen is ready to be tapped.
        await("the package's views", () -> name.getHint() != null);
        return activity;
    }

    /** From the share row, picks the one user the co-author screen offers and shares. */
    private static ActivityController<PackageMemberStatusActivity> inviteTheOneOffered(PUPackageEditActivity activity) {
        activity.findViewById(R.id.share_container).performClick();
        ActivityController<PackageMemberStatusActivity> members = open(activity, PackageMemberStatusActivity.class);
        RecyclerView list = members.get().findViewById(R.id.recycler_view);
        // Exactly one row is expected, because each caller first makes the signed-in user follow a
        // single other account.
        await("the followed user offered", () -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        // The member screen is returned without waiting for it to finish. Callers either await its
        // finishing or pass it straight to returnResult.
        members.get().findViewById(R.id.tv_share_button).performClick();
        return members;
    }

    /**
     * This assumes the latest dialog is an AppCompat AlertDialog and presses its positive button.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Taps the cover, picks and clips a picture in the cover screen and hands its result to the editor. */
    private void pickCover(PUPackageEditActivity activity) throws Exception {
        ((android.view.ViewGroup) activity.findViewById(R.id.packageItem)).getChildAt(0).performClick();
        ActivityController<PackageCoverActivity> cover = open(activity, PackageCoverActivity.class);
        // An 8 by 8 PNG written to the cache directory serves as both the picked image and the
        // cropped output.
        File photo = new File(app.getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The cover screen starts a picker and then a crop. Each is answered in order with
        // RESULT_OK: the picker with the file URI as its data, the crop with the same URI as
        // EXTRA_OUTPUT.
        Intent pick = AppTestSupport.nextStarted(cover.get());
        shadowOf(cover.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = AppTestSupport.nextStarted(cover.get());
        shadowOf(cover.get()).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo)));
        // The cover screen finishes only after it has handled the crop result. Without this wait,
        // returnResult's isFinishing assertion would fail.
        await("the cover taken", () -> cover.get().isFinishing());
        returnResult(activity, cover);
    }

    @Test
    public void createsAPackageWithItsNameTextStatusCoverAndInvitation() throws Exception {
        // The friend is only signed up; the later signIn makes the second account the current
        // user.
        long friend = AppTestSupport.signUp(backend, app, "13914000019");
        long me = PackTestSupport.signIn(backend, app, "13914000011").getId();
        // Following the friend is what gives the co-author screen its single offered user.
        synchronized (backend.store()) {
            backend.store().users.get(me).following.add(friend);
        }
        PUPackageEditActivity activity = edit(0);

        activity.findViewById(R.id.input_name).performClick();
        ActivityController<PackageNameEditActivity> name = open(activity, PackageNameEditActivity.class);
        ((TextView) name.get().findViewById(R.id.auto_complete_name)).setText("Summer");
        // Submitting through the menu item finishes the name screen, which returnResult then
        // requires.
        shadowOf(name.get()).clickMenuItem(R.id.action_submit);
        returnResult(activity, name);
        assertEquals("Summer", ((TextView) activity.findViewById(R.id.input_name)).getText().toString());

        activity.findViewById(R.id.package_text_container).performClick();
        ActivityController<PackageTextEditActivity> text = open(activity, PackageTextEditActivity.class);
        ((EditText) text.get().findViewById(R.id.et_input)).setText("Days at the sea");
        shadowOf(text.get()).clickMenuItem(R.id.action_submit);
        returnResult(activity, text);

        activity.findViewById(R.id.package_status_layout).performClick();
        ActivityController<PackageStatusActivity> status = open(activity, PackageStatusActivity.class);
        status.get().findViewById(R.id.status_private_radiobutton).performClick();
        // The test finishes the status screen itself after the radio tap, unlike the name and text
        // screens, which finish through their submit item.
        status.get().finish();
        returnResult(activity, status);
        assertEquals(app.getString(R.string.status_private),
                ((TextView) activity.findViewById(R.id.package_status_tv)).getText().toString());

        pickCover(activity);
        // The unsaved package offers the followed user; the invitation waits for the package.
        returnResult(activity, inviteTheOneOffered(activity));

        shadowOf(activity).clickMenuItem(R.id.action_create);
        // The create action saves the package and then finishes the editor, so finishing marks the
        // point at which the store can be read.
        await("the package made", activity::isFinishing);
        Store.Pkg made = pkg("Summer");
        assertEquals(me, made.creatorId);
        assertEquals("Days at the sea", made.text);
        // The private choice reaches the store as status 2.
        assertEquals(2, made.status);
        // A cover URL under the backend's files path shows that the picked picture was sent to the
        // backend along with the new package.
        assertTrue(made.coverUrl.startsWith(backend.getBaseUrl() + "files/"));
        synchronized (backend.store()) {
            // The invitation queued before the package existed was sent once it was created.
            assertTrue(made.invited.contains(friend));
        }
    }

    @Test
    public void changesTheCoverThenDeletesThePackage() throws Exception {
        PackTestSupport.signIn(backend, app, "13914000012");
        // Only one account exists in this test, so the first package named default is that user's
        // own.
        long sid = pkg("default").id;
        PUPackageEditActivity activity = edit(sid);

        pickCover(activity);
        // On a saved package, picking a cover writes to the backend straight away, with no create
        // or save step.
        assertTrue(pkg("default").coverUrl.startsWith(backend.getBaseUrl() + "files/"));
        // Type -1 is what makes the editor and the home pager show the custom cover.
        assertEquals(-1, pkg("default").type);

        activity.findViewById(R.id.package_info_layout).performClick();
        ActivityController<PackageInfoActivity> info = open(activity, PackageInfoActivity.class);
        // Only the info page's address is checked through the web view shadow, which records the
        // URL without rendering it.
        String page = shadowOf((WebView) info.get().findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(page.startsWith(backend.getBaseUrl() + "package/info"));
        // What the web view shows there: the text of the package's category (1, General).
        try (InputStream in = new URL(page).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("General"));
        }
        // The info screen is destroyed at once, since its result is not needed.
        info.pause().stop().destroy();

        // For the creator, this button deletes; the confirmation dialog must be accepted before
        // anything is sent.
        activity.findViewById(R.id.tv_delete).performClick();
        confirm();
        await("the package deleted", activity::isFinishing);
        // After deletion, no package named default remains in the store.
        assertEquals(null, pkg("default"));
    }

    @Test
    // Drawn natively, the window counts as shown, so Fresco loads pictures.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPackageWithNoCustomCoverShowsItsDefaultCover() throws Exception {
        PackTestSupport.signIn(backend, app, "13914000020");
        PUPackageEditActivity activity = edit(pkg("default").id);
        View cover = activity.findViewById(R.id.packageItem).findViewById(R.id.pg_cover);
        // Type 1's cover is pgbg1, a solid #4D659C; as a shape it decoded to no picture at all.
        await("the default cover drawn", () -> {
            // Each poll draws the view into a new bitmap of its current size and checks only the
            // centre pixel, because Fresco delivers the picture asynchronously.
            Bitmap shown = Bitmap.createBitmap(cover.getWidth(), cover.getHeight(), Bitmap.Config.ARGB_8888);
            cover.draw(new Canvas(shown));
            return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == 0xFF4D659C;
        });
    }

    @Test
    public void invitesACoAuthorToASharedPackage() throws Exception {
        long friend = AppTestSupport.signUp(backend, app, "13914000013");
        long me = PackTestSupport.signIn(backend, app, "13914000014").getId();
        // Two accounts exist here, each with a default package, so the lookup is narrowed to this
        // user's package.
        Store.Pkg shared = pkg("default", me);
        synchronized (backend.store()) {
            backend.store().users.get(me).following.add(friend);
            // Category 3 is set on the store record before the editor loads it, so the editor
            // opens the package as shared.
            shared.category = 3;
        }
        PUPackageEditActivity activity = edit(shared.id);

        ActivityController<PackageMemberStatusActivity> members = inviteTheOneOffered(activity);
        // For a saved shared package the invitation is sent from the member screen itself, which
        // finishes after the server answers.
        await("the invitation sent", () -> members.get().isFinishing());
        synchronized (backend.store()) {
            assertTrue(shared.invited.contains(friend));
        }
        members.pause().stop().destroy();
    }

    @Test
    public void closingCoAuthoringTakesTheMembersOut() throws Exception {
        long friend = AppTestSupport.signUp(backend, app, "13914000015");
        long me = PackTestSupport.signIn(backend, app, "13914000016").getId();
        Store.Pkg shared = pkg("default", me);
        synchronized (backend.store()) {
            shared.category = 3;
            shared.members.add(friend);
        }
        PUPackageEditActivity activity = edit(shared.id);
        // The member grid is the fragment's root RecyclerView; the unchecked cast of its adapter
        // is why the class suppresses unchecked warnings.
        RecyclerView grid = (RecyclerView) activity.getSupportFragmentManager()
                .findFragmentById(R.id.member_grid_fragment).getView();
        // The first grid item being the friend shows that the members were loaded from the
        // backend.
        await("the members shown", () -> ((ItemListAdapter<UserSpecialInfo>) grid.getAdapter()).getItems()
                .get(0).getUserId() == friend);

        // With a member present, the share row asks to close co-authoring instead of opening the
        // member screen; confirming sends that request.
        activity.findViewById(R.id.share_container).performClick();
        confirm();
        await("the friend taken out", () -> {
            synchronized (backend.store()) {
                return !shared.members.contains(friend);
            }
        });
    }

    @Test
    public void aMemberQuitsAnotherUsersPackage() throws Exception {
        long owner = AppTestSupport.signUp(backend, app, "13914000017");
        long me = PackTestSupport.signIn(backend, app, "13914000018").getId();
        // The package belongs to the other account, and this user is only added as a member.
        Store.Pkg shared = pkg("default", owner);
        synchronized (backend.store()) {
            shared.category = 3;
            shared.members.add(me);
        }
        PUPackageEditActivity activity = edit(shared.id);
        TextView quit = activity.findViewById(R.id.tv_delete);
        // For a member who is not the creator, the delete button is labelled as quit.
        assertEquals(app.getString(R.string.package_share_quit), quit.getText().toString());

        quit.performClick();
        confirm();
        await("the package left", activity::isFinishing);
        synchronized (backend.store()) {
            assertFalse(shared.members.contains(me));
            // Quitting removes only this user's membership; the package stays in the store.
            assertTrue(backend.store().packages.containsKey(shared.id));
        }
    }
}
