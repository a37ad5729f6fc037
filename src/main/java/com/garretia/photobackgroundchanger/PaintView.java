/*
 * Drawing surface of FingerPaint. It shows the photo fitted and centred, records each finger
 * stroke as a Path with its own copy of the Paint, and turns the kept strokes into a cut-out copy
 * of the photo. The stroke lists live on FingerPaint, and the undo, redo and reset buttons act on
 * them through this view's methods. getCutout maps the strokes from screen space back to photo
 * pixels with the inverse of the fit matrix.
 */
package com.garretia.photobackgroundchanger;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;

/**
 * Shows FingerPaint.backgroundBitmap scaled to fit; each finger stroke marks background to
 * remove. Strokes are Paths kept in fingerPaint.undoStack, undone ones in redoStack.
 */
public class PaintView extends View {

	FingerPaint fingerPaint;
	Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Snapshot of the paint for each stroke, so later colour or width changes only affect new
	 * strokes.
	 */
	HashMap<Path, Paint> strokePaints = new HashMap<Path, Paint>();
	/**
	 * Photo-to-view mapping set in onSizeChanged; it stays the identity until then, or when there
	 * is no photo.
	 */
	Matrix fitMatrix = new Matrix();
	Path currentPath;

	public PaintView(Context context, FingerPaint fingerPaint, int color) {
		super(context);
		this.fingerPaint = fingerPaint;
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setColor(color);
	}

	public void setColor(int color) {
		paint.setColor(color);
	}

	public void undo() {
		if (!fingerPaint.undoStack.isEmpty()) {
			// Moves the newest stroke onto redoStack; an empty stack changes nothing.
			fingerPaint.redoStack.add(fingerPaint.undoStack.remove(fingerPaint.undoStack.size() - 1));
			invalidate();
		}
	}

	public void redo() {
		if (!fingerPaint.redoStack.isEmpty()) {
			fingerPaint.undoStack.add(fingerPaint.redoStack.remove(fingerPaint.redoStack.size() - 1));
			invalidate();
		}
	}

	public void reset() {
		fingerPaint.undoStack.clear();
		fingerPaint.redoStack.clear();
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		Bitmap photo = FingerPaint.backgroundBitmap;
		if (photo != null) {
			// CENTER keeps the aspect ratio, e.g. a 2000x1000 photo in a 1000x1000 view is scaled
			// by 0.5 and shifted down 250 px.
			fitMatrix.setRectToRect(new RectF(0, 0, photo.getWidth(), photo.getHeight()),
					new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (FingerPaint.backgroundBitmap != null) {
			canvas.drawBitmap(FingerPaint.backgroundBitmap, fitMatrix, null);
		}
		// Only strokes on undoStack are drawn, so undone strokes disappear while their Paths wait
		// on redoStack.
		for (Object stroke : fingerPaint.undoStack) {
			canvas.drawPath((Path) stroke, strokePaints.get(stroke));
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			currentPath = new Path();
			currentPath.moveTo(x, y);
			// A zero-length segment makes a tap show as a dot with the round cap.
			currentPath.lineTo(x, y);
			paint.setStrokeWidth(fingerPaint.strokeWidth);
			// Copy of the current paint with the brush width applied, keyed by this Path for both
			// drawing and the cut-out.
			strokePaints.put(currentPath, new Paint(paint));
			fingerPaint.undoStack.add(currentPath);
			// Starting a new stroke throws away the redo history.
			fingerPaint.redoStack.clear();
			break;
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_UP:
			// Each new point is joined to the last one with a straight segment.
			currentPath.lineTo(x, y);
			break;
		}
		invalidate();
		return true;
	}

	/**
	 * The photo at its own size, with every pixel under a kept stroke made transparent.
	 */
	public Bitmap getCutout() {
		Bitmap photo = FingerPaint.backgroundBitmap;
		// A mutable ARGB_8888 copy gives an alpha channel that can be cleared and leaves the
		// original photo untouched.
		Bitmap cutout = photo.copy(Bitmap.Config.ARGB_8888, true);
		Matrix toPhoto = new Matrix();
		// If the fit matrix can't be inverted, e.g. it has zero scale for an empty view, the
		// strokes are used unmapped.
		if (!fitMatrix.invert(toPhoto)) {
			toPhoto.reset();
		}
		Paint eraser = new Paint(paint);
		// CLEAR sets the pixels under the path to fully transparent instead of painting a colour.
		eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		Canvas canvas = new Canvas(cutout);
		for (Object stroke : fingerPaint.undoStack) {
			Path path = new Path();
			((Path) stroke).transform(toPhoto, path);
			// Width is scaled back to photo pixels, e.g. 20 px on screen at fit scale 0.5 becomes
			// 40.
			eraser.setStrokeWidth(toPhoto.mapRadius(strokePaints.get(stroke).getStrokeWidth()));
			canvas.drawPath(path, eraser);
		}
		return cutout;
	}
}
