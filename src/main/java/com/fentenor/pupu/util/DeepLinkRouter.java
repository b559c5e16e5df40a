package com.fentenor.pupu.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.re.cardList.common.CommonCardListActivity;
import com.fentenor.pupu.ui.card.detail.CommonCardSingleDetailActivity;
import com.fentenor.pupu.ui.card.detail.RecruitCardSingleDetailActivity;
import com.fentenor.pupu.ui.pack.PUPackageListActivity;
import com.fentenor.pupu.ui.pack.PackageBuildTypeActivity;
import com.fentenor.pupu.ui.passport.PassportActivity;
import com.fentenor.pupu.ui.profile.CommonWebActivity;
import com.fentenor.pupu.ui.profile.PassportAdActivity;
import com.fentenor.pupu.ui.profile.PremiumAdActivity;

import java.net.URI;
import java.util.HashMap;

/**
 * Resolves {@code fentenor://} links to the matching screen.
 */
public class DeepLinkRouter {

    /**
     * Created lazily on the first getInstance call; it holds the fields of whichever link was
     * parsed last.
     */
    private static DeepLinkRouter instance;

    /**
     * Query name-to-value pairs of the most recent parseUri call; cleared at the start of each
     * parse.
     */
    private HashMap<String, String> params = new HashMap<>();

    private String target;
    private String[] queryParts;
    private String path;

    private DeepLinkRouter() {

    }

    /**
     * NEW_TASK with CLEAR_TASK finishes the activities already in the task and makes this screen
     * the new root; NEW_TASK also lets a non-Activity context start it.
     */
    public static void launchActivity(Context context, Class<? extends Activity> clz) {
        final Intent intent = IntentUtil.newIntent(context, clz);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    private int getCardCategory() {
        return getIntParam("card_cat");
    }

    public static DeepLinkRouter getInstance() {
        if (instance == null) {
            instance = new DeepLinkRouter();
        }
        return instance;
    }

    private Intent buildIntent(Context context) {
        Intent intent;
        switch (target) {
            case "package":
                // A path ending in "create" opens the build screen; any other last segment, such
                // as "/42", is read as a package id, and a non-numeric one becomes 0.
                String pkgOp = getLastPathSegment(path);
                if ("create".equals(pkgOp)) {
                    intent = PackageBuildTypeActivity.createIntent(context);
                } else {
                    long id = getLongParam(path);
                    CommonCardListActivity.IntentParams params = CommonCardListActivity.IntentParams
                            .create(id, false);
                    intent = CommonCardListActivity.createIntent(context, params);
                }
                break;
            case "package_newpanel":
                long id = getLongParam(path);
                CommonCardListActivity.IntentParams params = CommonCardListActivity.IntentParams
                        .create(id, true);
                intent = CommonCardListActivity.createIntent(context, params);
                break;
            case "card":
                long cardId = getLongParam(path);
                int category = getCardCategory();
                // A link without card_cat yields -1 here, which falls through to the common detail
                // screen.
                if (category == BaseCard.CARD_CAT_RECRUIT_CARD || category == BaseCard.CARD_CAT_DOSSIER_CARD) {
                    intent = RecruitCardSingleDetailActivity
                            .createIntent(context, cardId, category);
                } else {
                    intent = CommonCardSingleDetailActivity
                            .createIntent(context, cardId, category);
                }
                break;
            case "card_chapter":
                long chapterId = getLongParam(path);
                intent = PassportActivity
                        .intentForCard(context, chapterId, getCardCategory(), null);
                break;
            case "user":
                long userId = getLongParam(path);
                intent = PUPackageListActivity.createIntent(context, userId);
                break;
            case "url":
                // standard base-64 holds '/', so the whole path after the host is the encoded address
                String urlString = path.startsWith("/") ? path.substring(1) : path;
                byte[] bytes = Base64.decode(urlString, Base64.DEFAULT);
                String url = new String(bytes);
                // only web addresses open in the in-app web screen
                String scheme = Uri.parse(url).getScheme();
                intent = "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)
                        ? CommonWebActivity.createIntent(context, "", url) : null;
                break;
            case "passport_ad":
                intent = PassportAdActivity.newIntent(context);
                break;
            case "premium_ad":
                intent = PremiumAdActivity.newIntent(context);
                break;
            default:
                intent = null;
                break;
        }
        return intent;
    }

    /**
     * Returns -1 when the name is absent or its value is empty; a non-numeric value makes parseInt
     * throw.
     */
    private int getIntParam(String paramName) {
        String param = params.get(paramName);
        return StringUtil.isNotEmpty(param) ? Integer.parseInt(param) : -1;
    }

    private void parseUri(String url) {
        URI uri = URI.create(url);
        if (!"fentenor".equals(uri.getScheme())) {
            throw new IllegalArgumentException("url scheme is invalid");
        }
        target = uri.getAuthority();
        // The router is a singleton, so drop the query values of the previous link
        params.clear();
        String query = uri.getQuery();
        if (!TextUtils.isEmpty(query)) {
            queryParts = query.split("&");
            for (String queryPart : queryParts) {
                if (TextUtils.isEmpty(queryPart)) {
                    continue;
                }
                // Only exact name=value pieces are kept: "a=b=c" splits into three parts and "a="
                // into one, so both are dropped; a repeated name keeps its last value.
                String[] kv = queryPart.split("=");
                if (kv.length == 2) {
                    params.put(kv[0], kv[1]);
                }
            }
        }
        path = uri.getPath();
    }

    /**
     * Despite its parameter name, this takes a path, not a query name: "/7/42" gives 42. A missing
     * segment or a non-numeric one gives 0, and the parse error is only printed.
     */
    private long getLongParam(String paramName) {
        String param = getLastPathSegment(paramName);
        if (StringUtil.isNotEmpty(param)) {
            try {
                return Long.valueOf(param);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    private String getLastPathSegment(String paramName) {
        if (!TextUtils.isEmpty(paramName)) {
            String[] strings = paramName.split("/");
            // "/" splits into an empty array, so the result is ""; a trailing slash is ignored, so
            // "/42/" still yields "42".
            if (strings.length > 0) {
                return strings[strings.length - 1];
            }
        }
        return "";
    }

    public void handleUrl(Context context, String url) {
        if (TextUtils.isEmpty(url) || !url.startsWith("fentenor")) {
            return;
        }
        // Throws on a malformed URL before anything is parsed
        URI.create(url);

        parseUri(url);
        Intent intent = buildIntent(context);
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
