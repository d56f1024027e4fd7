/*
 * Shows one downloaded image from the app's folder on external storage in a zoomable
 * TouchImageView and offers to make it the wallpaper. The file name comes from the ARG_FILE_NAME
 * argument. On each onStart the file is decoded into the bitmap field. After a yes/no dialog,
 * setWallpaper hands that same bitmap to WallpaperManager, so the wallpaper is whatever the last
 * start decoded.
 */
package com.lordano.nrt12;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import java.io.File;

public class DwnldIVFrag extends Fragment {
	int mCurrentPosition = -1;
	TouchImageView imgv;
	View rootView;
	String file_name;
	private ImageButton save_button, set_wall;
	/**
	 * Decoded in onStart and reused by setWallpaper; it stays null when there are no arguments,
	 * and decodeFile returns null when the file cannot be decoded.
	 */
	Bitmap bitmap;
	private static final int btn_left = 1;
	private static final int btn_right = 2;
	private static int btn = 0;
	private ImageButton left_button, right_button;
	static final String ARG_FILE_NAME = "file_name";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		if (savedInstanceState != null) {
			mCurrentPosition = savedInstanceState.getInt(ARG_FILE_NAME);
		}

		rootView = inflater.inflate(R.layout.fragment_d_imageview, container, false);
		return rootView;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Only the set-wallpaper button is wired here, and it is rewired on every start.
		initListeners();
		Bundle args = getArguments();
		if (args != null) {
			file_name = args.getString(ARG_FILE_NAME);
			// For a file named image2.JPEG, the path is external root, dir_name, then image2.JPEG.
			// That matches the names ImageViewFragment.copyImageToSD writes.
			String file_path = Environment.getExternalStorageDirectory() + File.separator + getActivity().getString(R.string.dir_name) + File.separator + file_name;
			bitmap = BitmapFactory.decodeFile(file_path);
			imgv = (TouchImageView) rootView.findViewById(R.id.image_disp);
			imgv.setImageBitmap(bitmap);
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	private void initListeners() {
		set_wall = (ImageButton) rootView.findViewById(R.id.set_wall);
		set_wall.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog_setwall();
			}
		});
	}

	public void dialog_setwall() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		// Yes runs setWallpaper; No only dismisses the dialog.
		builder.setMessage(R.string.dialog_setwall).setPositiveButton(R.string.choice_yes, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				setWallpaper();
			}
		}).setNegativeButton(R.string.choice_no, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
			}
		}).setTitle(R.string.wall);
		AlertDialog alertDialog = builder.create();
		alertDialog.show();

	}

	public void setWallpaper() {
		WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getActivity());

		// A failure from WallpaperManager is caught and reported with the error toast instead of
		// the success toast.
		try {
			myWallpaperManager.setBitmap(bitmap);
			Toast.makeText(getActivity(), getActivity().getString(R.string.wall_set), Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			if (BuildConfig.DEBUG)
				e.printStackTrace();
			Toast.makeText(getActivity(), getActivity().getString(R.string.err_wall_set), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Returns true only when the storage state is mounted and not read-only; otherwise it shows
	 * the missing-storage toast and returns false.
	 */
	public boolean ExtMemAvailable() {
		boolean check = false;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && !Environment.MEDIA_MOUNTED_READ_ONLY.equals(Environment.getExternalStorageState())) {
			check = true;
		} else
			Toast.makeText(getActivity(), R.string.ext_storage_miss, Toast.LENGTH_SHORT).show();
		return check;
	}

}
