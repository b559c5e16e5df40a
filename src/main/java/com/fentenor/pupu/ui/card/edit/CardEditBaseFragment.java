package com.fentenor.pupu.ui.card.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import com.fentenor.pupu.model.PUDraftCard;
import com.fentenor.pupu.ui.base.BaseFragment;
import com.fentenor.pupu.util.UiUtils;

import io.reactivex.rxjava3.core.Observable;

/**
 * Gives no-op defaults for the toolbar callbacks; subclasses override the ones they use.
 */
public class CardEditBaseFragment extends BaseFragment implements CardEditToolbar.EditToolbarListener {

  /**
   * the {@link PUDraftCard} edited by this fragment
   */
  protected PUDraftCard draftCard;

  /**
   * editing callback
   */
  protected DraftCallback callback;

  private Thread uiThread;

  /** Counts this fragment's destroyed views; a cached fragment gets a new view each time it shows. */
  private int viewGeneration;

  /**
   * Bound to the looper of the thread that constructs the fragment.
   */
  final Handler handler = new Handler();

  /**
   * Both run the task at once on the calling thread, without switching threads.
   */
  public void runOnMainSync(Runnable runnable){
    runnable.run();
  }

  public void runOnUiSync(Runnable runnable) {
    runnable.run();
  }

  /**
   * run directly on the thread the fragment was attached on, otherwise post to the handler
   */
  public final void postToUiThread(Runnable runnable) {
    // uiThread is null until onAttach, so every task before attach is posted.
    if (Thread.currentThread() != uiThread) {
      handler.post(runnable);
    } else {
      runnable.run();
    }
  }

  public void setDraftCard(PUDraftCard card) {
    draftCard = card;
  }

  public void setCallback(DraftCallback callback) {
    this.callback = callback;
  }

  public void onSaveRequested(long cityId, long poetId, long webId) {

  }

  public void onImageReady(String id, Bitmap bitmap) {

  }

  /**
   * The keyboard's visibility as seen from rootView, ending once this fragment's view is destroyed,
   * so the observers of earlier views stop.
   */
  Observable<Boolean> observeKeyboardVisibility(View rootView) {
    final int generation = viewGeneration;
    return UiUtils.observeKeyboardVisibility(getActivity(), rootView)
        .takeWhile(visible -> generation == viewGeneration);
  }

  @Override
  public void onDestroyView() {
    viewGeneration++;
    super.onDestroyView();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    uiThread = Thread.currentThread();
  }

  @Override
  public void onCancelEdit() {

  }

  @Override
  public void onClearImage() {

  }

  @Override
  public void onPickImage() {
    // Requires setCallback first; a null callback throws here.
    callback.onImagePickRequested();
  }

  @Override
  public void onTextColorChanged(int colorState) {

  }

  @Override
  public void onTextAlignChanged(int formatState) {

  }

  @Override
  public int getCurrentImageRes() {
    // The base supplies no image and returns 0; subclasses return a drawable.
    return 0;
  }

  @Override
  public int getDefaultImageRes() {
    return 0;
  }

  @Override
  public void onHideKeyboard() {

  }

  interface DraftCallback {
    void onImagePickRequested();

    void onStyleChanged(int align, int color);

    void onModeChanged(int state);
  }
}
