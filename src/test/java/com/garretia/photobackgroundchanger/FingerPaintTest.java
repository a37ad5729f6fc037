/*
 * Robolectric tests for the FingerPaint editor. setUp installs a 40x30 photo, blue on the left
 * half and green on the right, as the static background and turns the hint off. Helpers map photo
 * coordinates to view coordinates through paintView.fitMatrix, draw strokes with synthetic
 * touches, render the view to read colours, and drive the colour dialog. Tests check the undo and
 * redo stacks, the brush colour, the hint, and the cutout passed on through
 * FingerPaint.previewBitmap.
 */
package com.garretia.photobackgroundchanger;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FingerPaintTest {

	Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);

	@Before
	public void setUp() {
		for (int x = 0; x < 40; x++)
			for (int y = 0; y < 30; y++)
				photo.setPixel(x, y, x < 20 ? Color.BLUE : Color.GREEN);
		// These statics outlive one activity, so they are reset before every editor is built.
		FingerPaint.backgroundBitmap = photo;
		FingerPaint.previewBitmap = null;
		Splash.showHint = false;
	}

	FingerPaint open() {
		FingerPaint a = Robolectric.buildActivity(FingerPaint.class).setup().get();
		shadowOf(getMainLooper()).idle();
		return a;
	}

	static void touch(View v, int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	/** A finger stroke along photo row py, from photo x 5 to 30. */
	static void stroke(FingerPaint a, float py) {
		float[] p = { 5, py, 30, py };
		// Maps photo points to PaintView coordinates, so a stroke along photo row 5 lands on that
		// row whatever scale and offset the fitted view uses.
		a.paintView.fitMatrix.mapPoints(p);
		touch(a.paintView, MotionEvent.ACTION_DOWN, p[0], p[1]);
		touch(a.paintView, MotionEvent.ACTION_MOVE, (p[0] + p[2]) / 2, p[1]);
		touch(a.paintView, MotionEvent.ACTION_UP, p[2], p[1]);
	}

	/** The colour the PaintView shows over photo pixel (px, py). */
	static int shown(FingerPaint a, float px, float py) {
		View v = a.paintView;
		// Renders the whole view offscreen and samples it at the mapped point, so the colour
		// includes any strokes drawn over the photo.
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		float[] p = { px, py };
		a.paintView.fitMatrix.mapPoints(p);
		return b.getPixel((int) p[0], (int) p[1]);
	}

	/**
	 * Depth-first search of the view tree that returns the first MultiColorPicker found, or null
	 * if there is none.
	 */
	static MultiColorPicker picker(View v) {
		if (v instanceof MultiColorPicker)
			return (MultiColorPicker) v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			MultiColorPicker m = picker(((ViewGroup) v).getChildAt(i));
			if (m != null)
				return m;
		}
		return null;
	}

	/**
	 * optionButton opens an AlertDialog; idling lets the dialog show before its decor view is
	 * searched.
	 */
	static MultiColorPicker openPicker(FingerPaint a) {
		a.optionButton.performClick();
		shadowOf(getMainLooper()).idle();
		return picker(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
	}

	static void press(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(getMainLooper()).idle();
	}

	/**
	 * Strokes are red by default. Undo moves the newest stroke to redoStack and redo moves it
	 * back. A new stroke after an undo empties redoStack, and reset clears both stacks and the
	 * marks.
	 */
	@Test
	public void strokesMarkTheBackgroundAndUndoRedoResetMoveThem() {
		FingerPaint a = open();
		assertEquals(Color.BLUE, shown(a, 10, 20));
		assertEquals(Color.GREEN, shown(a, 30, 20));
		stroke(a, 5);
		assertEquals(1, a.undoStack.size());
		assertEquals(Color.RED, shown(a, 10, 5));
		assertEquals(Color.RED, shown(a, 25, 5));
		stroke(a, 20);
		Object second = a.undoStack.get(1);
		a.undoButton.performClick();
		assertEquals(1, a.undoStack.size());
		assertEquals(second, a.redoStack.get(0));
		assertEquals(Color.BLUE, shown(a, 10, 20));
		a.redoButton.performClick();
		assertEquals(second, a.undoStack.get(1));
		assertTrue(a.redoStack.isEmpty());
		assertEquals(Color.RED, shown(a, 10, 20));
		// At this point one stroke is on each stack; the row-25 stroke then makes two undo entries
		// and drops the redo entry.
		a.undoButton.performClick();
		stroke(a, 25);
		assertEquals(2, a.undoStack.size());
		assertTrue(a.redoStack.isEmpty());
		a.undoButton.performClick();
		a.resetButton.performClick();
		assertTrue(a.undoStack.isEmpty());
		assertTrue(a.redoStack.isEmpty());
		assertEquals(Color.BLUE, shown(a, 10, 5));
	}

	/**
	 * A down at a quarter of the width and 0.4 of the height must select hue 90, full saturation,
	 * half value. OK copies it to brushColor and the paint. Cancel after a different touch keeps
	 * the earlier colour and closes the dialog.
	 */
	@Test
	public void colourPickedWithOkBecomesTheBrushAndCancelKeepsIt() {
		FingerPaint a = open();
		MultiColorPicker m = openPicker(a);
		assertEquals(Color.RED, m.getColor());
		touch(m, MotionEvent.ACTION_DOWN, m.getWidth() / 4f, m.getHeight() * 0.4f);
		press(AlertDialog.BUTTON_POSITIVE);
		int picked = Color.HSVToColor(new float[] { 90, 1, 0.5f });
		assertEquals(picked, a.brushColor);
		assertEquals(picked, a.paintView.paint.getColor());
		stroke(a, 5);
		assertEquals(picked, shown(a, 10, 5));

		m = openPicker(a);
		assertEquals(picked, m.getColor());
		touch(m, MotionEvent.ACTION_DOWN, 0, 0);
		press(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(picked, a.brushColor);
		assertEquals(picked, a.paintView.paint.getColor());
	}

	/**
	 * Splash.showHint is static, so one touch hides the hint and clears the flag, and the next
	 * editor starts with the hint hidden.
	 */
	@Test
	public void hintShowsWhileSplashSaysSoAndATouchHidesIt() {
		Splash.showHint = true;
		FingerPaint a = open();
		assertEquals(View.VISIBLE, a.hintImage.getVisibility());
		touch(a.hintImage, MotionEvent.ACTION_DOWN, 10, 10);
		assertEquals(View.GONE, a.hintImage.getVisibility());
		assertFalse(Splash.showHint);
		assertEquals(View.GONE, open().hintImage.getVisibility());
	}

	/**
	 * The cutout keeps the photo size. Stroked pixels at x 5 to 30 on rows 4 and 5 must be fully
	 * transparent, and pixels beyond a margin around them must equal the photo. The band in
	 * between is not checked.
	 */
	@Test
	public void doneHandsTheCutoutToFinalActivity() {
		FingerPaint a = open();
		stroke(a, 5);
		a.sizeButton.performClick();
		Bitmap c = FingerPaint.previewBitmap;
		assertEquals(40, c.getWidth());
		assertEquals(30, c.getHeight());
		for (int x = 0; x < 40; x++)
			for (int y = 0; y < 30; y++)
				if (x >= 5 && x <= 30 && y >= 4 && y <= 5)
					assertEquals(0, Color.alpha(c.getPixel(x, y)));
				else if (x < 3 || x > 32 || y < 3 || y > 7)
					assertEquals(photo.getPixel(x, y), c.getPixel(x, y));
		// The source photo stays blue where the stroke ran, so the cut is made on a separate
		// bitmap.
		assertEquals(Color.BLUE, photo.getPixel(10, 5));
		assertEquals(FinalActivity.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Only strokes still on undoStack are cut, so the undone row-20 stroke leaves (10, 20) blue.
	 * After reset nothing is marked and the cutout equals the photo pixel for pixel.
	 */
	@Test
	public void onlyKeptStrokesAreCutAndNothingMarkedPassesTheWholePhoto() {
		FingerPaint a = open();
		stroke(a, 5);
		stroke(a, 20);
		a.undoButton.performClick();
		a.sizeButton.performClick();
		assertEquals(0, Color.alpha(FingerPaint.previewBitmap.getPixel(10, 5)));
		assertEquals(Color.BLUE, FingerPaint.previewBitmap.getPixel(10, 20));
		a.resetButton.performClick();
		a.sizeButton.performClick();
		assertTrue(FingerPaint.previewBitmap.sameAs(photo));
	}

	@Test
	public void undefinedScreenSizeStillBuildsTheEditor() {
		ActivityController<FingerPaint> c = Robolectric.buildActivity(FingerPaint.class);
		// Clearing the size bits before setup leaves no screen size class; the editor must still
		// build, give the undo button height 120, and cut strokes.
		c.get().getResources().getConfiguration().screenLayout &= ~Configuration.SCREENLAYOUT_SIZE_MASK;
		FingerPaint a = c.setup().get();
		shadowOf(getMainLooper()).idle();
		assertEquals(120, a.undoButton.getLayoutParams().height);
		stroke(a, 5);
		a.sizeButton.performClick();
		assertEquals(0, Color.alpha(FingerPaint.previewBitmap.getPixel(10, 5)));
	}
}
