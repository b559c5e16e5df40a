/*
 * Opens a package's catalog from its card list and exercises the creator's batch actions against a
 * local backend. These are selecting, making private, moving, and the refused make-public, plus
 * moving one card from its detail. setUp signs in me and reads that user's default package into
 * pgId. The batch bar and catalog lists get no size in these tests, so layOut measures them at a
 * fixed 1000 by 1600 before a position is tapped. Cards are read back from the backend store under
 * its lock.
 */
package com.fentenor.pupu.ui.card.catalog;

import static com.fentenor.pupu.AppTestSupport.await;
import static com.fentenor.pupu.AppTestSupport.nextStarted;
import static com.fentenor.pupu.AppTestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.AppTestSupport;
import com.fentenor.pupu.R;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.backend.Store;
import com.fentenor.pupu.databinding.ActionBarListBinding;
import com.fentenor.pupu.databinding.EditIconBarBaseBinding;
import com.fentenor.pupu.model.param.PackageEditParam;
import com.fentenor.pupu.re.cardList.common.CommonCardListActivity;
import com.fentenor.pupu.ui.card.CardTestSupport;
import com.fentenor.pupu.ui.card.detail.CommonCardDetailActivity;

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

/** A package's catalog of cards, opened from its card list, and the creator's batch actions on it. */
@RunWith(RobolectricTestRunner.class)
public class CardCatalogTest {

    private PupuBackend backend;
    private Application app;
    /**
     * Every started screen is recorded so tearDown can destroy them in order.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private long me;
    private long pgId;

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start().useAsAppServer();
        app = RuntimeEnvironment.getApplication();
        me = CardTestSupport.signIn(backend, app, "13912000301");
        pgId = CardTestSupport.defaultPackage(backend, me);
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

    /**
     * Reads the data binding of the content frame's first child. The type is inferred from the
     * caller, so asking for the wrong binding fails with a ClassCastException at the assignment.
     */
    private static <T extends androidx.databinding.ViewDataBinding> T binding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Opens the package's card list, then its catalog from the list's action bar. */
    private CardCatalogActivity openCatalog() {
        CommonCardListActivity list = start(CommonCardListActivity.class,
                CommonCardListActivity.createIntent(app, CommonCardListActivity.IntentParams.create(pgId, false)));
        // Only the request is awaited here, not the list's items.
        await("the first page", () -> backend.requests().stream().anyMatch(p -> p.endsWith("pg/cardList")));
        ActionBarListBinding listBinding = binding(list);
        listBinding.actionBarNavigation.catalogButton.performClick();
        return start(CardCatalogActivity.class, nextStarted(list));
    }

    private Store.Card card(long id) {
        synchronized (backend.store()) {
            return backend.store().cards.get(id);
        }
    }

    /**
     * Measures and lays out at exactly 1000 by 1600 so the RecyclerView binds holders. Without
     * this, findViewHolderForAdapterPosition returns null and the tap throws.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 1600);
    }

    /** The batch bar: the catalog root's last child, a frame around the actions' list. */
    private static RecyclerView batchBar(EditIconBarBaseBinding b) {
        ViewGroup root = (ViewGroup) b.getRoot();
        // The actions list is the first child of the root's last child.
        ViewGroup bar = (ViewGroup) root.getChildAt(root.getChildCount() - 1);
        RecyclerView actions = (RecyclerView) bar.getChildAt(0);
        layOut(actions);
        return actions;
    }

    private static void tap(RecyclerView list, int position) {
        layOut(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String title(EditIconBarBaseBinding b) {
        return b.title.getText().toString();
    }

    @Test
    public void theCreatorSelectsCardsMakesThemPrivateAndMovesThem() {
        long a = CardTestSupport.publish("first");
        long b = CardTestSupport.publish("second");
        long other = CardTestSupport.secondPackage(backend, me);
        CardCatalogActivity catalog = openCatalog();
        EditIconBarBaseBinding bar = binding(catalog);
        // The batch button appears only once the screen knows the viewer is the package's creator.
        await("the creator's batch button", () -> bar.editIconContainer.getVisibility() == View.VISIBLE);
        bar.editIconContainer.performClick();
        RecyclerView cards = bar.recyclerView;
        await("the catalog's cards", () -> cards.getAdapter().getItemCount() == 2);

        // Tapping one card in batch mode gives a count of 1. Action 0 then brings the count to 2,
        // both cards, and action 2 makes them private and clears the selection.
        tap(cards, 0);
        assertEquals("批量操作 (1)", title(bar));
        RecyclerView actions = batchBar(bar);
        tap(actions, 0);
        assertEquals("批量操作 (2)", title(bar));
        tap(actions, 2);
        await("the cards made private", () -> card(a).publicStatus == 0 && card(b).publicStatus == 0);
        await("the selection cleared", () -> title(bar).equals("批量操作"));

        // Both cards are selected again. Action 1 opens the package picker, whose position 1 the
        // next await requires to be the second package.
        tap(actions, 0);
        tap(actions, 1);
        tap(picker(catalog), 1);
        await("the cards moved", () -> card(a).pgId == other && card(b).pgId == other);
        // With both cards moved away, the reloaded catalog is empty.
        await("the catalog reloaded", () -> cards.getAdapter().getItemCount() == 0);
    }

    /** The package picker (the loading card, the packages and the create card) once it lists the packages. */
    private static RecyclerView picker(androidx.fragment.app.FragmentActivity activity) {
        // A one-slot array lets the lambda store what it finds. Every fragment with a view is
        // scanned and the last list found is kept. Three items means at least the loading card,
        // one package and the create card.
        RecyclerView[] picker = new RecyclerView[1];
        await("the package picker", () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f.getView() != null) {
                    picker[0] = f.getView().findViewById(R.id.list);
                }
            }
            return picker[0] != null && picker[0].getAdapter().getItemCount() >= 3;
        });
        return picker[0];
    }

    @Test
    public void aMoveInACardsDetailOpenedFromTheCatalogMovesOnlyThatCard() {
        long a = CardTestSupport.publish("first");
        long b = CardTestSupport.publish("second");
        long other = CardTestSupport.secondPackage(backend, me);
        CardCatalogActivity catalog = openCatalog();
        RecyclerView cards = ((EditIconBarBaseBinding) binding(catalog)).recyclerView;
        await("the catalog's cards", () -> cards.getAdapter().getItemCount() == 2);
        // Outside batch mode, a tap opens that card's detail. The assertions below show that
        // position 0 holds b, the later published card.
        tap(cards, 0);
        // The catalog and the list are paused and stopped so only the detail is in the foreground.
        for (ActivityController<?> c : controllers) {
            c.pause().stop();
        }
        CommonCardDetailActivity detail = start(CommonCardDetailActivity.class, nextStarted(catalog));

        detail.findViewById(R.id.move_layout).performClick();
        tap(picker(detail), 1);
        await("the card moved", () -> card(b).pgId == other);
        assertEquals(pgId, card(a).pgId);
        // The single move must not go through the batch move request.
        assertFalse(backend.requests().stream().anyMatch(p -> p.endsWith("pg/moveByBatch")));
    }

    @Test
    public void anotherUserSeesNoBatchActions() throws Exception {
        CardTestSupport.publish("mine");
        // A second user becomes current, so the catalog of me's package must hide the batch
        // button.
        AppTestSupport.signUp(backend, app, "13912000302");
        CardTestSupport.refreshUser();
        CardCatalogActivity catalog = openCatalog();
        EditIconBarBaseBinding bar = binding(catalog);
        await("the package's creator read", () -> bar.editIconContainer.getVisibility() == View.GONE);
    }

    @Test
    public void cardsOfAPrivatePackageAreNotMadePublic() {
        long a = CardTestSupport.publish("kept private");
        PackageEditParam.Update update = new PackageEditParam.Update(pgId);
        // Status "2" is set on the package through an update. The card is then forced private
        // directly in the store.
        update.putParam(PackageEditParam.PG_STATUS, "2");
        ServiceFacade.getInstance().getApiService().managePg("UP", update.getParams()).checkSuccess();
        synchronized (backend.store()) {
            backend.store().cards.get(a).publicStatus = 0;
        }
        CardCatalogActivity catalog = openCatalog();
        EditIconBarBaseBinding bar = binding(catalog);
        await("the creator's batch button", () -> bar.editIconContainer.getVisibility() == View.VISIBLE);
        bar.editIconContainer.performClick();
        await("the catalog's cards", () -> bar.recyclerView.getAdapter().getItemCount() == 1);
        RecyclerView actions = batchBar(bar);
        tap(actions, 0);
        // Action 0 selects the card and action 3 asks to make it public. The refusal must show
        // with no batch status request sent, and the card must stay private.
        tap(actions, 3);
        String refused = app.getString(R.string.batch_public_failing_message);
        await("the refusal shown", () -> shows(catalog.getWindow().getDecorView(), refused));
        assertFalse(backend.requests().stream().anyMatch(p -> p.endsWith("cards/statusByBatch")));
        assertEquals(0, card(a).publicStatus);
    }
}
