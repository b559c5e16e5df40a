package com.fentenor.pupu.ui.pack.list;

import androidx.fragment.app.Fragment;

import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.re.cardList.common.CommonCardListActivity;
import com.fentenor.pupu.ui.account.UpdateProfileActivity;
import com.fentenor.pupu.ui.card.recruit.EditorRecruitCardPackageActivity;
import com.fentenor.pupu.ui.card.small.RecruitListActivity;
import com.fentenor.pupu.ui.pack.EditSalonPackageActivity;
import com.fentenor.pupu.ui.pack.PUPackageEditActivity;
import com.fentenor.pupu.ui.pack.PackageBuildTypeActivity;
import com.fentenor.pupu.ui.pack.SalonPgActivity;
import com.fentenor.pupu.ui.passport.EditpassportPackageActivity;
import com.fentenor.pupu.ui.passport.PassportActivity;
import com.fentenor.pupu.util.IntentUtil;

/**
 * Static launchers. Each builds its intent with the fragment from actions and starts it from that
 * same fragment.
 */
public final class PackageListNavigator {

    public static void openCardList(PackageListFragment2.PackageListActions actions, long sid) {
        // Each M1 call passes its own fixed integer. These are 1 card list, 2 passport, 3 build
        // type, 4 package edit, 5 passport or salon edit, 6 recruit edit and 7 profile.
        actions.getFragment().M1(
                CommonCardListActivity.createIntent(actions.getFragment().F(),
                        CommonCardListActivity.IntentParams.create(sid, false)),
                1);
    }

    public static void openPassport(PackageListFragment2.PackageListActions actions, long sid, String name) {
        actions.getFragment().M1(
                PassportActivity.createIntent(actions.getFragment().F(), sid, 0L, name, true),
                2);
    }

    public static void openSalon(PackageListFragment2.PackageListActions actions, long sid) {
        // K1 takes no integer, unlike the M1 launches.
        actions.getFragment().K1(SalonPgActivity.createIntent(actions.getFragment().F(), sid));
    }

    public static void openProfile(PackageListFragment2.PackageListActions actions, long userId) {
        actions.getFragment().M1(IntentUtil.newIntent(actions.getFragment().F(), UpdateProfileActivity.class), 7);
    }

    public static void openBuildType(PackageListFragment2.PackageListActions actions) {
        actions.getFragment().M1(PackageBuildTypeActivity.createIntent(actions.getFragment().F()), 3);
    }

    public static void openPackageEdit(PackageListFragment2.PackageListActions actions, PUPackage pkg) {
        actions.getFragment().M1(PUPackageEditActivity.createIntent(actions.getFragment().F(), pkg), 4);
    }

    public static void openRecruitEdit(PackageListFragment2.PackageListActions actions, PUPackage pkg) {
        actions.getFragment().M1(EditorRecruitCardPackageActivity.createIntent(actions.getFragment().F(), pkg), 6);
    }

    public static void openPassportEdit(PackageListFragment2.PackageListActions actions, PUPackage pkg) {
        actions.getFragment().M1(EditpassportPackageActivity.createIntent(actions.getFragment().F(), pkg), 5);
    }

    public static void openSalonEdit(PackageListFragment2.PackageListActions actions, PUPackage pkg) {
        actions.getFragment().M1(EditSalonPackageActivity.createIntent(actions.getFragment().F(), pkg), 5);
    }

    public static void openRecruitList(PackageListFragment2.PackageListActions actions, long pgId) {
        actions.getFragment().K1(RecruitListActivity.createIntent(actions.getFragment().F(),
                RecruitListActivity.IntentParams.of(pgId)));
    }

    public static PackageListFragment2.PackageListActions createActionsFor(Fragment fragment) {
        // Each call wraps the fragment in a new FragmentPackageCallbacks.
        return new FragmentPackageCallbacks(fragment);
    }

    /**
     * Returns its argument unchanged.
     */
    public static Fragment asFragment(Fragment callbacks) {
        return callbacks;
    }
}
