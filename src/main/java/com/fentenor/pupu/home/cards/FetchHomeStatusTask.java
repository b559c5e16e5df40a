/*
 * Checks the home screen's state in one checkFlow call and fans the response out as up to four
 * separate events: an explore flag, egg info, the first info item and a dialog list. Only the
 * explore flag is posted on every success. The other three are skipped when their field is
 * missing, empty or not positive. DialogInfo entries later show themselves on an Activity, with
 * SharedPreferences counting down how many more times each may appear.
 */
package com.fentenor.pupu.home.cards;

import android.app.Activity;
import android.content.SharedPreferences;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.util.PreferenceHelper;
import com.fentenor.pupu.util.UiUtils;

import java.util.List;

public class FetchHomeStatusTask extends BaseTask {

  @Override
  public boolean isActive() {
    // This task always reports itself inactive, whatever its priority.
    return false;
  }

  @Override
  public void execute() {

    HomeStatusResponse response = ServiceFacade.getInstance().getApiService().checkFlow();
    response.checkSuccess();

    // hasExplore must be exactly 1 to give true; any other value posts false.
    ServiceFacade.eventBus()
        .post(BooleanSuppliers.ofBoolean(response.mHasExplore == 1));

    // Egg info is posted only for a positive count; 0, a negative value or a missing field posts
    // nothing.
    if (response.mEggCount > 0) {
      ServiceFacade.eventBus()
          .post(EggInfoFactory.forEgg(response.mEggCount, response.mEggText));
    }

    if (response.mInfoList != null && response.mInfoList.size() > 0) {
      // Only the first info item is sent; later entries in the list are not posted.
      ServiceFacade.eventBus().post(ValueSuppliers.ofValue(response.mInfoList.get(0)));
    }

    if (response.mDialogInfoList != null && response.mDialogInfoList.size() > 0) {
      ServiceFacade.eventBus()
          .post(DialogListFactory.forDialogs(response.mDialogInfoList));
    }
  }

  public interface ExploreFlagSupplier {

    boolean isExplored();
  }

  public interface DialogInfoSupplier {

    List<DialogInfo> get();
  }

  public static class DialogInfo {

    @SerializedName("id")
    private long id;

    @SerializedName("count")
    private int count;

    @SerializedName("type")
    private int type;

    @SerializedName("photo_url")
    private String photoUrl;

    @SerializedName("text")
    private String text;

    public void show(Activity activity) {
      // The key embeds the dialog id, for example id 42 gives dialog{42}, so each dialog keeps its
      // own counter.
      String key = String.format("dialog{%s}", id);
      SharedPreferences preferences = PreferenceHelper.getDefaultPreferences(activity);
      // The first time a dialog is seen, its server count is the starting budget; after that the
      // stored value wins, so a new count from the server does not reset it.
      int remaining = preferences.getInt(key, count);

      // Once the stored counter reaches 0, this method shows nothing and writes nothing for that
      // dialog again.
      if (remaining > 0) {
        // Type 1 shows the photo preview and type 2 the text alert; any other type shows nothing
        // yet still uses up one showing below, so a count of 3 stores 2, 1, then 0.
        switch (type) {
          case 1: {
            UiUtils.showImagePreviewDialog(activity, photoUrl);
          }
          break;

          case 2: {
            UiUtils.showKnowNoMeAlert(activity, text);
          }
        }

        // decrement by one every show
        preferences.edit().putInt(key, remaining - 1).apply();
      }
    }
  }

  public static class HomeStatusResponse extends BaseResponse {

    @SerializedName("gotEgg")
    private int mEggCount;

    @SerializedName("gotEggText")
    private String mEggText;

    @SerializedName("hasExplore")
    private int mHasExplore;

    @SerializedName("infolists")
    private List<InfoItem> mInfoList;

    @SerializedName("dialogs")
    private List<DialogInfo> mDialogInfoList;
  }

  public static class InfoItem {

    @SerializedName("data")
    private DataContainer data;

    public DataContainer getData() {
      return data;
    }
  }

  /**
   * The passport whose catalog changed.
   */
  public static class DataContainer {

    @SerializedName("passport")
    private long passport;

    public long getData() {
      return passport;
    }
  }

  public interface InfoItemSupplier {
    InfoItem get();
  }

  public interface EggInfoSupplier {

    int getEggCount();

    String getEggText();
  }
}
