package com.fentenor.pupu.ui;

import static com.fentenor.pupu.AppTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.AppTestSupport;
import com.fentenor.pupu.R;
import com.fentenor.pupu.api.ThemeColors;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.view.EarthView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * The earth poems: the server's poems are listed and the screen takes the colours of the poem it
 * opens on. Native graphics, as the screen's earth views draw on a canvas; frames come with the
 * clock, one a vsync, as on a device (the screen's endless animation would otherwise run frame
 * after frame at one instant, and the looper never comes to rest).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EarthPoemTest {

    private PupuBackend backend;
    private ActivityController<EarthPoemActivity> controller;

    @Before
    public void setUp() throws Exception {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        backend = new PupuBackend().start().useAsAppServer();
        AppTestSupport.signUp(backend, RuntimeEnvironment.getApplication(), "13911000061");
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        backend.stop();
    }

    @Test
    public void listsTheServersPoemsInTheColoursOfTheFirst() {
        Application app = RuntimeEnvironment.getApplication();
        controller = Robolectric.buildActivity(EarthPoemActivity.class, EarthPoemActivity.createIntent(app)).setup();
        RecyclerView list = controller.get().findViewById(R.id.list);
        await("the poems", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        EarthView earth = controller.get().findViewById(R.id.earth0);
        // "total" names poem 1, of theme 0
        assertEquals(ThemeColors.gradientColors[0][0], earth.getColor());
    }

    /** A swipe to the next poem bounces the earth and, once the bounce ends, turns it to that poem's colours. */
    @Test
    public void swipingToAPoemTurnsTheEarthToItsColours() {
        Application app = RuntimeEnvironment.getApplication();
        controller = Robolectric.buildActivity(EarthPoemActivity.class, EarthPoemActivity.createIntent(app)).setup();
        RecyclerView list = controller.get().findViewById(R.id.list);
        await("the poems", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        list.smoothScrollBy(list.getWidth(), 0);
        EarthView earth = controller.get().findViewById(R.id.earth0);
        // poem 2, of theme 1
        await("the second poem's colours", () -> earth.getColor() == ThemeColors.gradientColors[1][0]);
    }
}
