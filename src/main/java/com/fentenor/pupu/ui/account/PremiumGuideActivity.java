package com.fentenor.pupu.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fentenor.pupu.TokenStore;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.m0.texts.GuideResponse;
import com.fentenor.pupu.m0.texts.HomeData;
import com.fentenor.pupu.m0.texts.HomeDataImpl;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;
import com.fentenor.pupu.util.RxTransformers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The premium guide: a pager of guide pages filled from the server's guide texts, cards and
 * packages, ending in buy. Buy opens premium pay for a signed-in user and register otherwise;
 * either, when it comes back OK, ends the guide with OK.
 */
public class PremiumGuideActivity extends AmuletDetailScreen {

    /** One page of the guide pager; bindPage runs each time the page is selected. */
    public abstract static class GuidePage extends Fragment {
        protected abstract void bindPage(HomeData data);
    }

    /** A guide page bound from the whole guide data. */
    public abstract static class BaseGuideFragment extends GuidePage {
    }

    /** A guide page that shows the loaded tag texts. */
    public abstract static class GuideFragment extends GuidePage {
        @Override
        protected void bindPage(HomeData data) {
            onTagsLoaded(data);
        }

        protected abstract void onTagsLoaded(HomeData tagResult);
    }

    /** The guide's screen: close and next. */
    public interface GuideView {
        interface Callback {
            void onClose();

            void onNext();
        }
    }

    /** The pager with its back, preview, next and buy buttons. */
    public interface PagerHost {
        View getRootView();

        void bindPages(HomeData data);

        boolean isLastPage();

        void setupButtons(Listener listener);

        interface Listener {
            void onBuy();

            void onBack();
        }
    }

    public interface PremiumHost {
        Activity getActivity();
    }

    public interface PremiumGuideHost extends PremiumHost {
        void openProtocol();

        void openPayment();
    }

    /** Leads on from the guide to pay or register. */
    public final class Presenter {
        public void proceed() {
            if (TokenStore.hasToken(PremiumGuideActivity.this)) {
                host.openPayment();
            } else {
                host.openProtocol();
            }
        }
    }

    protected final Presenter presenter = new Presenter();
    private PremiumGuideHost host;
    private PagerHost pagerHost;
    private Disposable loading;

    @Override
    protected boolean showsActionBar() {
        return false;
    }

    protected GuideView.Callback createCallback() {
        return new GuideView.Callback() {
            @Override
            public void onClose() {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }

            @Override
            public void onNext() {
                presenter.proceed();
            }
        };
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        host = (PremiumGuideHost) PremiumGuideNavigator.createPremiumNavigator(this);
        pagerHost = PremiumGuideFactory.createPremiumGuide(this);
        setContentView(pagerHost.getRootView());
        GuideView.Callback callback = createCallback();
        pagerHost.setupButtons(new PagerHost.Listener() {
            @Override
            public void onBuy() {
                callback.onNext();
            }

            @Override
            public void onBack() {
                callback.onClose();
            }
        });
        loading = Observable.fromCallable(() -> {
                    GuideResponse response = ServiceFacade.getInstance().getApiService().openGuide();
                    response.checkSuccess();
                    return (HomeData) HomeDataImpl.of(response);
                })
                .compose(RxTransformers.applyIoSchedulers(this))
                // Bound once the pager is laid out, so its first page has a view to bind to.
                .subscribe(data -> pagerHost.getRootView().post(() -> pagerHost.bindPages(data)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1 is premium pay and 2 is register (PremiumGuideNavigator).
        if ((requestCode == 1 || requestCode == 2) && isResultOk(resultCode)) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (loading != null) {
            loading.dispose();
        }
        super.onDestroy();
    }
}
