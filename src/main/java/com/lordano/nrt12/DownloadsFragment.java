/*
 * Lists the file names in the app's download folder on external storage and reports a tapped entry
 * to the hosting activity. When the fragment is attached, it takes the host as an
 * OnDwnldItemSelectedListener and tells MainActivity which section is showing. Each onStart
 * rebuilds the list; when files exist it binds them to the list view and wires the click listener,
 * otherwise it shows the no-downloads text. The listener receives the same dList that backs the
 * adapter, so a click position indexes the right name.
 */
package com.lordano.nrt12;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

public class DownloadsFragment extends Fragment {

	/**
	 * Section index handed to MainActivity.onSectionAttached; onAttach reloads it from the
	 * arguments, so a fragment recreated through the empty constructor reports the same section.
	 */
	int selected_frag;
	View rootView;
	ArrayList<String> dList;
	ListView listView;

	public DownloadsFragment() {}

	static final String ARG_SELECTED_FRAG = "selected_frag";

	public DownloadsFragment(int position) {
		selected_frag = position;
		// The arguments outlive the fragment when it is recreated through the empty constructor.
		Bundle args = new Bundle();
		args.putInt(ARG_SELECTED_FRAG, position);
		setArguments(args);
	}

	/**
	 * Set in onAttach; item clicks depend on it being non-null.
	 */
	OnDwnldItemSelectedListener mCallback;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_downloads, container, false);
		return rootView;
	}

	public interface OnDwnldItemSelectedListener {
		public void onDwnldItemSelected(ArrayList<String> files, int position);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			mCallback = (OnDwnldItemSelectedListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement OnDwnldItemSelectedListener");
		}
		// Read after the cast succeeds and before the section is reported, so the reported index
		// comes from the arguments when they exist.
		if (getArguments() != null)
			selected_frag = getArguments().getInt(ARG_SELECTED_FRAG);
		((MainActivity) activity).onSectionAttached(selected_frag);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start, so files saved while the fragment was stopped appear.
		list_Files();
	}

	public void list_Files() {
		try {

			// The folder is the external storage root joined with the dir_name string, the same
			// folder the other fragments read from and write to.
			String path = Environment.getExternalStorageDirectory() + File.separator + getActivity().getString(R.string.dir_name);
			File f = new File(path);
			if (f.exists()) {
				File[] file = f.listFiles();

				// A fresh list on each call; the click listener reads the field, so it always sees
				// the latest list.
				dList = new ArrayList<String>();
				if (file.length > 0) {
					for (int i = 0; i < file.length; i++) {
						dList.add(file[i].getName());
					}

					TextView tv_path = (TextView) getActivity().findViewById(R.id.tv_path);
					tv_path.setText(path + " :");

					ListAdapter adapter = new ListAdapter(getActivity(), dList);
					listView = (ListView) getActivity().findViewById(R.id.list);
					listView.setAdapter(adapter);
					// The click listener is attached only when at least one file was found.
					setListener();
				} else
					((TextView) getActivity().findViewById(R.id.tv_path)).setText(R.string.no_dwnld);
			} else
				((TextView) getActivity().findViewById(R.id.tv_path)).setText(R.string.no_dwnld);
		} catch (Exception e) {
			// Any exception here, such as a missing view, is swallowed; its stack trace is printed
			// only in debug builds.
			if (BuildConfig.DEBUG)
				e.printStackTrace();
		}

	}

	public void setListener() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				mCallback.onDwnldItemSelected(dList, position);
			}
		});
	}

}
