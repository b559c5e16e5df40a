/*
 * Static navigation used by PackageActionsImpl; each method opens a screen from the activity
 * returned by PackageActions.getActivity. The passport, recruit-list and salon routes first load
 * the user's packages through loadPackagesByCategory. They open their screen only when a package
 * of the given category is found. The edit, premium pay and passport ad routes start activities
 * for result with request codes 1, 2 and 3.
 */
package com.fentenor.pupu.ui.pack;

import android.app.Activity;

import com.fentenor.pupu.SelfPackageCache;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.m0.packages.LoadUserProfileTask;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.network.PupuApiService;
import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.ui.card.small.RecruitListActivity;
import com.fentenor.pupu.ui.pack.edit.PremiumPayActivity;
import com.fentenor.pupu.ui.passport.PassportActivity;
import com.fentenor.pupu.ui.profile.PassportAdActivity;
import com.fentenor.pupu.util.IntentUtil;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

public final class PackageNavigation {

    public static BasePackageBuildTypeActivity.PackageActions createActions(Activity activity) {
        return new PackageActionsImpl(activity);
    }

    public static Activity unwrapActivity(Activity activity) {
        // Returns the activity unchanged.
        return activity;
    }

    public static void startEditActivity(BasePackageBuildTypeActivity.PackageActions actions) {
        // Opens the package edit screen with request code 1.
        actions.getActivity().startActivityForResult(
                IntentUtil.newIntent(actions.getActivity(), PUPackageEditActivity.class), 1);
    }

    public static void showPassport(BasePackageBuildTypeActivity.PackageActions actions) {
        // Opens the passport for the first package of category 5. If no such package exists, the
        // Maybe completes empty and nothing opens.
        actions.queryPackages(5).doOnSuccess(pup -> {
            actions.getActivity().startActivity(
                    PassportActivity.intentForPackage(actions.getActivity(), pup.sid));
        }).subscribe();
    }

    public static Maybe<PUPackage> loadPackagesByCategory(BasePackageBuildTypeActivity.PackageActions actions,
                                                        int category) {
        // Observable.just calls getApiService when the chain is built, but getPgList runs only on
        // subscription, on the subscribing thread, since no scheduler is set. Each response goes
        // through checkSuccess before it is converted into profile data. The packages are then
        // cached under the user's id, and the user is stored in ServiceHolder. Finally the
        // packages are emitted one by one, and the first whose category equals the argument is
        // kept. Example: categories [3, 5, 5] with category 5 yield the first of the two 5s.
        return Observable.just(ServiceFacade.getInstance().getApiService())
                .map(PupuApiService::getPgList)
                .doOnNext(BaseResponse::checkSuccess)
                .map(LoadUserProfileTask::createProfileData)
                .doOnNext(userData -> SelfPackageCache.saveSelfPackages(actions.getActivity(),
                        userData.getUser().getId(), userData.getPackages()))
                .doOnNext(userData -> ServiceHolder.setService(userData.getUser()))
                .map(LoadUserProfileTask.UserProfileData::getPackages)
                .flatMap(Observable::fromIterable)
                .filter(pup -> pup.category == category).firstElement();
    }

    public static void startPassportAd(BasePackageBuildTypeActivity.PackageActions actions) {
        // Opens the passport ad screen with request code 3.
        actions.getActivity().startActivityForResult(PassportAdActivity.createIntent(actions.getActivity()), 3);
    }

    public static void startPremiumPay(BasePackageBuildTypeActivity.PackageActions actions) {
        // Opens the premium pay screen with request code 2, passing true to its intent builder.
        actions.getActivity().startActivityForResult(PremiumPayActivity.newIntent(actions.getActivity(), true), 2);
    }

    public static void startRecruitList(BasePackageBuildTypeActivity.PackageActions actions) {
        // Opens the recruit list for the creatorId of the first package of category 9, if one
        // exists.
        actions.queryPackages(9).doOnSuccess(pup -> {
            actions.getActivity().startActivity(
                    RecruitListActivity.createIntent(actions.getActivity(),
                            RecruitListActivity.IntentParams.of(pup.creatorId)));
        }).subscribe();
    }

    public static void startSalonPg(BasePackageBuildTypeActivity.PackageActions actions) {
        // Opens the salon page for the sid of the first package of category 20, if one exists.
        actions.queryPackages(20).doOnSuccess(pup -> {
            actions.getActivity().startActivity(SalonPgActivity.createIntent(actions.getActivity(), pup.sid));
        }).subscribe();
    }
}
