/*
 * Draws a page-curl animation: a dragged corner point, moved by touch or by a Scroller, is turned
 * each frame into fold geometry, and the view then draws the page underneath, the page being
 * revealed, the fold shadows and the mirrored back of the folding page. Page bitmaps come from a
 * PageChangeListener, which is also told when a turn finishes. A GestureDetector drives the flow:
 * onDown shows the view and cuts short any running scroll, the first onScroll picks a direction
 * through setPageStatus and later ones move currentPoint, and a fling or finger-up calls
 * startSettle, which starts the Scroller. computeScroll copies Scroller positions into
 * currentPoint until the scroll ends, then finishes the turn and hides the view. setViewSize must
 * run before anything is drawn, because it sets the corner, the diagonal, the mesh cell size and
 * the cache bitmap that onDraw requires.
 */
package com.fentenor.pupu.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Region;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

public class PageView extends View {
    /**
     * Values of animState: onDown sets ANIM_STATE_TO_PREV and onScroll sets ANIM_STATE_TO_NEXT in
     * either direction, so these two mean "finger down" and "dragging"; handleTouch settles on
     * finger-up only in the dragging state.
     */
    private final static int ANIM_STATE_TO_NEXT = 2;
    private final static int ANIM_STATE_TO_PREV = 1;
    private final static int ANIM_STATE_INITIAL = 0;
    private final static int ANIM_STATE_ANIMATING = 3;
    private final static int ANIM_STATE_FLING = 4;
    private final static int ANIM_STATE_SETTLE = 5;
    /**
     * Values of flipDirection; FLIP_IDLE means no turn is chosen yet, which makes the next
     * onScroll pick one.
     */
    private final static int FLIP_TO_NEXT = 2;
    private final static int FLIP_TO_PREV = 1;
    private final static int FLIP_IDLE = 0;
    /**
     * The mesh has 19 by 19 cells, so 20 by 20 vertices of two floats each, which is 800 entries
     * in meshPoints.
     */
    private final static int MESH_WIDTH = 19;
    private final static int MESH_HEIGHT = 19;

    private int animState = 0;
    private int flipDirection = 0;
    /**
     * Built by drawUnderPage as the folded-away corner region; drawNextPage, drawFoldShadows and
     * drawFrontPage clip against it later in the same frame, so the draw order in onDraw matters.
     */
    private Path pagePath = new Path();
    /**
     * Scratch path that each draw method rebuilds before clipping with it.
     */
    private Path shadowPath = new Path();
    private Paint paint = new Paint();
    private Paint bitmapPaint = new Paint();
    private float density = 1.0f;
    /**
     * onDraw draws nothing unless this is a live bitmap; it is recycled when the view is detached.
     */
    private Bitmap cacheBitmap;
    private Canvas cacheCanvas;
    GradientDrawable underPageShadow;
    GradientDrawable frontPageShadow;
    GradientDrawable nextPageShadow;
    /**
     * Applied only while drawing the mirrored back of the folding page.
     */
    private ColorMatrixColorFilter shadowFilter;
    private Matrix matrix;
    private Scroller scroller;
    /**
     * Entries 2, 5, 6 and 7 stay 0 and entry 8 stays 1, so the matrix stays affine; drawFrontPage
     * fills entries 0, 1, 3 and 4 each frame.
     */
    float[] matrixValues = {0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F};

    /**
     * The position the fold geometry is really built from; it lags behind currentPoint while a
     * fold would run past the left edge.
     */
    private Point touchPoint;
    /**
     * The requested corner position, set by gestures, by startPrevFlip and startNextFlip, and by
     * the Scroller in computeScroll.
     */
    private Point currentPoint;
    private int viewWidth;
    private int viewHeight;
    /**
     * Angle of the fold line in degrees, used to rotate the canvas so the axis-aligned gradient
     * shadows lie along the fold.
     */
    private float rotation;
    /**
     * The fixed corner being turned; setViewSize puts it at the bottom-right, (viewWidth,
     * viewHeight).
     */
    int cornerX;
    int cornerY;
    /**
     * Distance from touchPoint to the corner; drawNextPage uses a quarter of it as the width of
     * the shadow on the revealed page.
     */
    float dragDistance;
    /**
     * Length of the view diagonal, used as the length of each shadow strip so that it always
     * covers the fold line.
     */
    float diagonal;
    private PageChangeListener pageChangeListener;

    /**
     * The horizontal points lie on the corner's bottom edge (y = cornerY) and the vertical points
     * on its right edge (x = cornerX), except the cross and anchor points; each edge has a start,
     * a Bezier control point, a cross point where the line from touchPoint to the control point
     * meets the line joining the two starts, and an anchor at the curve's middle.
     */
    PointF horizontalEdgeStart = new PointF();
    PointF horizontalEdgeControl = new PointF();
    PointF horizontalAnchor = new PointF();
    PointF horizontalCross = new PointF();
    PointF verticalEdgeStart = new PointF();
    PointF verticalEdgeControl = new PointF();
    PointF verticalAnchor = new PointF();
    PointF verticalCross = new PointF();

    /**
     * Slot 0 is the page that folds away and slot 1 the page it uncovers: current and next when
     * turning forward, previous and current when turning back.
     */
    private Bitmap[] pageBitmaps = new Bitmap[2];
    private GestureDetector gestureDetector;
    private int[] frontShadowColors;
    private int[] foldShadowColors;
    private GradientDrawable frontFoldShadow;
    private float[] meshPoints;
    private float cellSize;
    /**
     * colStart and colEnd are set by computeMesh to the range of bottom-row mesh columns that get
     * pushed down.
     */
    private int colEnd;
    private int rowStart;
    private int colStart;
    /**
     * Set in onDown when a scroll is cut short, so that the next computeCurvePoints accepts the
     * jumped-to currentPoint even if its fold would run past the left edge.
     */
    private boolean needsReset;
    private int rowEnd;
    private GradientDrawable forwardShadow;
    private GradientDrawable reverseShadow;

    /**
     * Horizontal shift added to the finger x to get the corner x; as a static field it is shared
     * by every PageView instance.
     */
    private static int xOffset;
    /**
     * Y of the last touch-down; onScroll and onFling use it to decide whether the corner follows
     * the finger vertically.
     */
    private int downY;

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init needs no size; viewWidth and viewHeight stay 0 until setViewSize is called.
        init(context);
    }

    private boolean hasFrontPage() {
        // False when no listener is set or the listener returns null or a recycled bitmap.
        return pageChangeListener != null && isValidBitmap(pageChangeListener.getFrontPageBitmap());
    }

    private boolean hasNextPage() {
        return pageChangeListener != null && isValidBitmap(pageChangeListener.getNextPageBitmap());
    }

    private void init(Context context) {
        paint.setAntiAlias(true);
        // Scales the dp-based offsets: onScroll uses 100 dp and 30 dp shifts, so with density 3
        // these become 300 and 90 pixels.
        density = getResources().getDisplayMetrics().density;
        bitmapPaint = new Paint();
        bitmapPaint.setStyle(Paint.Style.FILL);
        currentPoint = new Point(-1, -1);
        touchPoint = new Point(-1, -1);
        int[] shadowColors = new int[]{0xb0333333, 0x333333};
        reverseShadow = new GradientDrawable(
                GradientDrawable.Orientation.RIGHT_LEFT,
                shadowColors);
        reverseShadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        forwardShadow = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                shadowColors);
        forwardShadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // Each of red, green and blue becomes 0.55 times itself plus 80 and alpha becomes 0.2
        // times itself, so a pure white pixel turns into 220 per channel and a black one into 80,
        // both mostly transparent.
        ColorMatrix colorMatrix = new ColorMatrix();
        float contrast = 0.55f;
        float translate = 80f;
        float alpha = 0.2f;
        float[] array = {
                contrast, 0, 0, 0, translate, 0, contrast, 0, 0, translate, 0, 0, contrast, 0, translate, 0, 0, 0,
                alpha, 0
        };
        colorMatrix.set(array);
        shadowFilter = new ColorMatrixColorFilter(colorMatrix);
        matrix = new Matrix();
        // The decelerate interpolator makes each settling scroll slow down as it reaches its end.
        scroller = new Scroller(context, new DecelerateInterpolator());
        initShadows();
        meshPoints = new float[(MESH_WIDTH + 1) * (MESH_HEIGHT + 1) * 2];
        // Events reach this detector only through handleTouch.
        gestureDetector = new GestureDetector(context, gestureListener);
    }

    /**
     * Only fails when a direction is chosen but its bitmap is missing; postInvalidate and
     * startSettle use it to stop drawing or animating a turn with nothing to show.
     */
    private boolean isReady() {
        if (flipDirection == FLIP_TO_PREV && !hasFrontPage()) {
            return false;
        }
        if (flipDirection == FLIP_TO_NEXT && !hasNextPage()) {
            return false;
        }
        return true;
    }

    private boolean isValidBitmap(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled();
    }

    /**
     * Starts a turn back with the corner near the bottom-left; whether startSettle then scrolls
     * left or back to the corner depends on density and width: with density 3 and width 1080, 10 +
     * 300 = 310 is not below 216, so the corner scrolls from x 10 back to 1080.
     */
    private void startPrevFlip() {
        currentPoint.x = 10;
        currentPoint.y = viewHeight - 1;
        xOffset = -(int) (100 * density);
        flipDirection = FLIP_TO_PREV;
        startSettle(false);
        // This replaces the ANIM_STATE_SETTLE that startSettle just set, so computeScroll ends
        // this animation through its ANIM_STATE_ANIMATING branch, which resets the direction
        // without calling the listener's turn methods.
        animState = ANIM_STATE_ANIMATING;
    }

    /**
     * With the corner at 80% of the width, startSettle always takes the turn branch; with width
     * 1080 the corner starts at 864 and scrolls by -1728 px, for a duration of 800 computed and
     * 400 ms scrolled.
     */
    private void startNextFlip() {
        currentPoint.x = (int) (viewWidth * 0.8F);
        currentPoint.y = viewHeight - 1;
        flipDirection = FLIP_TO_NEXT;
        startSettle(false);
        animState = ANIM_STATE_ANIMATING;
    }

    /**
     * Decides whether the page turns over or falls back, and starts the Scroller toward the
     * matching end. In dragging mode the corner is snapped to the bottom edge and, within the
     * outer 20% bands, to x 1 or viewWidth - 1; a corner in the middle 60% returns without
     * animating. Otherwise a back turn counts as turning when x minus xOffset is under 20% of the
     * width, and any other direction when x is at most 80% of it.
     */
    private void startSettle(boolean isDragging) {
        boolean shouldFlipPage = false;
        if (isDragging) {
            currentPoint.y = viewHeight - 1;
            if (currentPoint.x < 0.2 * viewWidth) {
                shouldFlipPage = false;
                currentPoint.x = 1;
            } else if (currentPoint.x > 0.8 * viewWidth) {
                shouldFlipPage = true;
                currentPoint.x = viewWidth - 1;
            } else {
                return;
            }
        } else if (flipDirection == FLIP_TO_PREV) {
            if (currentPoint.x - xOffset < 0.2 * viewWidth) {
                shouldFlipPage = true;
            }
        } else if (currentPoint.x <= 0.8 * viewWidth) {
            shouldFlipPage = true;
        }
        int deltaX, deltaY;
        int duration;
        if (shouldFlipPage) {
            // Integer arithmetic: the end x is 1.5 times x minus twice the width, so from x 864 on
            // width 1080 the corner ends at -864, well past the left edge; the duration is that
            // distance as a fraction of 2 * viewWidth, times 1000.
            deltaX = -viewWidth - viewWidth + currentPoint.x / 2;
            deltaY = viewHeight - currentPoint.y - 1;
            duration = (int) (Math.abs(deltaX / (viewWidth * 2.0F)) * 1000.0F);
        } else {
            // Falling back targets the corner itself at 1.2 ms per pixel, e.g. from x 540 on width
            // 1080 a duration of 648, halved to 324 ms below.
            deltaX = viewWidth - currentPoint.x;
            deltaY = viewHeight - currentPoint.y;
            duration = (int) (deltaX * 1.2F);
        }
        // flipDirection survives only as "turning forward to next" or "falling back while turning
        // to previous"; every other pairing becomes FLIP_IDLE, so the completeFlip in
        // computeScroll tells the listener nothing for it.
        if (shouldFlipPage && flipDirection != FLIP_TO_NEXT) {
            flipDirection = FLIP_IDLE;
        }
        if (!shouldFlipPage && flipDirection != FLIP_TO_PREV) {
            flipDirection = FLIP_IDLE;
        }
        // Runs after the direction may have been reset, and with FLIP_IDLE isReady is always true.
        if (isReady()) {
            animState = ANIM_STATE_SETTLE;
            scroller.startScroll(currentPoint.x, currentPoint.y, deltaX, deltaY, duration / 2);
            postInvalidate();
        }
    }

    /**
     * These three getters need a listener to be set; they call it directly.
     */
    private Bitmap getCurrentPageBitmap() {
        return pageChangeListener.getCurrentPageBitmap();
    }

    private Bitmap getFrontPageBitmap() {
        return pageChangeListener.getFrontPageBitmap();
    }

    private Bitmap getNextPageBitmap() {
        return pageChangeListener.getNextPageBitmap();
    }

    /**
     * Builds the vertices for drawBitmapMesh from touchPoint and the bottom-right of the view.
     * foldRatio is the distance from the right edge to where the perpendicular bisector of the
     * touch-corner segment meets the bottom edge: with a 1080x1920 view and touch (880, 1820), dx
     * 200 and dy 100 give 50000 / 400 = 125, so the fold crosses the bottom at x 955.
     */
    private void computeMesh() {
        float deltaY, deltaX, foldRatio, radius, segmentX, segmentY;

        deltaX = viewWidth - touchPoint.x;
        deltaY = viewHeight - touchPoint.y;
        radius = (float) (Math.pow(deltaX, 2) + Math.pow(deltaY, 2));
        foldRatio = radius / (2 * deltaX);
        segmentX = viewWidth - foldRatio;
        // Columns around the fold crossing, widened by a quarter of foldRatio; with cellSize 54
        // the example above gives round(17.68) - 1 = 17 and round(18.26) + 1 = 19.
        colStart = Math.round(segmentX / cellSize) - 1;
        colEnd = Math.round(
                (segmentX + 0.25f * foldRatio) / cellSize) + 1;

        // Offsets are an eighth of the fold's distance up the right edge and along the bottom; the
        // example gives 50000 / 200 / 8 = 31.25 px for the right column and 125 / 8 = 15.625 px
        // for the bottom row.
        segmentX = radius / (2 * deltaY);
        segmentY = 0.125f * foldRatio;
        segmentX *= 0.125f;

        // Each displaced vertex divides its factor by 1.5, so each following push is two thirds of
        // the one before.
        float fx = 1;
        float fy = 1;
        int index = 0;
        float x, y;

        for (int row = 0; row <= MESH_HEIGHT; ++row) {
            // The product and division are int arithmetic, so each grid line is truncated to a
            // whole pixel before the float assignment.
            y = (viewHeight * row / MESH_HEIGHT);

            for (int col = 0; col <= MESH_WIDTH; ++col) {
                x = (viewWidth * col / MESH_WIDTH);

                // Right-column vertices in rows rowStart to rowEnd are pushed out to the right.
                if (col == MESH_WIDTH
                        && row >= rowStart
                        && row <= rowEnd) {
                    x = (viewWidth * col / MESH_WIDTH) + (segmentX * fx);
                    fx /= 1.5;
                }

                // Bottom-row vertices in the colStart to colEnd range are pushed down past the
                // bottom edge.
                if (row == MESH_HEIGHT
                        && col >= colStart
                        && col <= colEnd) {
                    y = (viewHeight * row / MESH_HEIGHT) + (segmentY * fy);
                    fy /= 1.5;
                }

                // Vertices are stored row by row as interleaved x, y pairs, the layout
                // drawBitmapMesh reads.
                meshPoints[index * 2] = x;
                meshPoints[index * 2 + 1] = y;
                index++;
            }
        }
    }

    /**
     * Derives all fold points from the corner and currentPoint. q is the midpoint of touch and
     * corner (int division), edgeX and edgeY are where the perpendicular bisector through q meets
     * the corner's bottom and right edges, and the curve starts half that distance again farther
     * out. For corner (1080, 1920) and currentPoint (880, 1820): q is (980, 1870), edgeX 955,
     * edgeY 1670, startX 892.5.
     */
    private void computeCurvePoints() {
        float qX, qY, edgeX, edgeY, startX;
        qX = ((currentPoint.x + cornerX) / 2);
        qY = ((currentPoint.y + cornerY) / 2);
        edgeX = (qX - ((cornerY - qY) * (cornerY - qY)) / (cornerX - qX));
        edgeY = (qY - ((cornerX - qX) * (cornerX - qX)) / (cornerY - qY));
        startX = edgeX - (cornerX - edgeX) / 2.0F;

        // While dragging, a fold that would run past the left edge keeps the last valid touch point
        boolean keepLastPoint = !(startX >= 0.0F)
                && animState != ANIM_STATE_SETTLE
                && !needsReset
                && animState != ANIM_STATE_ANIMATING;

        // Recomputes everything from touchPoint, the last accepted position, so this frame ignores
        // currentPoint.
        if (keepLastPoint) {
            qX = (touchPoint.x + cornerX) / 2;
            qY = (touchPoint.y + cornerY) / 2;
            edgeX = (qX - ((cornerY - qY) * (cornerY - qY)) / (cornerX - qX));
            edgeY = (qY - ((cornerX - qX) * (cornerX - qX)) / (cornerY - qY));
            startX = edgeX - (cornerX - edgeX) / 2.0F;
        } else {
            needsReset = false;
            touchPoint.set(currentPoint.x, currentPoint.y);
        }

        horizontalEdgeStart.x = startX;
        horizontalEdgeControl.x = edgeX;
        horizontalEdgeControl.y = cornerY;
        verticalEdgeControl.x = cornerX;
        verticalEdgeControl.y = edgeY;

        horizontalEdgeStart.y = cornerY;
        verticalEdgeStart.x = cornerX;
        // Mirrors startX on the right edge; the example gives 1670 - 125 = 1545.
        verticalEdgeStart.y = (edgeY - ((cornerY - edgeY) / 2));
        dragDistance = (float) Math.hypot(
                touchPoint.x - cornerX,
                touchPoint.y - cornerY);

        // Each cross point is where the line from touchPoint through a control point meets the
        // line joining the two start points.
        horizontalCross = computeIntersection(
                touchPoint,
                horizontalEdgeControl,
                horizontalEdgeStart,
                verticalEdgeStart);

        verticalCross =  computeIntersection(
                touchPoint,
                verticalEdgeControl,
                horizontalEdgeStart,
                verticalEdgeStart);

        // (start + 2 * control + cross) / 4 is the quadratic Bezier at t = 0.5, the middle of the
        // curve drawUnderPage draws from start through control to cross.
        horizontalAnchor.x = (((horizontalEdgeStart.x + (horizontalEdgeControl.x * 2))
                + horizontalCross.x)
                / 4);
        horizontalAnchor.y = (((horizontalEdgeStart.y + (horizontalEdgeControl.y * 2))
                + horizontalCross.y)
                / 4);

        verticalAnchor.x = (((verticalEdgeStart.x + (verticalEdgeControl.x * 2))
                + verticalCross.x)
                / 4);
        verticalAnchor.y = (((verticalEdgeStart.y + (verticalEdgeControl.y * 2))
                + verticalCross.y)
                / 4);

        // drawFrontPage rotates by this angle before drawing its shadow; drawNextPage recomputes
        // the same value.
        rotation = (float)
                Math.toDegrees(
                        Math.atan2(
                                horizontalEdgeControl.x - cornerX,
                                verticalEdgeControl.y - cornerY));
    }

    /**
     * Notifies the listener only for FLIP_TO_NEXT or FLIP_TO_PREV, and resets the direction to
     * idle in every case, even with no listener.
     */
    private void completeFlip(int pageChangeType) {
        if (pageChangeListener != null && pageChangeType == FLIP_TO_NEXT) {
            pageChangeListener.turnToNext();
        } else if (pageChangeListener != null && pageChangeType == FLIP_TO_PREV) {
            pageChangeListener.turnToPrevious();
        }
        flipDirection = FLIP_IDLE;
    }

    /**
     * Called on the first scroll of a gesture; a positive distanceX means the finger moved left,
     * which chooses the next page. If the needed neighbour bitmap is missing the direction stays
     * idle and pageBitmaps keeps its old contents.
     */
    private void setPageStatus(boolean isNextPage) {
        if (isNextPage) {
            if (hasNextPage()) {
                flipDirection = FLIP_TO_NEXT;
                pageBitmaps[0] = getCurrentPageBitmap();
                pageBitmaps[1] = getNextPageBitmap();
            } else {
                flipDirection = FLIP_IDLE;
            }
        } else {
            if (hasFrontPage()) {
                flipDirection = FLIP_TO_PREV;
                pageBitmaps[0] = getFrontPageBitmap();
                pageBitmaps[1] = getCurrentPageBitmap();
            } else {
                flipDirection = FLIP_IDLE;
            }
        }
    }

    private void refreshPages() {
        // Needs a listener; it is called directly.
        pageChangeListener.onPagesChanged();
    }

    /**
     * The rest position with no fold: both points on the corner.
     */
    private void resetPoints() {
        currentPoint.x = cornerX;
        currentPoint.y = cornerY;
        touchPoint.x = cornerX;
        touchPoint.y = cornerY;
    }

    /**
     * Gradient drawables for the shadows on the back of the fold, along the fold flap's edges, and
     * on the revealed page.
     */
    private void initShadows() {
        int[] shadowColors = new int[]{0x333333, 0xb0333333};
        frontPageShadow = new GradientDrawable(
                GradientDrawable.Orientation.RIGHT_LEFT,
                shadowColors);
        frontPageShadow.setGradientType(
                GradientDrawable.LINEAR_GRADIENT);
        frontShadowColors = new int[]{0x80111111, 0x111111};
        frontFoldShadow = new GradientDrawable(
                GradientDrawable.Orientation.RIGHT_LEFT,
                frontShadowColors);
        frontFoldShadow.setGradientType(
                GradientDrawable.LINEAR_GRADIENT);
        underPageShadow = new GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                frontShadowColors);
        underPageShadow.setGradientType(
                GradientDrawable.LINEAR_GRADIENT);
        foldShadowColors = new int[]{0xff111111, 0x111111};
        nextPageShadow = new GradientDrawable(
                GradientDrawable.Orientation.RIGHT_LEFT,
                foldShadowColors);
        nextPageShadow.setGradientType(
                GradientDrawable.LINEAR_GRADIENT);
    }

    /**
     * Draws the back of the folding page inside the flap: the clip is the intersection of pagePath
     * and the polygon from the two anchors through the cross points and touchPoint.
     */
    private void drawFrontPage(Canvas canvas, Bitmap bitmap) {
        if (!isValidBitmap(bitmap)) {
            return;
        }
        // Half the gap between start and control on each edge, with the sum truncated to int
        // before halving: (892.5 + 955) gives 1847, then 923, so |923 - 955| = 32; the smaller of
        // the two sets the shadow width.
        float clippedWidth = Math.abs((int) (horizontalEdgeStart.x + horizontalEdgeControl.x) / 2 - horizontalEdgeControl.x);
        float clippedHeight = Math.abs((int) (verticalEdgeStart.y + verticalEdgeControl.y) / 2 - verticalEdgeControl.y);
        float clipOffset = Math.min(clippedWidth, clippedHeight);
        shadowPath.reset();
        shadowPath.moveTo(verticalAnchor.x, verticalAnchor.y);
        shadowPath.lineTo(horizontalAnchor.x, horizontalAnchor.y);
        shadowPath.lineTo(horizontalCross.x, horizontalCross.y);
        shadowPath.lineTo(touchPoint.x, touchPoint.y);
        shadowPath.lineTo(verticalCross.x, verticalCross.y);
        shadowPath.close();
        float shadowLeft = (horizontalEdgeStart.x - clipOffset - 1);
        float shadowRight = (horizontalEdgeStart.x + 1);
        GradientDrawable shadowDrawable = frontPageShadow;
        canvas.save();
        canvas.clipPath(pagePath);
        canvas.clipPath(shadowPath, Region.Op.INTERSECT);
        bitmapPaint.setColorFilter(shadowFilter);
        float flipDistance = (float) Math.hypot(
                cornerX - horizontalEdgeControl.x,
                verticalEdgeControl.y - cornerY);
        // (cosA, sinA) is the unit direction of the fold line, and [1 - 2 sin², 2 sin cos; 2 sin
        // cos, 1 - 2 cos²] reflects across a line in that direction; the two translations make
        // horizontalEdgeControl, a point on the fold line, the pivot.
        float cosA = (cornerX - horizontalEdgeControl.x) / flipDistance;
        float sinA = (verticalEdgeControl.y - cornerY) / flipDistance;
        matrixValues[0] = 1 - 2 * sinA * sinA;
        matrixValues[1] = 2 * sinA * cosA;
        matrixValues[3] = matrixValues[1];
        matrixValues[4] = 1 - 2 * cosA * cosA;
        matrix.reset();
        matrix.setValues(matrixValues);
        matrix.preTranslate(-horizontalEdgeControl.x, -horizontalEdgeControl.y);
        matrix.postTranslate(horizontalEdgeControl.x, horizontalEdgeControl.y);
        computeMesh();
        // Draws the mirrored copy with the fade filter, then the mesh-warped bitmap with no paint,
        // then the mirrored copy again.
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        canvas.drawBitmapMesh(bitmap, MESH_WIDTH, MESH_HEIGHT, meshPoints, 0, null, 0, null);
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        // Cleared so the filter does not stay on bitmapPaint for later draws.
        bitmapPaint.setColorFilter(null);
        // Rotation about horizontalEdgeStart turns the vertical gradient strip, one diagonal long,
        // to lie along the fold line.
        canvas.rotate(rotation, horizontalEdgeStart.x, horizontalEdgeStart.y);
        shadowDrawable.setBounds((int) shadowLeft, (int) horizontalEdgeStart.y, (int) shadowRight, (int) (horizontalEdgeStart.y + diagonal));
        shadowDrawable.draw(canvas);
        canvas.restore();
    }

    /**
     * Builds pagePath, the region the folding corner has left: from the bottom start, curve to the
     * cross point, to touchPoint, to the other cross point, curve back to the right-edge start,
     * then the corner. The page is then drawn with that region cut out.
     */
    private void drawUnderPage(Canvas canvas, Bitmap bitmap, Path clipPath) {
        if (!isValidBitmap(bitmap)) {
            return;
        }
        pagePath.reset();
        pagePath.moveTo(horizontalEdgeStart.x, horizontalEdgeStart.y);
        pagePath.quadTo(horizontalEdgeControl.x,
                horizontalEdgeControl.y,
                horizontalCross.x,
                horizontalCross.y
        );
        pagePath.lineTo(touchPoint.x, touchPoint.y);
        pagePath.lineTo(verticalCross.x, verticalCross.y);
        pagePath.quadTo(verticalEdgeControl.x,
                verticalEdgeControl.y,
                verticalEdgeStart.x,
                verticalEdgeStart.y
        );
        pagePath.lineTo(cornerX, cornerY);
        pagePath.close();
        canvas.save();
        // The under page is drawn everywhere except inside pagePath.
        canvas.clipPath(pagePath, Region.Op.DIFFERENCE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.restore();
    }

    /**
     * Draws two narrow shadows beside the folded flap, each clipped outside pagePath and inside a
     * quadrilateral from an offset point through touchPoint to one edge's control and start
     * points.
     */
    private void drawFoldShadows(Canvas canvas) {
        double shadowOffset = 35.35;
        // The offset point lies a fixed 35.35 px from touchPoint, in a direction that turns with
        // the line from horizontalEdgeControl to touchPoint.
        double angle = 0.7853981633974483 -
                Math.atan2(touchPoint.y - horizontalEdgeControl.y, touchPoint.x - horizontalEdgeControl.x);
        double offsetX = Math.cos(angle) * shadowOffset;
        double offsetY = Math.sin(angle) * shadowOffset;
        float shadowX = (float) (touchPoint.x + offsetX);
        float shadowY = (float) (touchPoint.y - offsetY);
        shadowPath.reset();
        shadowPath.moveTo(shadowX, shadowY);
        shadowPath.lineTo(touchPoint.x, touchPoint.y);
        shadowPath.lineTo(horizontalEdgeControl.x, horizontalEdgeControl.y);
        shadowPath.lineTo(horizontalEdgeStart.x, horizontalEdgeStart.y);
        shadowPath.close();
        canvas.save();
        canvas.clipPath(pagePath, Region.Op.DIFFERENCE);
        canvas.clipPath(shadowPath, Region.Op.INTERSECT);
        float rectX = horizontalEdgeControl.x;
        GradientDrawable drawable = frontFoldShadow;
        float rotation = (float) Math.toDegrees(Math.atan2(touchPoint.x - rectX, horizontalEdgeControl.y - touchPoint.y));
        canvas.rotate(rotation, horizontalEdgeControl.x, horizontalEdgeControl.y);
        float rectY = horizontalEdgeControl.y;
        // A 25 px wide strip, one diagonal long, ending just right of the control point, then
        // turned by the rotation above to follow the flap's edge.
        drawable.setBounds(
                (int) (rectX - 25),
                (int) (rectY - diagonal),
                (int) rectX + 1,
                (int) rectY
        );
        drawable.draw(canvas);
        canvas.restore();
        shadowPath.reset();
        shadowPath.moveTo(shadowX, shadowY);
        shadowPath.lineTo(touchPoint.x, touchPoint.y);
        shadowPath.lineTo(verticalEdgeControl.x, verticalEdgeControl.y);
        shadowPath.lineTo(verticalEdgeStart.x, verticalEdgeStart.y);
        shadowPath.close();
        canvas.save();
        canvas.clipPath(pagePath, Region.Op.DIFFERENCE);
        canvas.clipPath(shadowPath, Region.Op.INTERSECT);
        float edgeY = verticalEdgeControl.y;
        int top = (int) (edgeY - 25);
        int bottom = (int) (1 + edgeY);
        GradientDrawable underPageShaded = underPageShadow;
        float angle2 = (float) Math.toDegrees(Math.atan2(edgeY - touchPoint.y, verticalEdgeControl.x - touchPoint.x));
        canvas.rotate(angle2, verticalEdgeControl.x, verticalEdgeControl.y);
        // hyp is the distance from the view origin to the right-edge control point, with y lowered
        // by a view height when that point is above the top; when it exceeds the diagonal the
        // strip is shifted left by hyp.
        float extendedLeft = verticalEdgeControl.y < 0.0F ?
                verticalEdgeControl.y - viewHeight : verticalEdgeControl.y;
        int hyp = (int) Math.hypot(verticalEdgeControl.x, extendedLeft);
        if (hyp > diagonal) {
            underPageShaded.setBounds((int) (verticalEdgeControl.x - 25) - hyp, top,
                    (int) (verticalEdgeControl.x + diagonal) - hyp, bottom);
        } else {
            underPageShaded.setBounds((int) (verticalEdgeControl.x - diagonal), top,
                    (int) verticalEdgeControl.x, bottom);
        }
        underPageShaded.draw(canvas);
        canvas.restore();
    }

    /**
     * Draws the uncovered page inside pagePath, limited to the polygon from the bottom start
     * through both anchors to the right-edge start and the corner, then a shadow along the fold.
     */
    private void drawNextPage(Canvas canvas, Bitmap bitmap) {
        if (!isValidBitmap(bitmap)) {
            return;
        }
        shadowPath.reset();
        shadowPath.moveTo(horizontalEdgeStart.x, horizontalEdgeStart.y);
        shadowPath.lineTo(horizontalAnchor.x, horizontalAnchor.y);
        shadowPath.lineTo(verticalAnchor.x, verticalAnchor.y);
        shadowPath.lineTo(verticalEdgeStart.x, verticalEdgeStart.y);
        shadowPath.lineTo(cornerX, cornerY);
        shadowPath.close();
        rotation = (float)
                Math.toDegrees(
                        Math.atan2(
                                horizontalEdgeControl.x - cornerX,
                                verticalEdgeControl.y - cornerY));
        // The shadow is a quarter of dragDistance wide, e.g. 56 px for a 224 px drag, ending at
        // horizontalEdgeStart.
        float left = (horizontalEdgeStart.x - dragDistance / 4);
        float right = horizontalEdgeStart.x;
        GradientDrawable drawable = nextPageShadow;
        canvas.save();
        canvas.clipPath(pagePath);
        canvas.clipPath(shadowPath, Region.Op.INTERSECT);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        canvas.rotate(rotation, horizontalEdgeStart.x, horizontalEdgeStart.y);
        float setLeft = horizontalEdgeStart.y;
        float setRight = horizontalEdgeStart.y + diagonal;
        drawable.setBounds((int) left, (int) setLeft, (int) right, (int) setRight);
        drawable.draw(canvas);
        canvas.restore();
    }

    /**
     * Writes the line through height and controlPointA and the line through width and
     * controlPointB as y = slope * x + intercept and solves for their meeting point. It returns a
     * new PointF each call, so computeCurvePoints replaces the cross-point objects every frame.
     */
    public PointF computeIntersection(Point height, PointF controlPointA, PointF width, PointF controlPointB) {
        PointF intersection = new PointF();
        float slope1 = (controlPointA.y - height.y) / (controlPointA.x - height.x);
        float intercept1 = (height.x * controlPointA.y - height.y * controlPointA.x) / (height.x - controlPointA.x);
        float intercept2 = (controlPointB.y * width.x - width.y * controlPointB.x) / (width.x - controlPointB.x);
        float slope2 = (controlPointB.y - width.y) / (controlPointB.x - width.x);
        intersection.x = (intercept2 - intercept1) / (slope1 - slope2);
        intersection.y = slope1 * intersection.x + intercept1;
        return intersection;
    }

    public void handleTouch(MotionEvent event) {
        // The detector runs first so that onDown, onScroll and onFling see every event, including
        // ones outside the view.
        gestureDetector.onTouchEvent(event);
        if (event.getX() > viewWidth) {
            return;
        }
        if (event.getY() > viewHeight) {
            return;
        }
        // A fling runs startSettle on the same up event and sets animState to ANIM_STATE_FLING or
        // ANIM_STATE_SETTLE, so this branch settles only a drag that ended without a fling.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (animState == ANIM_STATE_TO_NEXT) {
                startSettle(false);
            }
        }
    }

    /**
     * Fills the page pair only once, while slot 0 is still empty.
     */
    public void preparePages() {
        if (pageBitmaps[0] == null) {
            pageBitmaps[0] = getCurrentPageBitmap();
            pageBitmaps[1] = getNextPageBitmap();
            postInvalidate();
        }
    }

    public void reloadPages() {
        // The listener is told first, so the bitmaps fetched next reflect its changed pages.
        refreshPages();
        pageBitmaps[0] = getCurrentPageBitmap();
        pageBitmaps[1] = getNextPageBitmap();
        postInvalidate();
    }

    /**
     * Does nothing when either bitmap is null or recycled.
     */
    public void flipToPrevious(Bitmap prevPage, Bitmap currentPage) {
        if (isValidBitmap(prevPage) && isValidBitmap(currentPage)) {
            flipDirection = FLIP_TO_PREV;
            pageBitmaps[0] = prevPage;
            pageBitmaps[1] = currentPage;
            startPrevFlip();
        }
    }

    public void flipToNext(Bitmap nextPage, Bitmap currentPage) {
        if (isValidBitmap(nextPage) && isValidBitmap(currentPage)) {
            flipDirection = FLIP_TO_NEXT;
            pageBitmaps[1] = nextPage;
            pageBitmaps[0] = currentPage;
            startNextFlip();
        }
    }

    public void completeCurrentFlip() {
        // Finishes the turn in progress at once, telling the listener when a direction is set.
        completeFlip(flipDirection);
    }

    /**
     * While the Scroller runs, its position drives currentPoint and each frame asks for another.
     * After a settle ends, the turn is completed and the view hidden. After a programmatic flip
     * ends, the corner snaps to the final scroll position and the direction is reset without
     * notifying the listener.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            currentPoint.x = scroller.getCurrX();
            currentPoint.y = scroller.getCurrY();
            postInvalidate();
        } else if (animState == ANIM_STATE_SETTLE) {
            animState = ANIM_STATE_INITIAL;
            completeFlip(flipDirection);
            setVisibility(INVISIBLE);
        } else if (animState == ANIM_STATE_ANIMATING) {
            animState = ANIM_STATE_INITIAL;
            setVisibility(INVISIBLE);
            currentPoint.x = scroller.getFinalX();
            currentPoint.y = scroller.getFinalY();
            postInvalidate();
            flipDirection = FLIP_IDLE;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (isValidBitmap(cacheBitmap)) {
            // A recycled cache fails isValidBitmap, so a later setViewSize creates a new one.
            cacheBitmap.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!isValidBitmap(cacheBitmap)) {
            return;
        }
        // Geometry first; drawUnderPage then builds pagePath for the clips that follow, and the
        // folding page's back is drawn last so it lies on top.
        computeCurvePoints();
        if (isValidBitmap(pageBitmaps[0])) {
            drawUnderPage(canvas, pageBitmaps[0], pagePath);
        }
        if (isValidBitmap(pageBitmaps[1])) {
            drawNextPage(canvas, pageBitmaps[1]);
        }
        drawFoldShadows(canvas);
        if (isValidBitmap(pageBitmaps[0])) {
            drawFrontPage(canvas, pageBitmaps[0]);
        }
    }

    /**
     * With 1080 x 1920 the diagonal is about 2202.9 and cellSize is 1080 / 20 = 54 by integer
     * division. The cache bitmap, 100 px larger in each dimension, is created only when none is
     * alive, while its canvas is recreated and filled on every call.
     */
    public void setViewSize(int width, int height) {
        viewWidth = width;
        cornerX = viewWidth;
        viewHeight = height;
        cornerY = viewHeight;
        diagonal = (float) Math.hypot(viewWidth, viewHeight);
        if (!isValidBitmap(cacheBitmap)) {
            cacheBitmap = Bitmap.createBitmap(viewWidth + 100, viewHeight + 100, Bitmap.Config.ARGB_8888);
        }
        cacheCanvas = new Canvas(cacheBitmap);
        cacheCanvas.drawColor(0xffaaaaaa);
        cellSize = viewWidth / (MESH_WIDTH + 1);
        resetPoints();
    }

    @Override
    public void postInvalidate() {
        // Every redraw request in this class passes here, so nothing is redrawn while the chosen
        // direction lacks its bitmap.
        if (!isReady()) {
            return;
        }
        super.postInvalidate();
    }

    private GestureDetector.SimpleOnGestureListener gestureListener 
            = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDown(MotionEvent e) {
            animState = ANIM_STATE_TO_PREV;
            if (!scroller.isFinished()) {
                completeFlip(flipDirection);
                currentPoint.x = scroller.getFinalX();
                currentPoint.y = scroller.getFinalY();
                needsReset = true;
                scroller.forceFinished(true);
                postInvalidate();
            }
            setVisibility(VISIBLE);
            downY = (int) e.getY();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent downEvent, MotionEvent upEvent, float velocityX, float velocityY) {
            // An idle direction means no page can turn, so the fling is left unhandled.
            if (flipDirection == FLIP_IDLE) {
                return false;
            }
            animState = ANIM_STATE_FLING;
            // Reuses the xOffset set by the last onScroll, so the corner lands where dragging
            // would have put it.
            currentPoint.x = (int) upEvent.getX() + xOffset;

            // The corner stays on the bottom edge unless the touch started in the lower 30% of the view
            if (flipDirection == FLIP_TO_PREV || downY < viewHeight * 0.7) {
                currentPoint.y = viewHeight - 1;
            } else {
                currentPoint.y = (int) (upEvent.getY() + 1);
            }

            startSettle(false);
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onScroll(MotionEvent downEvent, MotionEvent upEvent, float distanceX, float distanceY) {
            // The first scroll of a gesture only chooses the direction; moving the corner starts
            // with the next one.
            if (flipDirection == FLIP_IDLE) {
                setPageStatus(distanceX > 0);
                return false;
            }
            animState = ANIM_STATE_TO_NEXT;

            // The corner follows the finger only if the touch started in the lower 30% of the view
            if (flipDirection != FLIP_TO_PREV && downY >= viewHeight * 0.7) {
                xOffset = 0;
                currentPoint.y = (int) (upEvent.getY() + 1);
                currentPoint.x = (int) upEvent.getX();
            } else {
                currentPoint.y = viewHeight - 1;
                if (flipDirection == FLIP_TO_PREV) {
                    // Back turns keep the corner 100 dp left of the finger and forward turns 30
                    // dp; with density 3 and the finger at x 1000 a forward turn puts the corner
                    // at 910.
                    xOffset = -(int) (100 * density);
                } else if (flipDirection == FLIP_TO_NEXT) {
                    xOffset = -(int) (30 * density);
                } else {
                    xOffset = 0;
                }
                currentPoint.x = (int) (upEvent.getX() + xOffset);
                // A corner right of the view is pulled back to the right edge.
                if (currentPoint.x > viewWidth) {
                    currentPoint.x = viewWidth;
                }
            }
            postInvalidate();
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Consumes taps so they are not passed on as other gestures.
            return true;
        }
    };

    /**
     * Most methods call the listener directly, so it should be set before pages are loaded or
     * shown.
     */
    public void setPageChangeListener(PageChangeListener listener) {
        pageChangeListener = listener;
    }

    /**
     * Supplies the page bitmaps, where getFrontPageBitmap gives the page shown when turning back,
     * and receives the calls that commit a turn or report changed pages.
     */
    public interface PageChangeListener {
        Bitmap getFrontPageBitmap();
        Bitmap getCurrentPageBitmap();
        Bitmap getNextPageBitmap();
        void onPagesChanged();
        void turnToPrevious();
        void turnToNext();
    }
}
