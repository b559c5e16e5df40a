/*
 * Hosts the mine page. onCreateView builds a MineRefresher from MineActionsFactory and a MineView
 * from HomeMinePageFactory, makes the refresher the view's callback, and ties the refresher's
 * event bus registration to the lifecycle. onViewCreated then triggers the first refresh, which
 * relies on onCreateView having set both fields.
 */
package com.fentenor.pupu.ui.pack.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentenor.pupu.code.TimedActivity;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.ui.base.BaseFragment;
import com.fentenor.pupu.util.SimpleLifecycleObserver;

public class HomeMineFragment extends BaseFragment {

  private MineView mineView;
  private MineRefresher mineRefresher;

  /**
   * Returns mineView.hasContent() unchanged; mineView is only set once onCreateView has run.
   */
  public boolean isEmpty() {
    return mineView.hasContent();
  }


  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mineRefresher.refresh();
  }

  @NonNull
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    mineRefresher =
        MineActionsFactory.createActions(() -> mineView);

    mineView = HomeMinePageFactory.create(inflater.getContext(), getChildFragmentManager());
    mineView.setCallback(mineRefresher);
    SimpleLifecycleObserver.Builder builder = SimpleLifecycleObserver.builder();
    // Registered on start and unregistered on stop, so the refresher gets bus events only while
    // the fragment is started.
    builder.setStartAction(() -> ServiceFacade.eventBus().register(mineRefresher));
    builder.setStopAction(() -> ServiceFacade.eventBus().unregister(mineRefresher));
    getLifecycle().addObserver(builder.build());

    return mineView.getRootView();
  }


  public interface BackHandler {

    boolean onBackPressed();
  }

  interface MineView {

    View getRootView();

    void setData(TimedActivity activity);

    void setTabState(boolean selected, int accumulative);

    void setCallback(Callback callback);

    void setRefreshing(boolean refreshing);

    boolean hasContent();
  }

  interface Callback {

    void execute();

  }

  interface MineRefresher extends Callback {

    void refresh();
  }

}
