/*
 * Drives MainActivity under Robolectric through the wallpaper pager, pinch zoom, saving, setting
 * the wallpaper, the Downloads list and the viewer for a tapped download. Each test starts from a
 * freshly set-up activity. The helpers click views, answer the latest alert dialog and then idle
 * the main looper, so that posted work and fragment transactions finish before anything is
 * asserted. Storage state is set through ShadowEnvironment, and folder() names the expected save
 * directory under external storage.
 */
package com.lordano.nrt12;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;

	@Before
	public void start() {
		// setup() runs create through resume with no saved state, so onCreate adds the
		// ImageViewFragment at position 0.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void startsOnTheFirstBundledWallpaper() {
		assertEquals(0, ((ImageViewFragment) shown()).position);
		assertEquals((int) Lists.images_full[0], shownResource());
	}

	@Test
	public void buttonsPageWrapAtBothEndsAndResetTheZoom() {
		// The matrix is copied, so that later changes to the view's matrix cannot alter the fitted
		// reference.
		Matrix fitted = new Matrix(image().getImageMatrix());
		click(R.id.left_button);
		// Going left from index 0 wraps around to the last wallpaper.
		assertEquals((int) Lists.images_full[Lists.images_full.length - 1], shownResource());
		pinch(image());
		assertNotEquals(fitted, image().getImageMatrix());
		click(R.id.right_button);
		assertEquals((int) Lists.images_full[0], shownResource());
		// Going right from the last wallpaper wraps to index 0, and the page change restores the
		// fitted matrix that the pinch had changed.
		assertEquals(fitted, image().getImageMatrix());
		click(R.id.right_button);
		assertEquals((int) Lists.images_full[1], shownResource());
	}

	@Test
	public void pinchZoomsAndResetZoomUnzooms() {
		Matrix fitted = new Matrix(image().getImageMatrix());
		pinch(image());
		float[] zoomed = new float[9];
		image().getImageMatrix().getValues(zoomed);
		float[] unzoomed = new float[9];
		fitted.getValues(unzoomed);
		// The fingers spread from 200 to 400 apart, so the horizontal scale must have grown.
		assertTrue(zoomed[Matrix.MSCALE_X] > unzoomed[Matrix.MSCALE_X]);
		image().resetZoom();
		assertEquals(fitted, image().getImageMatrix());
	}

	@Test
	public void saveAsksThenCopiesTheResourceBytes() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		click(R.id.save_button);
		answer(DialogInterface.BUTTON_NEGATIVE);
		// Cancelling writes nothing, and the folder is not even created.
		assertFalse(folder().exists());

		click(R.id.save_button);
		answer(DialogInterface.BUTTON_POSITIVE);
		InputStream in = activity.getResources().openRawResource(Lists.images_full[0]);
		// The first wallpaper is saved as image0.JPEG, holding exactly the bytes of its raw
		// resource.
		assertArrayEquals(in.readAllBytes(), Files.readAllBytes(new File(folder(), "image0.JPEG").toPath()));
		assertEquals(activity.getString(R.string.saved) + File.separator + activity.getString(R.string.dir_name), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void saveWithoutWritableStorageOrFolderToastsTheFault() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		click(R.id.save_button);
		// With unmounted storage, no confirmation dialog appears and only the ext_storage_miss
		// toast is shown.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(activity.getString(R.string.ext_storage_miss), ShadowToast.getTextOfLatestToast());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// A plain file where the folder belongs makes the confirmed save fail, which gives the
		// err_saved toast.
		assertTrue(folder().createNewFile());
		click(R.id.save_button);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(activity.getString(R.string.err_saved), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void wallpaperButtonSetsTheShownResource() {
		click(R.id.set_wall);
		answer(DialogInterface.BUTTON_POSITIVE);
		// The wallpaper is set from the shown resource id, not from a decoded bitmap.
		assertTrue(WallpaperManager.getInstance(activity).hasResourceWallpaper(Lists.images_full[0]));
		assertEquals(activity.getString(R.string.wall_set), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void downloadsListsTheSavedFilesUnderThePath() throws Exception {
		saveTwoFiles();
		ListView list = openDownloads();
		assertEquals(2, list.getAdapter().getCount());
		// The path label is the folder path followed by " :".
		assertEquals(folder() + " :", ((TextView) activity.findViewById(R.id.tv_path)).getText().toString());
		assertEquals(activity.getString(R.string.downloads), activity.getTitle().toString());
	}

	@Test
	public void downloadsWithoutFilesShowsNoDownloads() {
		openDownloads();
		assertEquals(activity.getString(R.string.no_dwnld), ((TextView) activity.findViewById(R.id.tv_path)).getText().toString());
		// Back pops the Downloads fragment that show() pushed, so the menu can open it again.
		activity.onBackPressed();
		// An existing but empty folder shows no_dwnld, just as a missing folder does.
		assertTrue(folder().mkdirs());
		openDownloads();
		assertEquals(activity.getString(R.string.no_dwnld), ((TextView) activity.findViewById(R.id.tv_path)).getText().toString());
	}

	@Test
	public void tappedDownloadOpensDecodedAndSetsTheWallpaper() throws Exception {
		saveTwoFiles();
		ListView list = openDownloads();
		shadowOf(list).performItemClick(1);
		// The tap reaches onDwnldItemSelected, whose replace is committed asynchronously, so the
		// looper must run before the viewer exists.
		shadowOf(Looper.getMainLooper()).idle();
		DwnldIVFrag viewer = (DwnldIVFrag) shown();
		assertEquals(list.getAdapter().getItem(1), viewer.file_name);
		// Here the view holds a decoded bitmap, not a resource drawable, so the file itself was
		// read.
		Bitmap shown = ((BitmapDrawable) image().getDrawable()).getBitmap();
		assertEquals(64, shown.getWidth());
		assertEquals(96, shown.getHeight());

		click(R.id.set_wall);
		answer(DialogInterface.BUTTON_POSITIVE);
		// The very Bitmap object on screen is handed to the system wallpaper, with no copy or
		// re-decode.
		assertSame(shown, shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
		assertEquals(activity.getString(R.string.wall_set), ShadowToast.getTextOfLatestToast());
	}

	private Fragment shown() {
		return activity.getSupportFragmentManager().findFragmentById(R.id.container);
	}

	private TouchImageView image() {
		return (TouchImageView) activity.findViewById(R.id.image_disp);
	}

	private int shownResource() {
		// The shadow records which resource id the drawable came from, so these tests compare
		// resource ids rather than pixels.
		return shadowOf(image().getDrawable()).getCreatedFromResId();
	}

	private File folder() {
		return new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.dir_name));
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	private void answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// This runs whatever the button posted, such as the file write, toast or wallpaper call,
		// before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void saveTwoFiles() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		click(R.id.save_button);
		answer(DialogInterface.BUTTON_POSITIVE);
		// Moving on to the next wallpaper makes the second save write a different file, which
		// yields two list entries.
		click(R.id.right_button);
		click(R.id.save_button);
		answer(DialogInterface.BUTTON_POSITIVE);
	}

	private ListView openDownloads() {
		// The click goes through onOptionsItemSelected, and idling lets the committed replace take
		// effect.
		shadowOf(activity).clickMenuItem(R.id.action_downloads);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shown() instanceof DownloadsFragment);
		return (ListView) activity.findViewById(R.id.list);
	}

	/** Two fingers spreading apart over the view. */
	private static void pinch(View view) {
		long time = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(touch(time, MotionEvent.ACTION_DOWN, 1, 200));
		// Pointer index 1 is packed into the action bits, so this event reads as the second finger
		// going down.
		view.dispatchTouchEvent(touch(time, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 200));
		// There are four moves, with spans of 250, 300, 350 and 400, each 50 ms after the last,
		// widening the fingers steadily.
		for (int span = 250; span <= 400; span += 50)
			view.dispatchTouchEvent(touch(time + span, MotionEvent.ACTION_MOVE, 2, span));
	}

	private static MotionEvent touch(long time, int action, int fingers, float span) {
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[fingers];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
		for (int i = 0; i < fingers; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			// The fingers sit span apart, centered on x 240: a span of 200 puts them at 140 and
			// 340, and 400 puts them at 40 and 440.
			coords[i].x = 240 + (i == 0 ? -span : span) / 2;
			coords[i].y = 300;
		}
		// Down time and event time are both time, precision is 1 and the remaining fields are 0.
		return MotionEvent.obtain(time, time, action, fingers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}
}
