/*
 * Robolectric tests that drive FinalActivity through its views. Each test places a three-pixel
 * cutout in FingerPaint.previewBitmap, builds the activity and idles the main looper. It then
 * taps, drags or pinches views with synthetic events and checks the shown bitmaps, the image
 * matrix, alpha, saved files and started intents.
 */
package com.garretia.photobackgroundchanger;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.database.*;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.*;
import android.view.inputmethod.InputMethodManager;
import android.widget.*;

import com.garretia.photobackgroundchanger.json.FullScreenAd;

import java.io.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FinalActivityTest {

	/**
	 * Minimal provider for a picked picture: only query does work, and every other operation
	 * returns null or zero.
	 */
	public static class Pick extends ContentProvider {
		public boolean onCreate() { return true; }
		public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
			MatrixCursor c = new MatrixCursor(p);
			c.newRow().add(u.getPath());
			return c;
		}
		public String getType(Uri u) { return null; }
		public Uri insert(Uri u, ContentValues v) { return null; }
		public int delete(Uri u, String s, String[] a) { return 0; }
		public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}

	Bitmap src;

	/**
	 * The static preview bitmap is set before the activity is built, and the cutout view must then
	 * show this exact object. Idling lets posted layout work run before any touch.
	 */
	FinalActivity start() {
		src = Bitmap.createBitmap(new int[] { 0xFFC80A80, 0xFF01FF05, -1 }, 3, 1, Bitmap.Config.ARGB_8888);
		FingerPaint.previewBitmap = src;
		FinalActivity a = Robolectric.buildActivity(FinalActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
		return a;
	}

	static Bitmap shown(FinalActivity a, int id) {
		BitmapDrawable d = (BitmapDrawable) ((ImageView) a.findViewById(id)).getDrawable();
		return d == null ? null : d.getBitmap();
	}

	/**
	 * Each x,y pair becomes one pointer with ids 0 to n-1; for example, touch(v, ACTION_MOVE, 0,
	 * 0, 200, 0) moves two pointers at once.
	 */
	static void touch(View v, int act, float... xy) {
		int n = xy.length / 2;
		PointerProperties[] pp = new PointerProperties[n];
		PointerCoords[] pc = new PointerCoords[n];
		for (int i = 0; i < n; i++) {
			(pp[i] = new PointerProperties()).id = i;
			pc[i] = new PointerCoords();
			pc[i].x = xy[2 * i];
			pc[i].y = xy[2 * i + 1];
		}
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, act, n, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	/**
	 * Expected matrix: the drag from (10, 10) to (40, 30) translates by (30, 20). The pinch then
	 * spreads two fingers from 100 apart to 200 apart, a factor of 2 about their starting midpoint
	 * (50, 0).
	 */
	@Test
	public void cutoutShowsAndIsDraggedAndZoomed() {
		FinalActivity a = start();
		ImageView one = a.findViewById(R.id.one1);
		assertSame(src, shown(a, R.id.one1));
		touch(one, ACTION_DOWN, 10, 10);
		touch(one, ACTION_MOVE, 40, 30);
		touch(one, ACTION_DOWN, 0, 0);
		touch(one, ACTION_POINTER_DOWN, 0, 0, 100, 0);
		touch(one, ACTION_MOVE, 0, 0, 200, 0);
		Matrix m = new Matrix();
		m.setTranslate(30, 20);
		m.postScale(2, 2, 50, 0);
		assertEquals(m, one.getImageMatrix());
	}

	/**
	 * The picked 320x200 picture must be scaled to width 640 while keeping its aspect ratio: 200 *
	 * 640 / 320 = 400.
	 */
	@Test
	public void loadeffectsShowsPickedPictureAtWidth640() throws Exception {
		FinalActivity a = start();
		a.findViewById(R.id.loadeffects).performClick();
		ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(1, r.requestCode);
		assertEquals(Intent.ACTION_PICK, r.intent.getAction());
		File f = new File(a.getCacheDir(), "bg.png");
		Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(f));
		Robolectric.buildContentProvider(Pick.class).create("pick");
		Intent d = new Intent().setData(Uri.parse("content://pick" + f));
		// Neither a cancelled result nor an OK result without data may set the background, so two2
		// must still be empty before the real result arrives.
		a.onActivityResult(1, Activity.RESULT_CANCELED, d);
		a.onActivityResult(1, Activity.RESULT_OK, null);
		assertNull(shown(a, R.id.two2));
		shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, d);
		Bitmap b = shown(a, R.id.two2);
		assertEquals("640x400", b.getWidth() + "x" + b.getHeight());
	}

	/**
	 * Each press of effectbtn must show the next of eight effects on the cutout; the ninth press
	 * shows the untouched source bitmap, the very same object.
	 */
	@Test
	public void effectbtnStepsThroughEightEffectsThenPlain() {
		// invert, gray, sepia, gamma, blue, contrast, red, bright
		int[][] e = { { 0xFF37F57F, 0xFFFE00FA, 0xFF000000 }, { 0xFF505050, 0xFF969696, -1 },
				{ 0xFF5F6F55, 0xFFA7B79D, -1 }, { 0xFF710100, 0xFF00FF00, -1 }, { 0xFFC80AFF, 0xFF01FFF0, -1 },
				{ 0xFFC90780, 0xFF00FF02, -1 }, { 0xFFFF0A80, 0xFF8DFF05, -1 }, { 0xFFFF78EE, 0xFF6FFF73, -1 } };
		FinalActivity a = start();
		// effectIndex is static and outlives one activity, so it is reset here to start from the
		// first effect whatever earlier tests did.
		FinalActivity.effectIndex = 0;
		View btn = a.findViewById(R.id.effectbtn);
		for (int[] px : e) {
			btn.performClick();
			for (int x = 0; x < 3; x++)
				assertEquals(FinalActivity.effectIndex + ":" + x, px[x], shown(a, R.id.one1).getPixel(x, 0));
		}
		btn.performClick();
		assertSame(src, shown(a, R.id.one1));
	}

	/**
	 * Progress maps to alpha as progress / 100, so 40 gives 0.4. A second press hides the panel
	 * with GONE, not INVISIBLE.
	 */
	@Test
	public void oopacityTogglesPanelWhoseSeekBarSetsCutoutAlpha() {
		FinalActivity a = start();
		View btn = a.findViewById(R.id.oopacity), panel = a.findViewById(R.id.opacity);
		btn.performClick();
		assertEquals(View.VISIBLE, panel.getVisibility());
		((SeekBar) a.findViewById(R.id.opacity_seek)).setProgress(40);
		assertEquals(0.4f, a.findViewById(R.id.one1).getAlpha(), 0);
		btn.performClick();
		assertEquals(View.GONE, panel.getVisibility());
	}

	/**
	 * A down and up at one point is a tap and must show the soft keyboard. A later drag by (30,
	 * 20) must leave the caption at x 30, y 20.
	 */
	@Test
	public void captionTapOpensKeyboardAndDragMovesIt() {
		FinalActivity a = start();
		EditText t = a.findViewById(R.id.editt);
		touch(t, ACTION_DOWN, 5, 5);
		touch(t, ACTION_UP, 5, 5);
		assertTrue(shadowOf(a.getSystemService(InputMethodManager.class)).isSoftInputVisible());
		touch(t, ACTION_DOWN, 5, 5);
		touch(t, ACTION_MOVE, 35, 25);
		assertEquals(30, t.getX(), 0);
		assertEquals(20, t.getY(), 0);
	}

	static Intent next(Activity a, Class<?> c) {
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(c.getName(), i.getComponent().getClassName());
		return i;
	}

	/**
	 * Presses a saving button, then checks that the path is a numbered .jpeg under
	 * PhotoBackgroundChanger on external storage and that the decoded file matches the root
	 * layout's size.
	 */
	static File saved(FinalActivity a, int btn) throws Exception {
		a.findViewById(btn).performClick();
		File f = new File(a.savedPath);
		assertTrue(f.getPath().matches(android.os.Environment.getExternalStorageDirectory() + "/PhotoBackgroundChanger/\\d+\\.jpeg"));
		Bitmap b = BitmapFactory.decodeStream(new FileInputStream(f));
		assertEquals(a.rootLayout.getWidth() + "x" + a.rootLayout.getHeight(), b.getWidth() + "x" + b.getHeight());
		return f;
	}

	/**
	 * Save shows a toast naming the file and opens NewClass with the path in extra ss. Share saves
	 * again, then starts a chooser that wraps an image/jpeg ACTION_SEND whose stream is the newly
	 * saved file.
	 */
	@Test
	public void savebtnOpensAndSharebtnSharesTheSavedJpeg() throws Exception {
		FinalActivity a = start();
		File f = saved(a, R.id.savebtn);
		assertEquals("Saved to " + f, ShadowToast.getTextOfLatestToast());
		assertEquals(f.getPath(), next(a, NewClass.class).getStringExtra("ss"));
		f = saved(a, R.id.sharebtn);
		Intent c = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, c.getAction());
		Intent s = c.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND + " image/jpeg", s.getAction() + " " + s.getType());
		assertEquals(Uri.fromFile(f), s.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	/**
	 * Back must both finish FinalActivity and start FullScreenAd; the ad is built from that
	 * started intent, and its close view must finish it.
	 */
	@Test
	public void backOpensFullScreenAdWhoseCloseFinishesIt() {
		FinalActivity a = start();
		a.onBackPressed();
		assertTrue(a.isFinishing());
		FullScreenAd ad = Robolectric.buildActivity(FullScreenAd.class, next(a, FullScreenAd.class)).setup().get();
		ad.findViewById(R.id.close).performClick();
		assertTrue(ad.isFinishing());
	}
}
