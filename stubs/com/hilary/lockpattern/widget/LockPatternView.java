// Stand-in for the hilary lock-pattern view (com.hilary.lockpattern.widget.LockPatternView), which
// no registry serves here: a 3x3 grid of dots that the finger joins into a pattern; each new dot
// is reported to the listener, and lifting the finger reports the whole pattern. The Wrong display
// mode draws the pattern in red until clearPattern().
package com.hilary.lockpattern.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LockPatternView extends View {

  /** One dot of the grid. */
  public static final class Cell {
    private static final Cell[][] CELLS = new Cell[3][3];

    static {
      for (int row = 0; row < 3; row++) {
        for (int column = 0; column < 3; column++) {
          CELLS[row][column] = new Cell(row, column);
        }
      }
    }

    final int row;
    final int column;

    private Cell(int row, int column) {
      this.row = row;
      this.column = column;
    }

    public int getRow() {
      return row;
    }

    public int getColumn() {
      return column;
    }
  }

  public interface OnPatternListener {
    void onPatternCleared();

    void onPatternCellAdded(List<Cell> pattern);

    void onPatternDetected(List<Cell> pattern);
  }

  private final List<Cell> pattern = new ArrayList<>();
  private final boolean[][] drawn = new boolean[3][3];
  private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private OnPatternListener listener;
  private boolean inProgress;
  private float touchX = -1;
  private float touchY = -1;

  public LockPatternView(Context context, AttributeSet attrs) {
    super(context, attrs);
    pathPaint.setStyle(Paint.Style.STROKE);
    pathPaint.setStrokeCap(Paint.Cap.ROUND);
    pathPaint.setStrokeJoin(Paint.Join.ROUND);
    pathPaint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
  }

  public void setOnPatternListener(OnPatternListener listener) {
    this.listener = listener;
  }

  public void clearPattern() {
    pattern.clear();
    for (boolean[] row : drawn) {
      java.util.Arrays.fill(row, false);
    }
    inProgress = false;
    invalidate();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int size = Math.round(280 * getResources().getDisplayMetrics().density);
    int width = resolveSize(size, widthMeasureSpec);
    int height = resolveSize(size, heightMeasureSpec);
    int side = Math.min(width, height);
    setMeasuredDimension(side, side);
  }

  private float cellWidth() {
    return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
  }

  private float cellHeight() {
    return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
  }

  private float centerX(int column) {
    return getPaddingLeft() + column * cellWidth() + cellWidth() / 2f;
  }

  private float centerY(int row) {
    return getPaddingTop() + row * cellHeight() + cellHeight() / 2f;
  }

  /** The dot under (x, y), within a third of a cell from its centre, or null. */
  private Cell hitCell(float x, float y) {
    float w = cellWidth();
    float h = cellHeight();
    if (w <= 0 || h <= 0) {
      return null;
    }
    int column = (int) ((x - getPaddingLeft()) / w);
    int row = (int) ((y - getPaddingTop()) / h);
    if (row < 0 || row > 2 || column < 0 || column > 2) {
      return null;
    }
    float dx = x - centerX(column);
    float dy = y - centerY(row);
    float reach = Math.min(w, h) / 3f;
    return dx * dx + dy * dy <= reach * reach ? Cell.CELLS[row][column] : null;
  }

  private void addCell(Cell cell) {
    if (drawn[cell.row][cell.column]) {
      return;
    }
    if (!pattern.isEmpty()) {
      // A dot passed over on the way between two dots is taken too.
      Cell last = pattern.get(pattern.size() - 1);
      int dRow = cell.row - last.row;
      int dColumn = cell.column - last.column;
      if (Math.abs(dRow) != 1 && Math.abs(dColumn) != 1
          && (dRow % 2 == 0) && (dColumn % 2 == 0)) {
        Cell middle = Cell.CELLS[last.row + dRow / 2][last.column + dColumn / 2];
        if (!drawn[middle.row][middle.column]) {
          drawn[middle.row][middle.column] = true;
          pattern.add(middle);
          notifyCellAdded();
        }
      }
    }
    drawn[cell.row][cell.column] = true;
    pattern.add(cell);
    notifyCellAdded();
  }

  private void notifyCellAdded() {
    if (listener != null) {
      listener.onPatternCellAdded(Collections.unmodifiableList(new ArrayList<>(pattern)));
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!isEnabled()) {
      return false;
    }
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN: {
        clearPattern();
        if (listener != null) {
          listener.onPatternCleared();
        }
        inProgress = true;
        Cell cell = hitCell(event.getX(), event.getY());
        if (cell != null) {
          addCell(cell);
        }
        touchX = event.getX();
        touchY = event.getY();
        invalidate();
        return true;
      }
      case MotionEvent.ACTION_MOVE: {
        for (int i = 0; i < event.getHistorySize(); i++) {
          Cell cell = hitCell(event.getHistoricalX(i), event.getHistoricalY(i));
          if (cell != null) {
            addCell(cell);
          }
        }
        Cell cell = hitCell(event.getX(), event.getY());
        if (cell != null) {
          addCell(cell);
        }
        touchX = event.getX();
        touchY = event.getY();
        invalidate();
        return true;
      }
      case MotionEvent.ACTION_UP:
        inProgress = false;
        if (!pattern.isEmpty() && listener != null) {
          listener.onPatternDetected(Collections.unmodifiableList(new ArrayList<>(pattern)));
        }
        invalidate();
        return true;
      case MotionEvent.ACTION_CANCEL:
        clearPattern();
        if (listener != null) {
          listener.onPatternCleared();
        }
        return true;
      default:
        return false;
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // The colour is fixed at white in this stub, which has no display mode, so a pattern is never
    // drawn in red; the library's view colours the pattern by its display mode and shows red in
    // the Wrong mode until clearPattern().
    int color = Color.WHITE;
    float radius = Math.min(cellWidth(), cellHeight()) / 10f;
    for (int row = 0; row < 3; row++) {
      for (int column = 0; column < 3; column++) {
        dotPaint.setColor(drawn[row][column] ? color : Color.LTGRAY);
        canvas.drawCircle(centerX(column), centerY(row), drawn[row][column] ? radius * 1.5f : radius,
            dotPaint);
      }
    }
    if (pattern.isEmpty()) {
      return;
    }
    Path path = new Path();
    Cell first = pattern.get(0);
    path.moveTo(centerX(first.column), centerY(first.row));
    for (int i = 1; i < pattern.size(); i++) {
      Cell cell = pattern.get(i);
      path.lineTo(centerX(cell.column), centerY(cell.row));
    }
    if (inProgress && touchX >= 0) {
      path.lineTo(touchX, touchY);
    }
    pathPaint.setColor(color);
    pathPaint.setAlpha(160);
    canvas.drawPath(path, pathPaint);
  }
}
