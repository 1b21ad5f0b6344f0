package calletor.traditionalphotosuit.suiteditor.eraserActivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The eraser's canvas: shows its own copy of the photo and changes that copy by touch. Modes: 0
 * zoom and pan (no drawing), 1 erase with the brush, 2 auto erase of the touched colour, 3 lasso
 * cut, 4 restore the original with the brush. The brush point sits offset pixels (on screen) above
 * the finger. Each change first saves a copy of the bitmap for undo.
 */
public class LogicView extends ImageView {

    public static final int MODE_ZOOM = 0;
    public static final int MODE_ERASE = 1;
    public static final int MODE_AUTO = 2;
    public static final int MODE_LASSO = 3;
    public static final int MODE_RESTORE = 4;
    /**
     * Sent to the ActionListener when a lasso cut is done.
     */
    public static final int ACTION_LASSO_DONE = 5;

    public interface UndoRedoListener {
        void onUndoChanged(boolean enabled, int count);

        void onRedoChanged(boolean enabled, int count);
    }

    public interface ActionListener {
        void onAction(int action);
    }

    public ProgressDialog progressDialog;
    public Bitmap bitmap;
    public int mode = MODE_ZOOM;
    public boolean touchEnabled = false;
    /**
     * Brush radius in screen pixels; brushRadius converts it to bitmap pixels.
     */
    public int radius = 20;
    /**
     * Distance in screen pixels that the brush point sits above the finger.
     */
    public int offset = 0;
    public boolean roundBrush = true;
    /**
     * Largest per-channel difference (0 to 255) that auto erase still clears.
     */
    public int threshold = 30;
    /**
     * 1 means the parent is not scaled.
     */
    public float zoomLevel = 1.0f;
    /**
     * True clears inside the lasso; false clears everything outside it.
     */
    public boolean cutInside = false;
    public ShaderView shaderView;
    public UndoRedoListener undoRedoListener;
    public ActionListener actionListener;
    /**
     * Oldest first; the last entry is the state before the latest change. Each is a full ARGB_8888
     * copy (a 1000x1000 image is 4 MB), and nothing in this class trims the list.
     */
    public ArrayList<Bitmap> undoStates = new ArrayList<>();
    public ArrayList<Bitmap> redoStates = new ArrayList<>();

    /**
     * The last auto erase, kept so applyThreshold can redo it; cleared by any other change.
     */
    public boolean autoRedoable = false;
    /**
     * Seed of the last auto erase, in bitmap pixels.
     */
    public int autoX;
    public int autoY;

    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL. MOVE and UP without a DOWN are
     * ignored.
     */
    public boolean drawing = false;
    public float brushX;
    public float brushY;
    public float lastBrushX;
    public float lastBrushY;
    /**
     * Kept in bitmap coordinates.
     */
    public Path lassoPath = new Path();

    public Paint erasePaint;
    public Paint restorePaint;
    public Paint outlinePaint;
    public Paint loupePaint;
    public Paint loupeOutlinePaint;

    public LogicView(Context context) {
        super(context);
        erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLEAR sets the covered pixels fully transparent.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        restorePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // SRC replaces the covered pixels, alpha included, with the shader's pixels.
        restorePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(Color.RED);
        loupePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        loupeOutlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        loupeOutlinePaint.setStyle(Paint.Style.STROKE);
        // 2 dp converted to pixels.
        loupeOutlinePaint.setStrokeWidth(2.0f * getResources().getDisplayMetrics().density);
        loupeOutlinePaint.setColor(Color.RED);
    }

    /**
     * Works on a mutable copy, so the caller may recycle its bitmap afterwards. Clears undo and
     * redo.
     */
    @Override
    public void setImageBitmap(Bitmap source) {
        // Canvas and setPixels need a mutable bitmap.
        bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        undoStates.clear();
        redoStates.clear();
        autoRedoable = false;
        // The view shows the copy, so edits to bitmap appear after invalidate.
        super.setImageBitmap(bitmap);
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    public void setRoundBrush(boolean roundBrush) {
        this.roundBrush = roundBrush;
    }

    public boolean isRoundBrush() {
        return roundBrush;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    /**
     * The parent's scale; radius and offset are given in screen pixels and are divided by it.
     * Touch events already arrive in this view's own (unscaled) coordinates.
     */
    public void setZoomLevel(float zoomLevel) {
        this.zoomLevel = zoomLevel;
    }

    public void setCutInside(boolean cutInside) {
        this.cutInside = cutInside;
    }

    public void setShaderView(ShaderView shaderView) {
        this.shaderView = shaderView;
    }

    public void setUndoRedoListener(UndoRedoListener undoRedoListener) {
        this.undoRedoListener = undoRedoListener;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public Bitmap getFinalBitmap() {
        return bitmap;
    }

    /**
     * Maps bitmap pixels to this view's coordinates (the drawable may be scaled by density and by
     * the image matrix).
     */
    public Matrix bitmapToView() {
        Matrix matrix = new Matrix();
        Drawable drawable = getDrawable();
        if (drawable != null && bitmap != null) {
            // Undoes density scaling of the drawable. For example, a 500-pixel-wide bitmap with a
            // 1000-pixel intrinsic width gives x scale 2.
            matrix.setScale(drawable.getIntrinsicWidth() / (float) bitmap.getWidth(), drawable.getIntrinsicHeight() / (float) bitmap.getHeight());
        }
        matrix.postConcat(getImageMatrix());
        // ImageView draws its content offset by the padding, and the image matrix does not include
        // it.
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());
        return matrix;
    }

    /**
     * Brush radius in bitmap pixels.
     */
    public float brushRadius() {
        Matrix inverse = new Matrix();
        bitmapToView().invert(inverse);
        // For example, radius 20 and zoom 2 give 10 view pixels. If the view shows the bitmap at
        // half size, that is 20 bitmap pixels.
        return inverse.mapRadius(radius / zoomLevel);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || mode == MODE_ZOOM || bitmap == null) {
            return false;
        }
        Matrix inverse = new Matrix();
        bitmapToView().invert(inverse);
        // The offset is converted from screen to view pixels. For example, offset 100 at zoom 2
        // lifts the point 50 view pixels. Only the first pointer is used.
        float[] point = {event.getX(), event.getY() - offset / zoomLevel};
        inverse.mapPoints(point);
        brushX = point[0];
        brushY = point[1];
        // The masked action keeps the pointer index bits out of the comparison. Other pointers'
        // downs and ups fall through.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                drawing = true;
                if (mode == MODE_ERASE || mode == MODE_RESTORE) {
                    // One state is saved per stroke, before its first stamp, so one undo removes
                    // the whole stroke.
                    saveState();
                    stamp(brushX, brushY);
                } else if (mode == MODE_LASSO) {
                    lassoPath.reset();
                    lassoPath.moveTo(brushX, brushY);
                }
                lastBrushX = brushX;
                lastBrushY = brushY;
                showLoupe(event, true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!drawing) {
                    break;
                }
                if (mode == MODE_ERASE || mode == MODE_RESTORE) {
                    strokeTo(brushX, brushY);
                } else if (mode == MODE_LASSO) {
                    lassoPath.lineTo(brushX, brushY);
                }
                lastBrushX = brushX;
                lastBrushY = brushY;
                showLoupe(event, true);
                break;
            case MotionEvent.ACTION_UP:
                if (!drawing) {
                    break;
                }
                drawing = false;
                // Auto erase acts at the point where the finger lifts, not where it went down.
                if (mode == MODE_AUTO) {
                    autoErase((int) brushX, (int) brushY);
                } else if (mode == MODE_LASSO) {
                    lassoPath.lineTo(brushX, brushY);
                    lassoPath.close();
                    cutLasso();
                }
                showLoupe(event, false);
                break;
            case MotionEvent.ACTION_CANCEL:
                drawing = false;
                // A cancelled lasso is dropped without a cut. Erase stamps already drawn stay, and
                // undo can remove them.
                lassoPath.reset();
                showLoupe(event, false);
                break;
        }
        invalidate();
        return true;
    }

    /**
     * Clears (erase) or paints back the original (restore) one brush shape at (x, y).
     */
    public void stamp(float x, float y) {
        Canvas canvas = new Canvas(bitmap);
        Paint paint = erasePaint;
        if (mode == MODE_RESTORE) {
            restorePaint.setShader(EraseActivity.patternShader);
            paint = restorePaint;
        }
        // brushRadius runs on each stamp, so the brush follows radius and zoom changes.
        float r = brushRadius();
        if (roundBrush) {
            canvas.drawCircle(x, y, r, paint);
        } else {
            // Square of side 2r centred on the point.
            canvas.drawRect(x - r, y - r, x + r, y + r, paint);
        }
    }

    /**
     * Stamps the brush along the line from the last brush point, at most a quarter radius apart.
     */
    public void strokeTo(float x, float y) {
        float dx = x - lastBrushX;
        float dy = y - lastBrushY;
        // Stamps are at most a quarter radius apart, and never less than 1 bitmap pixel. For
        // example, r = 20 and a 50-pixel move give step 5 and 10 stamps. No movement gives count 0
        // and no stamp.
        float step = Math.max(1.0f, brushRadius() / 4.0f);
        int count = (int) Math.ceil(Math.sqrt(dx * dx + dy * dy) / step);
        for (int i = 1; i <= count; i++) {
            stamp(lastBrushX + dx * i / count, lastBrushY + dy * i / count);
        }
    }

    /**
     * Clears the pixels connected to (x, y), through its four neighbours, whose red, green and
     * blue each differ from the touched pixel's by at most threshold. Transparent pixels are not
     * crossed.
     */
    public void autoErase(int x, int y) {
        // A point outside the bitmap or on a transparent pixel does nothing and saves no undo
        // state.
        if (x < 0 || y < 0 || x >= bitmap.getWidth() || y >= bitmap.getHeight() || Color.alpha(bitmap.getPixel(x, y)) == 0) {
            return;
        }
        saveState();
        autoRedoable = true;
        autoX = x;
        autoY = y;
        floodClear(x, y);
    }

    public void floodClear(int x, int y) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Every pixel is pushed at most once, because visited is set before the push, so a stack
        // of width*height cannot overflow.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int seed = pixels[y * width + x];
        if (Color.alpha(seed) == 0) {
            return;
        }
        int red = Color.red(seed);
        int green = Color.green(seed);
        int blue = Color.blue(seed);
        boolean[] visited = new boolean[width * height];
        int[] stack = new int[width * height];
        int size = 0;
        stack[size++] = y * width + x;
        visited[y * width + x] = true;
        while (size > 0) {
            int index = stack[--size];
            // A pixel is cleared when it is popped; only pushed pixels get cleared.
            pixels[index] = Color.TRANSPARENT;
            int px = index % width;
            int py = index / width;
            // -1 marks a missing neighbour. The px checks stop left and right from wrapping onto
            // the next row.
            int[] neighbours = {px > 0 ? index - 1 : -1, px < width - 1 ? index + 1 : -1, py > 0 ? index - width : -1, py < height - 1 ? index + width : -1};
            for (int next : neighbours) {
                if (next < 0 || visited[next]) {
                    continue;
                }
                visited[next] = true;
                int color = pixels[next];
                // Each pixel is compared with the seed colour, not with its neighbour, so the
                // region cannot drift away from it. Alpha is checked only for zero.
                if (Color.alpha(color) != 0
                        && Math.abs(Color.red(color) - red) <= threshold
                        && Math.abs(Color.green(color) - green) <= threshold
                        && Math.abs(Color.blue(color) - blue) <= threshold) {
                    stack[size++] = next;
                }
            }
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    /**
     * Redoes the last auto erase with the current threshold, from the state before it.
     */
    public void applyThreshold() {
        // The top undo state is the one saved by autoErase, because any later saveState or restore
        // clears autoRedoable. No new state is pushed, so repeated threshold changes replace one
        // another.
        if (!autoRedoable || undoStates.isEmpty()) {
            return;
        }
        copyFrom(undoStates.get(undoStates.size() - 1));
        floodClear(autoX, autoY);
        notifyUndoRedo();
        invalidate();
    }

    /**
     * Clears inside the closed lasso path, or outside it, then reports the cut.
     */
    public void cutLasso() {
        saveState();
        // WINDING fills the path's inside; INVERSE_WINDING fills everything outside it.
        lassoPath.setFillType(cutInside ? Path.FillType.WINDING : Path.FillType.INVERSE_WINDING);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        new Canvas(bitmap).drawPath(lassoPath, paint);
        lassoPath.reset();
        if (actionListener != null) {
            actionListener.onAction(ACTION_LASSO_DONE);
        }
    }

    /**
     * Copies a saved state's pixels into the shown bitmap.
     */
    public void copyFrom(Bitmap state) {
        // States are copies of bitmap, so they have its width and height.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        state.getPixels(pixels, 0, width, 0, 0, width, height);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    /**
     * Pushes a copy of the bitmap for undo, before a change.
     */
    public void saveState() {
        undoStates.add(bitmap.copy(Bitmap.Config.ARGB_8888, true));
        // Redo states become unreachable after a new change, so their memory is freed now.
        for (Bitmap state : redoStates) {
            state.recycle();
        }
        redoStates.clear();
        autoRedoable = false;
        notifyUndoRedo();
    }

    public void undo() {
        if (undoStates.isEmpty()) {
            return;
        }
        // The current pixels go to redo before rolling back, so redo returns to them.
        redoStates.add(bitmap.copy(Bitmap.Config.ARGB_8888, true));
        restore(undoStates.remove(undoStates.size() - 1));
    }

    public void redo() {
        if (redoStates.isEmpty()) {
            return;
        }
        undoStates.add(bitmap.copy(Bitmap.Config.ARGB_8888, true));
        restore(redoStates.remove(redoStates.size() - 1));
    }

    public void restore(Bitmap state) {
        copyFrom(state);
        // A popped state is held nowhere else once copied.
        state.recycle();
        autoRedoable = false;
        notifyUndoRedo();
        invalidate();
    }

    public void notifyUndoRedo() {
        if (undoRedoListener != null) {
            undoRedoListener.onUndoChanged(!undoStates.isEmpty(), undoStates.size());
            undoRedoListener.onRedoChanged(!redoStates.isEmpty(), redoStates.size());
        }
    }

    /**
     * Shows (or hides) the loupe on the side away from the finger: the image around the brush
     * point at screen scale, with the brush outline.
     */
    public void showLoupe(MotionEvent event, boolean show) {
        if (shaderView == null) {
            return;
        }
        // A finger on the right half puts the loupe on the left, and the other way round.
        boolean left = event.getRawX() > shaderView.screenWidth / 2.0f;
        float centerX = left ? shaderView.halfCircleSize : shaderView.screenWidth - shaderView.halfCircleSize;
        float centerY = shaderView.halfCircleSize;
        // radius / brushRadius is screen pixels per bitmap pixel, so the loupe shows the image at
        // screen scale. zoomLevel is used when radius is 0.
        float scale = brushRadius() > 0.0f ? radius / brushRadius() : zoomLevel;
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // The brush point is moved to the origin, scaled, then moved to the loupe centre; the
        // order matters.
        matrix.setTranslate(-brushX, -brushY);
        matrix.postScale(scale, scale);
        matrix.postTranslate(centerX, centerY);
        shader.setLocalMatrix(matrix);
        loupePaint.setShader(shader);
        shaderView.setOverlayConfig(loupePaint, loupeOutlinePaint, radius, show, left, !roundBrush);
    }

    /**
     * While drawing, outlines the brush at the brush point, or draws the lasso path so far.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!drawing || bitmap == null) {
            return;
        }
        canvas.save();
        // From here on, drawing is in bitmap coordinates, like brushX, brushY and lassoPath.
        canvas.concat(bitmapToView());
        float r = brushRadius();
        // r / radius is bitmap pixels per screen pixel, so the outline is about 2 screen pixels
        // wide. The max avoids dividing by a zero radius.
        outlinePaint.setStrokeWidth(r / Math.max(1.0f, radius) * 2.0f);
        if (mode == MODE_LASSO) {
            canvas.drawPath(lassoPath, outlinePaint);
        } else if (roundBrush) {
            canvas.drawCircle(brushX, brushY, r, outlinePaint);
        } else {
            canvas.drawRect(brushX - r, brushY - r, brushX + r, brushY + r, outlinePaint);
        }
        canvas.restore();
    }
}
