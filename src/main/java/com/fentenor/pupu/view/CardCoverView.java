/*
 * Draws an overlay over a card, chosen by CoverType: a filled frame with rounded top corners and a
 * circular hole, a three-by-three line grid, a picture grid, or the frame plus a grid. The type
 * and corner radius come from styled attributes, and onDraw picks the drawing routine from the
 * type on each frame. setType only stores the type, so refresh is needed to show the change.
 */
package com.fentenor.pupu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fentenor.pupu.StyleableAttrs;

public class CardCoverView extends View {

  public enum CoverType {
    NORMAL(1),
    NORMAL_EDIT(2),
    PICTURE_EDIT(3),
    LINE_EDIT(4);

    CoverType(int anInt) {
    }
  }

  private CoverType type = CoverType.NORMAL;
  private Paint paint = new Paint();
  private float strokeWidth = 3;

  private int cornerRadius = 0;

  public CardCoverView(Context context, AttributeSet attrs) {
    super(context, attrs);

    final TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.Cover);

    // Attribute 0 is the top corner radius in pixels. Attribute 1 chooses the type: 1 to 3 map to
    // NORMAL, NORMAL_EDIT and PICTURE_EDIT, and any other value keeps NORMAL.
    cornerRadius = array.getDimensionPixelOffset(0, 0);

    int colorType = array.getInt(1, 1);
    switch (colorType) {
      case 1:
        type = CoverType.NORMAL;
        break;
      case 2:
        type = CoverType.NORMAL_EDIT;
        break;
      case 3:
        type = CoverType.PICTURE_EDIT;
        break;

      default:
        break;
    }

    array.recycle();

    initPaint();
    // Replaces the initial 3 with one dp. initPaint above has already applied 3, but the grid
    // routines reset the paint and use this value.
    strokeWidth = getResources().getDisplayMetrics().density;
  }

  /**
   * Radius pairs 0-3 round the top corners and 4-7 leave the bottom square. EVEN_ODD turns the
   * centred circle, 0.91 of the height across, into a hole where it overlaps the rectangle.
   */
  private void drawNormalCover(int width, int height, int colorBg, Canvas canvas) {
    int decoCenterX = width / 2;
    int decoCenterY = height / 2;
    paint.setStyle(Paint.Style.FILL);

    Path path = new Path();

    paint.setColor(colorBg);

    // bg
    float[] radius = new float[8];
    radius[0] = cornerRadius;
    radius[1] = cornerRadius;
    radius[2] = cornerRadius;
    radius[3] = cornerRadius;
    radius[4] = 0;
    radius[5] = 0;
    radius[6] = 0;
    radius[7] = 0;
    path.addRoundRect(new RectF(0, 0, width, height), radius, Path.Direction.CW);

    // deco
    path.addCircle(decoCenterX, decoCenterY, height * 0.91f / 2, Path.Direction.CW);
    path.setFillType(Path.FillType.EVEN_ODD);
    canvas.drawPath(path, paint);
  }

  /**
   * Resets the paint first because drawNormalCover may have left it in fill mode. Lines sit at one
   * third and two thirds of each side, e.g. 100 and 200 on a 300 px side.
   */
  private void drawLineGrid(int width, int height, int colorLine, Canvas canvas) {
    // line
    paint.reset();
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(colorLine);
    paint.setStrokeWidth(strokeWidth);
    int lineOffset = height / 3;
    canvas.drawLine(0, lineOffset, width, lineOffset, paint);
    canvas.drawLine(0, height - lineOffset, width, height - lineOffset, paint);
    lineOffset = width / 3;
    canvas.drawLine(lineOffset, 0, lineOffset, height, paint);
    canvas.drawLine(width - lineOffset, 0, width - lineOffset, height, paint);
  }

  private void drawPictureGrid(int width, int height, int colorLine, Canvas canvas) {
    // line
    paint.reset();
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(colorLine);
    paint.setStrokeWidth(strokeWidth);
    int lineOffset = width / 3;
    canvas.drawLine(lineOffset, 0, lineOffset, height, paint);
    canvas.drawLine(width - lineOffset, 0, width - lineOffset, height, paint);
    // Row spacing is 0.77 of a column width: a 300 px wide cover gets columns at 100 and 200 and
    // rows at 77 and 154.
    lineOffset = (int) (lineOffset * 0.77f);
    canvas.drawLine(0, lineOffset, width, lineOffset, paint);
    canvas.drawLine(0, lineOffset * 2, width, lineOffset * 2, paint);
  }

  private void initPaint() {
    paint.setAntiAlias(true);
    paint.setColor(Color.BLACK);
    paint.setStrokeWidth(strokeWidth);
  }

  public void refresh() {
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    final int width = getWidth();
    final int height = getHeight();
    // Semi-transparent white, shared by the edit frame and all grids.
    int colorLine = Color.parseColor("#66ffffff");
    switch (type) {

      case NORMAL:
        drawNormalCover(width, height, 0xffffffff, canvas);
        break;

      case NORMAL_EDIT:
        drawNormalCover(width, height, colorLine, canvas);
        drawLineGrid(width, height, colorLine, canvas);
        break;

      case LINE_EDIT:
        drawLineGrid(width, height, colorLine, canvas);
        break;

      case PICTURE_EDIT:
        drawPictureGrid(width, height, colorLine, canvas);
        break;
    }
  }

  /**
   * Does not redraw; call refresh afterwards.
   */
  public void setType(CoverType type) {
    this.type = type;
  }
}
