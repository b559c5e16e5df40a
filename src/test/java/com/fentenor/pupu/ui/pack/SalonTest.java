/*
 * Exercises salon packages end to end against an in-process backend. setUp signs a user in and
 * finds the package the backend made for that user. It sets that package's category and name in
 * the store and adds one salon section holding one card. The tests open the salon page and follow
 * its buttons to the catalog and section screens, save a new colour through the editor and check
 * the stored type, and walk the editor's cover sheet. One test also opens the editor from the home
 * screen's packages tab. Each activity a test builds goes into screens, so tearDown can close them
 * all before stopping the backend.
 */
package com.fentenor.pupu.ui.pack;

import static com.fentenor.pupu.AppTestSupport.await;
import static com.fentenor.pupu.AppTestSupport.nextStarted;
import static com.fentenor.pupu.ui.pack.PackTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.backend.PackRoutes;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.backend.Store;
import com.fentenor.pupu.databinding.EditIconBarBaseBinding;
import com.fentenor.pupu.databinding.EmptyStateLayoutBinding;
import com.fentenor.pupu.databinding.IconPhotoBinding;
import com.fentenor.pupu.databinding.ImageListBinding;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.m0.packages.LoadUserProfileTask;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.ui.home.ModelAdapter;
import com.fentenor.pupu.ui.home.PUHomeActivity;
import com.fentenor.pupu.ui.pack.edit.PackageSalonClipActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The salon: a salon package's page, its catalog, a section's cards, and its colour. */
@RunWith(RobolectricTestRunner.class)
public class SalonTest {

    private PupuBackend backend;
    private Application app;
    /**
     * The signed-in user's package in the backend store; setUp edits it, and the colour test reads
     * its type back after the save.
     */
    private Store.Pkg salon;
    /**
     * Id returned for the card added in setUp; the section screen's models are searched for it by
     * sid.
     */
    private long card;
    /**
     * Every activity controller a test builds, in building order, so tearDown can close all of
     * them whichever test made them.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start().useAsAppServer();
        app = RuntimeEnvironment.getApplication();
        long me = PackTestSupport.signIn(backend, app, "13914000061").getId();
        // The store is shared with the running backend, so the package is found and edited while
        // holding its lock.
        synchronized (backend.store()) {
            // Keeps the last package whose creatorId is the signed-in user; if none matches, salon
            // stays null and the assignment on the next line throws.
            for (Store.Pkg p : backend.store().packages.values()) {
                if (p.creatorId == me) {
                    salon = p;
                }
            }
            // Set directly in the store; the page test later awaits this same name as the page
            // title and the catalog title.
            salon.category = 20;
            salon.name = "My salon";
        }
        // The section's title and text; the section screen later awaits "Spring" as its indicator
        // title.
        long section = PackRoutes.addSalonSection(backend, "Spring", "What spring brings");
        card = PackRoutes.addSalonCard(backend, me, salon.id, section, "Blossom");
    }

    @After
    public void tearDown() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        backend.stop();
    }

    /**
     * Takes the binding of the first child of android.R.id.content, the inflated layout's root;
     * the binding type comes from the caller's assignment, so a wrong type fails with a
     * ClassCastException there.
     */
    private static <T extends ViewDataBinding> T binding(Activity activity) {
        return DataBindingUtil.findBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void theSalonPageOpensItsCatalogAndTheCurrentSection() {
        ActivityController<SalonPgActivity> page = Robolectric.buildActivity(SalonPgActivity.class,
                SalonPgActivity.createIntent(app, salon.id)).setup();
        screens.add(page);
        EmptyStateLayoutBinding pageViews = binding(page.get());
        // The title arrives with the server's reply, so it is awaited rather than asserted at
        // once.
        await("the salon's title", () -> "My salon".equals(pageViews.actionBarTitle.titleText.getText().toString()));
        // At least two items: the subject row and the one card added in setUp.
        await("the subject and its card", () -> pageViews.itemList.getAdapter().getItemCount() >= 2);

        pageViews.actionBarNavigation.catalogButton.performClick();
        ActivityController<SalonCatalogActivity> catalog = open(page.get(), SalonCatalogActivity.class);
        screens.add(catalog);
        EditIconBarBaseBinding catalogViews = binding(catalog.get());
        // Waiting for two laid-out children as well as two adapter items ensures a layout pass has
        // run before the title's width is checked below.
        await("the catalog's rows on screen", () -> catalogViews.recyclerView.getAdapter() != null
                && catalogViews.recyclerView.getAdapter().getItemCount() == 2
                && catalogViews.recyclerView.getChildCount() == 2);
        assertEquals("My salon", catalogViews.title.getText().toString());
        // A zero width would mean the title was given no room, even though its text is right.
        assertTrue(catalogViews.title.getWidth() > 0);

        // The page stays open under the catalog, so its binding is still used to tap the
        // create-card button.
        pageViews.actionBarNavigation.createCardButton.performClick();
        ActivityController<SalonEventActivity> event = open(page.get(), SalonEventActivity.class);
        screens.add(event);
        ImageListBinding eventViews = binding(event.get());
        await("the section", () -> "Spring".equals(eventViews.pageIndicator.titleText.getText().toString()));
        // Matches the card by comparing its sid with the id addSalonCard returned, so only the
        // card from setUp counts.
        await("the section's card", () -> ((ModelAdapter<?>) eventViews.itemList.getAdapter()).getModels().stream()
                .anyMatch(m -> m instanceof BaseCard && ((BaseCard) m).getSid() == card));
    }

    @Test
    public void aSalonPackageTakesANewColour() {
        // Builds the package model the way the profile loader does, from the app's own getPgList
        // call, and takes the first package; the later check on salon.type relies on this being
        // the salon set up above.
        PUPackage pkg = LoadUserProfileTask.createProfileData(
                ServiceFacade.getInstance().getApiService().getPgList()).getPackages().get(0);
        ActivityController<EditSalonPackageActivity> edit = Robolectric.buildActivity(EditSalonPackageActivity.class,
                EditSalonPackageActivity.createIntent(app, pkg)).setup();
        screens.add(edit);

        edit.get().findViewById(R.id.passportColorBrownIcon).performClick();
        // Save is an options-menu item, so it is clicked through the activity's shadow rather than
        // a view.
        shadowOf(edit.get()).clickMenuItem(R.id.action_save);
        // The stored type is read right after the editor finishes, so finishing must follow the
        // save.
        await("the colour saved", () -> edit.get().isFinishing());
        assertEquals(PUPackage.SALON_PG_TYPE_PURPLE, salon.type);
    }

    @Test
    public void theColourSheetOffersACoverAndClosesAndTheInfoOpens() {
        PUPackage pkg = LoadUserProfileTask.createProfileData(
                ServiceFacade.getInstance().getApiService().getPgList()).getPackages().get(0);
        ActivityController<EditSalonPackageActivity> edit = Robolectric.buildActivity(EditSalonPackageActivity.class,
                EditSalonPackageActivity.createIntent(app, pkg)).setup();
        screens.add(edit);
        // The colour sheet starts hidden and is shown by tapping the package preview.
        View sheet = edit.get().findViewById(R.id.selectPackageLayout);
        assertEquals(View.GONE, sheet.getVisibility());

        edit.get().findViewById(R.id.package_image_view).performClick();
        assertEquals(View.VISIBLE, sheet.getVisibility());
        // The cover entry must start the clip activity.
        edit.get().findViewById(R.id.passportCoverAddIcon).performClick();
        assertEquals(PackageSalonClipActivity.class.getName(), nextStarted(edit.get()).getComponent().getClassName());
        // Cancel does not hide the sheet at once, so GONE is awaited rather than asserted.
        edit.get().findViewById(R.id.cancel).performClick();
        await("the sheet closed", () -> sheet.getVisibility() == View.GONE);

        edit.get().findViewById(R.id.info).performClick();
        assertEquals(PackageInfoActivity.class.getName(), nextStarted(edit.get()).getComponent().getClassName());
    }

    /** The salon's cell in home's packages tab, once it shows. */
    private static IconPhotoBinding salonCell(View view) {
        // Depth-first search: the view's own binding is taken first, then each child in order, and
        // the first IconPhotoBinding found is returned; null means no cell is showing yet, which
        // the home test keeps awaiting.
        if (DataBindingUtil.getBinding(view) instanceof IconPhotoBinding) {
            return DataBindingUtil.getBinding(view);
        }
        // The loop condition also tests instanceof, so a view that is not a ViewGroup ends the
        // search without visiting any children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            IconPhotoBinding cell = salonCell(((ViewGroup) view).getChildAt(i));
            if (cell != null) {
                return cell;
            }
        }
        return null;
    }

    /** Home's salon head icon opens the editor; over home, the editor's preview and head icon open nothing from home. */
    @Test
    public void theSalonEditorOverHomeOpensNothingFromHome() {
        // Granted before home is built, so home already holds the phone-state permission when its
        // setup runs.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ActivityController<PUHomeActivity> home = Robolectric.buildActivity(PUHomeActivity.class).setup();
        screens.add(home);
        View packages = home.get().findViewById(R.id.package_fragment);
        // Switches home to the packages tab, whose views are then searched for the salon cell.
        packages.findViewById(R.id.tab2).performClick();
        await("home's salon package", () -> salonCell(packages) != null);
        View cell = salonCell(packages).getRoot();
        // The cover fills the cell inside the padding the package grid gives it.
        assertEquals(cell.getWidth() - cell.getPaddingLeft() - cell.getPaddingRight(), salonCell(packages).photoView.getWidth());
        salonCell(packages).headIcon.performClick();
        // Home stays under the editor, stopped, as Android leaves it.
        home.pause().stop();
        // The editor is built from what home started, and home itself is kept for the check after
        // the editor's taps.
        ActivityController<EditSalonPackageActivity> edit = open(home.get(), EditSalonPackageActivity.class);
        screens.add(edit);
        View preview = edit.get().findViewById(R.id.package_image_view);
        preview.performClick();
        assertEquals(View.VISIBLE, edit.get().findViewById(R.id.selectPackageLayout).getVisibility());
        // The preview holds an IconPhotoBinding of its own, so its head icon is tapped through
        // that binding; with home stopped, this tap must start nothing from home.
        DataBindingUtil.<IconPhotoBinding>getBinding(preview).headIcon.performClick();
        // Null means the editor's taps put no new start request on home.
        assertNull(shadowOf(home.get()).getNextStartedActivity());
        // Home is returned to resumed, so tearDown's pause, stop and destroy run from the state
        // they expect.
        home.start().resume();
    }
}
