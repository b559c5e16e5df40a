/*
 * An editable package item that shows a masked cover image and, optionally, a name field, a click
 * area and an info label. bind loads a default masked drawable first, then replaces it with the
 * item's URL image whenever that URL is non-empty. When the name is shown, a focus listener swaps
 * between hint and editable text, and a text watcher writes edits back into the bound PackageItem.
 * Both loaders run their images through a MaskPostprocessor built from getMaskId. Tapping the info
 * label posts an ItemClickEvent with the current item on the shared bus.
 */
package com.fentenor.pupu.view.packageview.pgitem;

import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.fentenor.pupu.R;
import com.fentenor.pupu.bus.BusProvider;
import com.fentenor.pupu.model.PackageItem;
import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.gesture.SimpleTextWatcher;
import com.fentenor.pupu.view.packageview.pg.MaskPostprocessor;

/**
 * 一个新的,可以编辑的容器
 */
public class NormalPackageItemView extends BasePackageItemView {

  private final EditText nameInput;
  private PackageItem item;
  private final FrescoImageView coverImage;
  /**
   * The name is copied only while the field has focus. The focus listener's setText("") runs after
   * focus is lost, and this check stops it from wiping the item's name.
   */
  private SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
    @Override public void afterTextChanged(Editable s) {
      if (nameInput.hasFocus()) {
        item.setName(s.toString());
      }
    }
  };
  private final FrameLayout clickArea;
  private TextView infoView;
  private ItemBinder binder;

  public NormalPackageItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    nameInput = (EditText) findChild(R.id.name);
    coverImage = (FrescoImageView) findChild(R.id.package_view);
    clickArea = (FrameLayout) findChild(R.id.clickTextView);
    infoView = (TextView) findChild(R.id.package_info);
    binder = new ItemBinder(this);

    // As with the image item, the item is read when the click happens; before any bind, the event
    // carries null.
    infoView.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        BusProvider.getInstance().getBus().post(new ItemClickEvent(item));
      }
    });
  }

  @Override protected int getContentLayoutId() {
    return R.layout.package_item_view_normal;
  }

  @Override
  public void bind(PackageItem item, ItemDisplayOptions options) {
    this.item = item;
    // The default drawable is loaded first because loadUrlImage returns early on an empty URL, so
    // an item without an image still gets a masked cover.
    loadResImage(coverImage, R.drawable.package_normal_item_default_image);

    if (options != null) {
      binder.bind(item, options);
      if (options.showName) {
        nameInput.setVisibility(VISIBLE);
        // The hint shows the item's name, or its default name when the name is empty.
        nameInput.setHint(TextUtils.isEmpty(this.item.getName()) ? this.item.getDefaultName() : this.item.getName());
        // Created on every bind, the listener reads the current item when focus changes. On losing
        // focus it saves the typed text, drops the background, clears the text and shows the name
        // as the hint. On gaining focus it shows the name as editable text with no hint.
        nameInput.setOnFocusChangeListener(new OnFocusChangeListener() {
          @Override public void onFocusChange(View v, boolean hasFocus) {
            PackageItem current = NormalPackageItemView.this.item;
            if (!hasFocus) {
              current.setName(nameInput.getText().toString());
              nameInput.setBackgroundDrawable(null);
            } else {
              nameInput.setBackgroundResource(R.drawable.shape_pg_input_bg);
            }
            nameInput.setText(hasFocus ? current.getName() : "");
            nameInput.setHint(hasFocus ? "" : TextUtils.isEmpty(current.getName()) ? current.getDefaultName() : current.getName());
          }
        });
        // we are in edit mode, allow edittext input
        nameInput.removeTextChangedListener(textWatcher);
        if (options.editable) {
          nameInput.setFocusable(true);
          nameInput.addTextChangedListener(textWatcher);
        } else {
          nameInput.setFocusable(false);
        }
      } else {
        nameInput.setFocusable(false);
      }

      // set image
      if (options.useSecondaryImage) {
        // When the URL is non-empty, the loaded image replaces the default cover; when it is
        // empty, the default stays.
        loadUrlImage(coverImage, item.getSecondaryImageUrl());
      } else {
        loadUrlImage(coverImage, item.getImageUrl());
      }

      // Like infoView below, the click area is only ever made visible here and is never hidden
      // again.
      if (options.showClickArea) {
        clickArea.setVisibility(VISIBLE);
      }

      if (options.showInfo) {
        infoView.setVisibility(VISIBLE);
      }
    } else {
      // Without options, the name field is hidden and cannot take focus, so the watcher never
      // writes.
      nameInput.setFocusable(false);
      nameInput.setVisibility(GONE);
      loadUrlImage(coverImage, item.getImageUrl());
    }
  }

  private void loadUrlImage(FrescoImageView view, String url) {

    if (TextUtils.isEmpty(url)) {
      return;
    }

    // Local file URIs are evicted first, so a file rewritten at the same path is decoded again
    // instead of being served from cache.
    if (url.startsWith("file")) {
      com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().evictFromCache(Uri.parse(url));
    }

    // The postprocessor applies the mask from getMaskId, so overriding that method changes the
    // mask for both loaders.
    com.facebook.imagepipeline.request.ImageRequest request =
        com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
            .setPostprocessor(MaskPostprocessor.create(getMaskId()))
            .build();

    // Passing the view's current controller lets Fresco reuse it instead of building a new one
    // each bind.
    com.facebook.drawee.backends.pipeline.PipelineDraweeController ctrl = (com.facebook.drawee.backends.pipeline.PipelineDraweeController) ((PipelineDraweeControllerBuilder) ((PipelineDraweeControllerBuilder) com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
        .setImageRequest(request))
        .setOldController(view.getController()))
        .build();
    view.setController(ctrl);
  }

  /**
   * Unlike loadUrlImage, this has no empty check and no cache eviction, since the image source is
   * a bundled resource.
   */
  private void loadResImage(FrescoImageView view, int resId) {
    com.facebook.imagepipeline.request.ImageRequest request =
        com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithResourceId(resId)
            .setPostprocessor(MaskPostprocessor.create(getMaskId()))
            .build();

    com.facebook.drawee.backends.pipeline.PipelineDraweeController ctrl = (com.facebook.drawee.backends.pipeline.PipelineDraweeController) ((PipelineDraweeControllerBuilder) ((PipelineDraweeControllerBuilder) com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
        .setImageRequest(request))
        .setOldController(view.getController()))
        .build();
    view.setController(ctrl);
  }

  protected int getMaskId() {
    return R.drawable.pg_cover_new;
  }


  @Override
  protected void applyLayout(int widthMeasureSpec, int heightMeasureSpec) {

    // title
    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) nameInput.getLayoutParams();

    // For a width of 400, the name field is 280 wide, sits 80 from the top and uses 36 px text.
    layoutParams.width = widthMeasureSpec * 70 / 100;
    layoutParams.topMargin = widthMeasureSpec * 20 / 100;
    nameInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthMeasureSpec * 9 / 100);

    // info
    layoutParams = (ViewGroup.MarginLayoutParams) infoView.getLayoutParams();
    layoutParams.topMargin = (int) (heightMeasureSpec * 0.008f);
    layoutParams.rightMargin = (int) (widthMeasureSpec * 0.013f);

    // Float arithmetic here, so a width of 400 gives 48.0 px text.
    infoView.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthMeasureSpec * 0.12f);
  }

  /**
   * Detaches the previous watcher from nameInput; the new one is attached on later binds.
   */
  public void setTextWatcher(SimpleTextWatcher textWatcher) {
    // The replacement only takes effect on a later bind with showName and editable set; that
    // bind's remove call keeps it from being added twice.
    nameInput.removeTextChangedListener(this.textWatcher);
    this.textWatcher = textWatcher;
  }

  /**
   * post this event indicating that a item is clicked by user
   */
  public static class ItemClickEvent {
    /**
     * Set once by the constructor to the item that was bound when the click happened.
     */
    public PackageItem item;

    ItemClickEvent(PackageItem item) {
      this.item = item;
    }
  }
}
