/*
 * Full-screen viewer for the bundled drawables in Lists.images_full. Left and right buttons step
 * through the images and wrap around. Save copies the current image into the app folder on
 * external storage, and another button sets it as the wallpaper, each after a yes/no dialog. The
 * current index is the position field: onStart seeds it from ARG_POSITION, and every step writes
 * it back to the arguments. Display, save and wallpaper all read that one index. onStart also
 * creates an interstitial ad and starts loading it.
 */
package com.lordano.nrt12;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class ImageViewFragment extends Fragment {
	int mCurrentPosition = -1;
	TouchImageView imgv;
	View rootView;
	private ImageButton save_button, set_wall;
	private static final int btn_left = 1;
	private static final int btn_right = 2;
	private static int btn = 0;
	private ImageButton left_button, right_button;
	/**
	 * A new instance is created and loaded on each onStart.
	 */
	private InterstitialAd interstitial;
	/**
	 * Index into Lists.images_full, kept between 0 and length minus one by the step methods.
	 */
	int position;
	static final String ARG_POSITION = "position";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		if (savedInstanceState != null) {
			mCurrentPosition = savedInstanceState.getInt(ARG_POSITION);
		}

		rootView = inflater.inflate(R.layout.fragment_imageview, container, false);
		return rootView;
	}

	@Override
	public void onStart() {
		super.onStart();
		initListeners();
		Bundle args = getArguments();
		if (args != null) {
			// getInt yields 0 when the key is absent, so the first image is shown by default.
			position = args.getInt(ARG_POSITION);
			imgv = (TouchImageView) rootView.findViewById(R.id.image_disp);
			// resetZoom runs only on button steps, not here.
			imgv.setImageResource(Lists.images_full[position]);
		}

		interstitial = new InterstitialAd(getActivity());
		interstitial.setAdUnitId(getString(R.string.inter_ad_unit_id));
		AdRequest adRequest_INTER = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest_INTER);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	private void initListeners() {
		right_button = (ImageButton) rootView.findViewById(R.id.right_button);
		right_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				right_btn_click();
			}
		});
		left_button = (ImageButton) rootView.findViewById(R.id.left_button);
		left_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				left_btn_click();
			}
		});
		save_button = (ImageButton) rootView.findViewById(R.id.save_button);
		save_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The dialog opens only when external storage is writable; otherwise
				// ExtMemAvailable has already shown a toast.
				if (ExtMemAvailable())
					dialog_copyImage();
			}
		});
		set_wall = (ImageButton) rootView.findViewById(R.id.set_wall);
		set_wall.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog_setwall();
			}
		});
	}

	/**
	 * Wraps forward: with three images, position 2 goes to 0.
	 */
	public void right_btn_click() {
		if ((position + 1) == Lists.images_full.length)
			position = 0;
		else
			position++;
		// Kept in the arguments so that the next start shows the same image.
		getArguments().putInt(ARG_POSITION, position);
		// Clearing the zoom first means the new image does not open at the previous image's scale.
		imgv.resetZoom();
		imgv.setImageResource(Lists.images_full[position]);
	}

	/**
	 * Wraps backward: with three images, position 0 goes to 2.
	 */
	public void left_btn_click() {
		if (position == 0)
			position = Lists.images_full.length - 1;
		else
			position--;
		getArguments().putInt(ARG_POSITION, position);
		imgv.resetZoom();
		imgv.setImageResource(Lists.images_full[position]);
	}

	public void dialog_copyImage() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(R.string.dialog_save_image).setPositiveButton(R.string.choice_yes, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				copyImageToSD();
			}
		}).setNegativeButton(R.string.choice_no, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
			}
		}).setTitle(R.string.save);
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

	/**
	 * Streams the raw resource bytes into a JPEG file named after the index. For example, position
	 * 1 gives image1.JPEG, and saving the same image again overwrites that file.
	 */
	private void copyImageToSD() {
		try {
			String StorageDirectory = Environment.getExternalStorageDirectory().toString() + File.separator + getActivity().getString(R.string.dir_name);

			File file = new File(StorageDirectory);
			// Creates the folder if it is missing; the return value is ignored, so an existing
			// folder is fine.
			file.mkdirs();
			FileOutputStream outStream = new FileOutputStream(file.getPath() + File.separator + "image" + position + ".JPEG");
			InputStream in = getResources().openRawResource(Lists.images_full[position]);

			byte[] buff = new byte[1024];
			int read = 0;
			try {

				// Copies in 1 KB chunks until read returns -1 at the end of the resource.
				while ((read = in.read(buff)) > 0) {
					outStream.write(buff, 0, read);
				}
			} finally {
				in.close();
				outStream.close();
			}
			// The toast text is the saved string, a separator, then the folder name.
			Toast.makeText(getActivity(), (getActivity().getString(R.string.saved) + File.separator + getActivity().getString(R.string.dir_name)), Toast.LENGTH_SHORT).show();

		} catch (Exception e) {
			if (BuildConfig.DEBUG)
				e.printStackTrace();
			Toast.makeText(getActivity(), getActivity().getString(R.string.err_saved), Toast.LENGTH_SHORT).show();
		}
	}

	public void dialog_setwall() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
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

		try {
			// Passes the resource id straight to WallpaperManager, so no bitmap is decoded in this
			// fragment.
			myWallpaperManager.setResource(Lists.images_full[position]);
			Toast.makeText(getActivity(), getActivity().getString(R.string.wall_set), Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			if (BuildConfig.DEBUG)
				e.printStackTrace();
			Toast.makeText(getActivity(), getActivity().getString(R.string.err_wall_set), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Returns true only for a mounted, writable state; otherwise it shows the missing-storage
	 * toast.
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
