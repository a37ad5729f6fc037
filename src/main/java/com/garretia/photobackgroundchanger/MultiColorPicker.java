/*
 * Custom view that draws a hue-by-brightness field and keeps the colour under the finger. Each
 * touch computes a fully saturated HSV colour and stores it through setColor, which triggers a
 * redraw; ColorPickerDialog reads the result with getColor. The top 80% of the height is the field
 * and the bottom 20% is the preview swatch.
 */
package com.garretia.photobackgroundchanger;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

/**
 * Colour field of ColorPickerDialog: hue runs from left to right and brightness from top to
 * bottom over the upper part; the lower strip shows the picked colour.
 */
public class MultiColorPicker extends View {

	/**
	 * Seven evenly spaced stops with red at both ends, so hue wraps around at the right edge.
	 */
	static final int[] HUES = { Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED };
	int color;
	Paint paint = new Paint();

	public MultiColorPicker(Context context) {
		super(context);
		// Minimum of 200 dp, e.g. 400 px at density 2.
		setMinimumHeight((int) (200 * getResources().getDisplayMetrics().density));
	}

	public void setColor(int color) {
		this.color = color;
		invalidate();
	}

	public int getColor() {
		return color;
	}

	float fieldHeight() {
		return getHeight() * 0.8f;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		paint.setShader(new LinearGradient(0, 0, getWidth(), 0, HUES, null, Shader.TileMode.CLAMP));
		canvas.drawRect(0, 0, getWidth(), fieldHeight(), paint);
		// A second pass over the hue band fades it to black at the bottom, matching value falling
		// from 1 to 0.
		paint.setShader(new LinearGradient(0, 0, 0, fieldHeight(), Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
		canvas.drawRect(0, 0, getWidth(), fieldHeight(), paint);
		paint.setShader(null);
		paint.setColor(color);
		canvas.drawRect(0, fieldHeight(), getWidth(), getHeight(), paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// x and y are clamped to the field, so touches outside it or on the swatch give an edge
		// colour; e.g. x at half the width gives hue 180 and y at a quarter of the field height
		// gives value 0.75, with hue kept below 360.
		float hue = 360f * Math.max(0, Math.min(1, event.getX() / getWidth()));
		float value = 1 - Math.max(0, Math.min(1, event.getY() / fieldHeight()));
		setColor(Color.HSVToColor(new float[] { Math.min(hue, 359.9f), 1, value }));
		return true;
	}
}
