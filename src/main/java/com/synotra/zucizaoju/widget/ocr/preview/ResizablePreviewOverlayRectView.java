/*
 * Draws a dimming mask over the view with a clear rectangular selection cut out, outlines that
 * selection, and marks its corners with L-shaped brackets. The user can move the selection or drag
 * a corner to resize it. readAttributes takes sizes, paddings and color from XML. onSizeChanged
 * allocates the paint, paths and rects and places the selection inset by the paddings, and it must
 * run before onDraw, onTouchEvent or resetOverlayRect use them. onTouchEvent picks a corner handle
 * on ACTION_DOWN, then on each move either translates the rect inside the view or moves one
 * corner, and requests a redraw. Callers read the selection through getOverlayRect, restore it
 * with resetOverlayRect and gate input with setEnable.
 */
package com.synotra.zucizaoju.widget.ocr.preview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.synotra.zucizaoju.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ResizablePreviewOverlayRectView extends View {

    private float paddingBottom = 0;

    private float paddingTop = 0;

    private float paddingRight = 0;

    private float paddingLeft = 0;

    /**
     * Opaque red in ARGB, kept when the overlayStrokeColor attribute is absent.
     */
    private int strokeColor = 0xFFFF0000;

    /**
     * One of the HANDLE_* constants. It is chosen on each ACTION_DOWN and is not cleared when the
     * gesture ends, so it keeps the last value until the next press.
     */
    @Marker
    @SuppressLint("WrongConstant")
    public int activeHandle = HANDLE_NONE;

    /**
     * Grab distance for a corner in findActiveHandle, and also the minimum horizontal size kept
     * while a corner is dragged.
     */
    private float handleRadius = 0;

    private float cornerHeight;
    private float cornerWidth;

    private float strokeWidth;

    private boolean enabled = true;

    /**
     * Position of the latest touch event of any action. findActiveHandle reads these fields, so
     * they must be set before it is called.
     */
    private float touchX;
    private float touchY;

    /**
     * Anchor for moving the whole rect. Each move step shifts by touch minus anchor, then resets
     * the anchor to the touch point.
     */
    private float downX;
    private float downY;

    /**
     * Scratch paths reused by the corner drawers and the mask; each use rewinds them first, so
     * nothing is carried between draws.
     */
    private Path cornerUnionPath;
    private Path firstCornerPath;
    private Path secondCornerPath;

    private Path viewPath;
    private Path overlayPath;

    private RectF firstCornerRect;
    private RectF secondCornerRect;
    private RectF viewBounds;

    private RectF overlayRect;

    private Paint paint;

    /**
     * This constructor skips readAttributes, so all paddings, corner sizes, stroke width and
     * handle radius stay 0.
     */
    public ResizablePreviewOverlayRectView(Context context) {
        super(context);
    }

    public ResizablePreviewOverlayRectView(Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        this.readAttributes(context, attrs);
    }

    public ResizablePreviewOverlayRectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.readAttributes(context, attrs);
    }

    /**
     * Builds a new rect from the current measured size on each call and does not change the
     * selection.
     */
    public RectF getInitOverlayRect() {
        return computeInitialRect();
    }

    /**
     * Returns the same instance that touch handling mutates in place, so it reflects later drags.
     */
    public RectF getOverlayRect() {
        return overlayRect;
    }

    /**
     * overlayPadding sets all four paddings. overlayPaddingBottom and overlayPaddingTop then
     * override bottom and top only, and each other value is read only when present.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ResizablePreviewOverlayRectView);
        // overlayPadding defaults to 0, which gives a selection that fills the view. Any other
        // attribute that is absent leaves its field at the initializer value: 0 for the sizes and
        // the radius, red for the color.
        float padding = typedArray.getDimension(R.styleable.ResizablePreviewOverlayRectView_overlayPadding, 0);
        paddingLeft = paddingTop = paddingRight = paddingBottom = padding;

        if (typedArray.hasValue(R.styleable.ResizablePreviewOverlayRectView_overlayPaddingBottom)) {
            paddingBottom = typedArray.getDimension(R.styleable.ResizablePreviewOverlayRectView_overlayPaddingBottom, 0);
        }
        if (typedArray.hasValue(R.styleable.ResizablePreviewOverlayRectView_overlayPaddingTop)) {
            paddingTop = typedArray.getDimension(R.styleable.ResizablePreviewOverlayRectView_overlayPaddingTop, 0);
        }

        if (typedArray.hasValue(R.styleable.ResizablePreviewOverlayRectView_overlayCornerHeight)) {
            cornerHeight = typedArray.getDimension(R.styleable.ResizablePreviewOverlayRectView_overlayCornerHeight, 50);
        }
        if (typedArray.hasValue(R.styleable.ResizablePreviewOverlayRectView_overlayCornerWidth)) {
            cornerWidth = typedArray.getDimension(R.styleable.ResizablePreviewOverlayRectView_overlayCornerWidth, 20);
        }
        if (typedArray.hasValue(R.styleable.ResizablePreviewOverlayRectView_overlayStrokeWidth)) {
            strokeWidth = typedArray.getDimension(R.styleable.ResizablePreviewOverlayRectView_overlayStrokeWidth, 2);
        }
        if (typedArray.hasValue(R.styleable.ResizablePreviewOverlayRectView_overlayHandleRadius)) {
            handleRadius = typedArray.getDimension(R.styleable.ResizablePreviewOverlayRectView_overlayHandleRadius, 50);
        }
        if (typedArray.hasValue(R.styleable.ResizablePreviewOverlayRectView_overlayStrokeColor)) {
            strokeColor = typedArray.getColor(R.styleable.ResizablePreviewOverlayRectView_overlayStrokeColor, 0xFFFF0000);
        }
        typedArray.recycle();
    }

    /**
     * The net result is (paddingLeft, paddingTop, width - paddingRight, height - paddingBottom),
     * and a padding of 0.1 or less counts as zero. Example: for a 1000x800 view with paddings of
     * 20, right goes 1000 to 980, back to 1000, then to 980, and bottom goes 800 to 780 to 760,
     * back to 780, giving (20, 20, 980, 780).
     */
    private RectF computeInitialRect() {
        float left = 0, top = 0, right = 0, bottom = 0;
        right = getMeasuredWidth();
        bottom = getMeasuredHeight();
        if (this.paddingLeft > 0.1) {
            left = left + paddingLeft;
            right = right - paddingLeft;
        }
        if (this.paddingTop > 0.1) {
            top = top + paddingTop;
            bottom = bottom - paddingTop;
        }
        if (this.paddingBottom > 0.1) {
            bottom = bottom - paddingBottom;
        }
        // left/top paddings are added back after being subtracted
        bottom = bottom + top;
        right = right + left;
        if (this.paddingRight > 0.1) {
            right = right - paddingRight;
        }
        final RectF rect = new RectF();
        rect.set(left, top, right, bottom);

        return rect;
    }

    /**
     * Uses plain Euclidean distance, and the edge counts as inside. Example: with handleRadius 50,
     * a touch 30 px across and 40 px down from the corner is exactly 50 away and matches.
     */
    public boolean isWithinRadius(float touchX, float touchY, float handleX, float handleY) {
        float dx = Math.abs(touchX - handleX);
        float dy = Math.abs(touchY - handleY);
        double distance = Math.pow(dx * dx + dy * dy, 0.5);

        return distance <= handleRadius;
    }

    /**
     * Uses strict comparisons, so a point on an edge of the rect does not count as inside.
     */
    private boolean containsPoint(RectF rect, float px, float py) {
        return (px > rect.left && px < rect.right) && (py > rect.top && py < rect.bottom);
    }

    @Marker
    @SuppressLint("WrongConstant")
    private int findActiveHandle() {
        // Corners are tested in the order top-left, bottom-left, top-right, bottom-right. When the
        // rect is small enough for the circles to overlap, the first match in that order wins.
        float tx = touchX, ty = touchY;
        if (isWithinRadius(tx, ty, overlayRect.left, overlayRect.top)) {
            return HANDLE_TOP_LEFT;
        }

        if (isWithinRadius(tx, ty, overlayRect.left, overlayRect.bottom)) {
            return HANDLE_BOTTOM_LEFT;
        }

        if (isWithinRadius(tx, ty, overlayRect.right, overlayRect.top)) {
            return HANDLE_TOP_RIGHT;
        }

        if (isWithinRadius(tx, ty, overlayRect.right, overlayRect.bottom)) {
            return HANDLE_BOTTOM_RIGHT;
        }

        return HANDLE_NONE;
    }


    /**
     * Re-enables touch and puts the selection back at its padded start. It rebuilds overlayPath
     * from a new rect object, so rects returned earlier by getOverlayRect no longer follow the
     * selection.
     */
    public void resetOverlayRect() {
        setEnable(true);
        this.overlayRect = computeInitialRect();
        overlayPath.rewind();
        overlayPath.addRect(overlayRect, Path.Direction.CCW);
        postInvalidate();
    }

    /**
     * Each corner bracket is the union of a cornerWidth by cornerHeight bar and a cornerHeight by
     * cornerWidth bar, both anchored at the corner, which gives an L shape. onDraw sets FILL style
     * before calling, so the union is filled.
     */
    private void drawTopLeftCorner(Canvas canvas) {
        firstCornerRect.set(overlayRect.left, overlayRect.top,
                overlayRect.left + cornerWidth, overlayRect.top + cornerHeight);
        secondCornerRect.set(overlayRect.left, overlayRect.top,
                overlayRect.left + cornerHeight, overlayRect.top + cornerWidth);

        this.firstCornerPath.rewind();
        this.secondCornerPath.rewind();
        this.cornerUnionPath.rewind();

        this.firstCornerPath.addRect(firstCornerRect, Path.Direction.CCW);
        this.secondCornerPath.addRect(secondCornerRect, Path.Direction.CCW);
        cornerUnionPath.op(this.firstCornerPath, this.secondCornerPath, Path.Op.UNION);
        canvas.drawPath(cornerUnionPath, paint);
    }

    /**
     * Same L shape, with the bars anchored at the right edge and extending left.
     */
    private void drawTopRightCorner(Canvas canvas) {
        firstCornerRect.set(overlayRect.right - cornerWidth, overlayRect.top,
                overlayRect.right, overlayRect.top + cornerHeight);
        secondCornerRect.set(overlayRect.right - cornerHeight, overlayRect.top,
                overlayRect.right, overlayRect.top + cornerWidth);

        this.firstCornerPath.rewind();
        this.secondCornerPath.rewind();
        this.cornerUnionPath.rewind();

        this.firstCornerPath.addRect(firstCornerRect, Path.Direction.CCW);
        this.secondCornerPath.addRect(secondCornerRect, Path.Direction.CCW);
        cornerUnionPath.op(this.firstCornerPath, this.secondCornerPath, Path.Op.UNION);
        canvas.drawPath(cornerUnionPath, paint);
    }

    /**
     * The bars are anchored at the bottom-right corner and extend up and left.
     */
    private void drawBottomRightCorner(Canvas canvas) {
        firstCornerRect.set(overlayRect.right - cornerWidth, overlayRect.bottom - cornerHeight,
                overlayRect.right, overlayRect.bottom);
        secondCornerRect.set(overlayRect.right - cornerHeight, overlayRect.bottom - cornerWidth,
                overlayRect.right, overlayRect.bottom);

        this.firstCornerPath.rewind();
        this.secondCornerPath.rewind();
        this.cornerUnionPath.rewind();

        this.firstCornerPath.addRect(firstCornerRect, Path.Direction.CCW);
        this.secondCornerPath.addRect(secondCornerRect, Path.Direction.CCW);
        cornerUnionPath.op(this.firstCornerPath, this.secondCornerPath, Path.Op.UNION);
        canvas.drawPath(cornerUnionPath, paint);
    }

    /**
     * The bars are anchored at the bottom-left corner and extend up and right.
     */
    private void drawBottomLeftCorner(Canvas canvas) {
        firstCornerRect.set(overlayRect.left, overlayRect.bottom - cornerHeight,
                overlayRect.left + cornerWidth, overlayRect.bottom);
        secondCornerRect.set(overlayRect.left, overlayRect.bottom - cornerWidth,
                overlayRect.left + cornerHeight, overlayRect.bottom);

        this.firstCornerPath.rewind();
        this.secondCornerPath.rewind();
        this.cornerUnionPath.rewind();

        this.firstCornerPath.addRect(firstCornerRect, Path.Direction.CCW);
        this.secondCornerPath.addRect(secondCornerRect, Path.Direction.CCW);
        cornerUnionPath.op(this.firstCornerPath, this.secondCornerPath, Path.Op.UNION);
        canvas.drawPath(cornerUnionPath, paint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //选框以外的区域绘制遮罩
        paint.setStyle(Paint.Style.FILL);
        paint.setStyle(Paint.Style.FILL);
        // The mask color comes from the app color resource, and strokeColor applies only to the
        // outline and the brackets.
        paint.setColor(getResources().getColor(R.color.color_ocr_preview_overlay));

        // cornerUnionPath is reused here as scratch for the mask. overlayPath is refreshed from
        // the current rect before the mask is drawn.
        overlayPath.rewind();
        overlayPath.addRect(overlayRect, Path.Direction.CCW);

        // The mask is the full view bounds minus the selection, so the area inside the selection
        // is left undimmed.
        cornerUnionPath.rewind();
        viewPath.rewind();
        viewPath.addRect(viewBounds, Path.Direction.CCW);
        cornerUnionPath.op(viewPath, this.overlayPath, Path.Op.DIFFERENCE);

        canvas.drawPath(cornerUnionPath, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(strokeColor);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);

        // The outline is drawn after the mask, so it sits on top of the mask's inner edge.
        canvas.drawRect(overlayRect, paint);

        paint.setStrokeWidth(50);
        paint.setStyle(Paint.Style.FILL);

        // The corners are drawn last, over the outline.
        drawTopLeftCorner(canvas);
        drawTopRightCorner(canvas);
        drawBottomRightCorner(canvas);
        drawBottomLeftCorner(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        paint = new Paint();
        paint.setAntiAlias(true);

        viewBounds = new RectF();
        viewBounds.set(0, 0, getMeasuredWidth(), getMeasuredHeight());

        overlayRect = new RectF();
        overlayRect.set(this.computeInitialRect());

        cornerUnionPath = new Path();
        viewPath = new Path();
        overlayPath = new Path();
        firstCornerPath = new Path();
        secondCornerPath = new Path();

        firstCornerRect = new RectF();
        secondCornerRect = new RectF();
    }


    @Override
    @SuppressLint({"ClickableViewAccessibility", "WrongConstant"})
    public boolean onTouchEvent(MotionEvent event) {
        // The touch position is recorded before the enabled check, so it updates even while input
        // is disabled.
        touchX = event.getX();
        touchY = event.getY();

        if (!enabled) {
            // Returning false leaves the event unconsumed while the view is disabled.
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                activeHandle = findActiveHandle();
                // A press away from every corner still returns true, which keeps the gesture so
                // later moves can drag the whole rect. The redraw at the end is skipped for this
                // press.
                if (activeHandle == HANDLE_NONE) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (activeHandle == HANDLE_NONE) {
                    // While the finger is outside the rect, the anchor follows it. When the finger
                    // then enters the rect, the drag starts from that point and the rect does not
                    // jump.
                    if (!containsPoint(overlayRect, touchX, touchY)) {
                        downX = touchX;
                        downY = touchY;
                        return true;
                    }
                    final float dx = touchX - downX;
                    final float dy = touchY - downY;

                    final float width = overlayRect.width();
                    final float height = overlayRect.height();

                    float x1 = overlayRect.left + dx;
                    float y1 = overlayRect.top + dy;
                    // The rect is clamped so it stays inside the view, and its size never changes.
                    // Example: in a view 1000 wide, a 400-wide rect at left 550 moved 100 right
                    // gives x1 650, and 650 + 400 exceeds 1000, so x1 becomes 600.
                    if (x1 < 0) x1 = 0;
                    if (y1 < 0) y1 = 0;
                    float screenW = getMeasuredWidth();
                    float screenH = getMeasuredHeight();
                    if ((x1 + width) > screenW) {
                        x1 = screenW - width;
                    }
                    if ((y1 + height) > screenH) {
                        y1 = screenH - height;
                    }

                    overlayRect.set(x1, y1, x1 + width, y1 + height);
                    downX = touchX;
                    downY = touchY;
                } else if (activeHandle == HANDLE_TOP_LEFT) {
                    // A move is ignored when it would bring left within handleRadius of right, or
                    // top within 10 px of bottom. The corner drags are not clamped to the view
                    // bounds.
                    if (touchX > (overlayRect.right - handleRadius)) {
                        return true;
                    }
                    if (touchY > (overlayRect.bottom - 10)) {
                        return true;
                    }
                    overlayRect.set(touchX, touchY, overlayRect.right, overlayRect.bottom);
                } else if (activeHandle == HANDLE_TOP_RIGHT) {
                    // This keeps at least handleRadius between left and right, and at least 10 px
                    // between top and bottom.
                    if (touchX < (overlayRect.left + handleRadius)) {
                        return true;
                    }
                    if (touchY > (overlayRect.bottom - 10)) {
                        return true;
                    }
                    overlayRect.set(overlayRect.left, touchY, touchX, overlayRect.bottom);
                } else if (activeHandle == HANDLE_BOTTOM_RIGHT) {
                    // The bottom-right corner keeps at least handleRadius of width and of height.
                    if (touchX < (overlayRect.left + handleRadius)) {
                        return true;
                    }
                    if (touchY < (overlayRect.top + handleRadius)) {
                        return true;
                    }
                    overlayRect.set(overlayRect.left, overlayRect.top, touchX, touchY);
                } else if (activeHandle == HANDLE_BOTTOM_LEFT) {
                    // This keeps at least handleRadius of width and at least 10 px of height.
                    if (touchX > (overlayRect.right - handleRadius)) {
                        return true;
                    }
                    if (touchY < (overlayRect.top + 10)) {
                        return true;
                    }
                    overlayRect.set(touchX, overlayRect.top, overlayRect.right, touchY);
                }
                break;
        }
        // ACTION_UP and every other action fall through to here, so they also trigger a redraw and
        // are consumed.
        postInvalidate();
        return true;
    }

    /**
     * Only onTouchEvent reads this flag, and the overlay is still drawn while it is false.
     */
    public void setEnable(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Has no elements and is dropped at compile time because of SOURCE retention. It tags the ints
     * that hold HANDLE_* values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Marker {
    }

    /**
     * HANDLE_NONE means a press missed every corner, and onTouchEvent treats a move in that state
     * as a drag of the whole rect.
     */
    public static final int HANDLE_NONE = 0, HANDLE_TOP_LEFT = 1, HANDLE_TOP_RIGHT = 2, HANDLE_BOTTOM_RIGHT = 3, HANDLE_BOTTOM_LEFT = 4;
}
