/*
 * Full-page image fragment for one position of ActivityImageDetail: newInstance stores the
 * position in the arguments bundle, and onCreateView asks the host activity to load that
 * position's image into a new SmartImageView.
 */
package com.tallarix.android.layouts.appimages;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.loopj.android.image.SmartImageView;

/**
 * One image of ActivityImageDetail, filling the page.
 */
public class ImageDetailFragment extends Fragment {

	private static final String POSITION = "position";

	public static ImageDetailFragment newInstance(int position) {
		ImageDetailFragment imageDetailFragment = new ImageDetailFragment();
		Bundle arguments = new Bundle();
		arguments.putInt(POSITION, position);
		imageDetailFragment.setArguments(arguments);
		return imageDetailFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The cast below requires the host to be ActivityImageDetail. The position is read from
		// the arguments, which the framework keeps when it recreates the fragment.
		SmartImageView smartImageView = new SmartImageView(getActivity());
		smartImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		((ActivityImageDetail) getActivity()).loadBitmap(smartImageView, getArguments().getInt(POSITION));
		return smartImageView;
	}
}
