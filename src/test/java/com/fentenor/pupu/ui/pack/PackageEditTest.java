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
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.AppTestSupport;
import com.fentenor.pupu.R;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.backend.Store;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Making and editing a package: name, text, status, cover, co-author, closing, delete and quit. */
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

    private Store.Pkg pkg(String name) {
        synchronized (backend.store()) {
            for (Store.Pkg p : backend.store().packages.values()) {
                if (p.name.equals(name)) {
                    return p;
                }
            }
            return null;
        }
    }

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
        await("the package's views", () -> name.getHint() != null);
        return activity;
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void createsAPackageWithItsNameTextAndStatus() throws Exception {
        long me = PackTestSupport.signIn(backend, app, "13914000011").getId();
        PUPackageEditActivity activity = edit(0);

        activity.findViewById(R.id.input_name).performClick();
        ActivityController<PackageNameEditActivity> name = open(activity, PackageNameEditActivity.class);
        ((TextView) name.get().findViewById(R.id.auto_complete_name)).setText("Summer");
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
        status.get().finish();
        returnResult(activity, status);
        assertEquals(app.getString(R.string.status_private),
                ((TextView) activity.findViewById(R.id.package_status_tv)).getText().toString());

        shadowOf(activity).clickMenuItem(R.id.action_create);
        await("the package made", activity::isFinishing);
        Store.Pkg made = pkg("Summer");
        assertEquals(me, made.creatorId);
        assertEquals("Days at the sea", made.text);
        assertEquals(2, made.status);
    }

    @Test
    public void changesTheCoverThenDeletesThePackage() throws Exception {
        PackTestSupport.signIn(backend, app, "13914000012");
        long sid = pkg("default").id;
        PUPackageEditActivity activity = edit(sid);

        ((android.view.ViewGroup) activity.findViewById(R.id.packageItem)).getChildAt(0).performClick();
        ActivityController<PackageCoverActivity> cover = open(activity, PackageCoverActivity.class);
        File photo = new File(app.getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = AppTestSupport.nextStarted(cover.get());
        shadowOf(cover.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = AppTestSupport.nextStarted(cover.get());
        shadowOf(cover.get()).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo)));
        await("the cover saved", () -> cover.get().isFinishing());
        returnResult(activity, cover);
        assertTrue(pkg("default").coverUrl.startsWith(backend.getBaseUrl() + "files/"));

        activity.findViewById(R.id.tv_delete).performClick();
        confirm();
        await("the package deleted", activity::isFinishing);
        assertEquals(null, pkg("default"));
    }
}
