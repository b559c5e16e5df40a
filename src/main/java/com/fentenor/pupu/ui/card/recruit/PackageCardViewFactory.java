/*
 * Inflates activity_edit_recruit_card_package, finds the package-selection views by id and wraps
 * them in a PackageCardViewHolder typed as EditorRecruitCardPackageActivity.PackageViews. Unlike
 * the other recruit factories, it takes no callbacks and sets no click listeners. The caller wires
 * all interaction through the returned views.
 */
package com.fentenor.pupu.ui.card.recruit;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.view.FrescoImageView;

public final class PackageCardViewFactory {

    public static EditorRecruitCardPackageActivity.PackageViews create(
            Context context
    ){
        View content = UiUtils.inflateLayout(context, R.layout.activity_edit_recruit_card_package);
        View selectPackageLayout = content.findViewById(R.id.selectPackageLayout);
        View bottomSheet = content.findViewById(R.id.bottomSheet);
        // Each of the three passport colour icons is kept as its own FrescoImageView reference, so
        // the caller can reach each one directly.
        FrescoImageView whiteIcon = content.findViewById(R.id.passportColorWhiteIcon);
        FrescoImageView yellowIcon = content.findViewById(R.id.passportColorYellowIcon);
        FrescoImageView brownIcon = content.findViewById(R.id.passportColorBrownIcon);
        View packageImage = content.findViewById(R.id.package_image_view);
        TextView time = content.findViewById(R.id.time);
        return new PackageCardViewHolder(
                content,
                selectPackageLayout,
                bottomSheet,
                whiteIcon,
                yellowIcon,
                brownIcon,
                packageImage,
                time
        );
    }
}
