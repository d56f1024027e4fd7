/*
 * Hosts one fragment at a time in R.id.container. A fresh start adds an ImageViewFragment at
 * position 0. The Downloads menu item and a tapped download each swap in a new fragment through
 * show(), which keeps the old one on the back stack so Back returns to it. onDwnldItemSelected is
 * the listener callback a DownloadsFragment reports taps to, and it passes only the chosen file
 * name on to DwnldIVFrag.
 */
package com.lordano.nrt12;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

/**
 * Opens on the wallpaper viewer; the Downloads menu item lists the saved files, and a tapped file
 * opens in DwnldIVFrag.
 */
public class MainActivity extends FragmentActivity implements DownloadsFragment.OnDwnldItemSelectedListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Only on a fresh start: after a recreation the fragment manager restores the fragment
		// already in the container, and adding another here would stack a second one.
		if (savedInstanceState == null) {
			Bundle args = new Bundle();
			args.putInt(ImageViewFragment.ARG_POSITION, 0);
			Fragment fragment = new ImageViewFragment();
			fragment.setArguments(args);
			getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_downloads) {
			show(new DownloadsFragment(1));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public void onSectionAttached(int number) {
		// The title is looked up by index, so a number outside the sections array throws
		// ArrayIndexOutOfBoundsException.
		setTitle(getResources().getStringArray(R.array.sections)[number]);
	}

	@Override
	public void onDwnldItemSelected(ArrayList<String> files, int position) {
		Bundle args = new Bundle();
		// Only the name is passed on, so position must be a valid index into files.
		args.putString(DwnldIVFrag.ARG_FILE_NAME, files.get(position));
		Fragment fragment = new DwnldIVFrag();
		fragment.setArguments(args);
		show(fragment);
	}

	private void show(Fragment fragment) {
		// Without addToBackStack, Back would leave the activity instead of returning to the
		// previous fragment.
		getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
	}
}
