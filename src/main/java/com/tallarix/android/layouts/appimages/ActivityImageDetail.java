/*
 * Shows a swipeable full-screen gallery of images whose URLs come in as a string array in the
 * launching intent's extras. The pager gets one page for each URL and opens on the requested start
 * index. Each page fragment is created from its index alone, and loadBitmap turns an index back
 * into a URL from the array held by this activity.
 */
package com.tallarix.android.layouts.appimages;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.loopj.android.image.SmartImageView;
import com.garritia.android.core.controls.ControlBugs;
import com.garritia.android.viewgp.R;

public class ActivityImageDetail extends FragmentActivity {

	String[] stringArray = null;
	public static final String IMAGES = "imagestoshow";
	public static final String START_IMAGE = "startimagetoshow";

	/**
	 * If no URL array has been loaded, nothing happens. Otherwise pos must be within the array's
	 * bounds.
	 */
	public void loadBitmap(SmartImageView imageView, int pos) {

		if (stringArray != null) {
			String url = stringArray[pos];
			imageView.setImageUrl(url);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_layout_app_imagepager);

		Bundle extras = getIntent().getExtras();

		stringArray = extras.getStringArray(IMAGES);
		// getInt returns 0 when the extra is absent, so the gallery then opens on the first image.
		int startIndex = extras.getInt(START_IMAGE);

		ViewPager mPager = (ViewPager) findViewById(R.id.ViewPagerId);

		// If the layout lacks the pager, the failure is reported and no adapter is set, leaving an
		// empty screen.
		if (mPager == null) {
			ControlBugs.sendVisionExceptionNull(this, ActivityImageDetail.class, "Pager",
					ActivityImageDetail.class);
		} else {

			final ImagePagerAdapter mAdapter = new ImagePagerAdapter(
					getSupportFragmentManager(), stringArray.length);

			mPager.setAdapter(mAdapter);
			mPager.setCurrentItem(startIndex);
		}

	}

	/**
	 * FragmentStatePagerAdapter keeps only saved state for pages that are off screen, which limits
	 * memory use in long galleries.
	 */
	public static class ImagePagerAdapter extends FragmentStatePagerAdapter {
		private final int mSize;

		public ImagePagerAdapter(FragmentManager fm, int size) {
			super(fm);
			mSize = size;
		}

		@Override
		public int getCount() {
			return mSize;
		}

		@Override
		public Fragment getItem(int position) {
			return ImageDetailFragment.newInstance(position);
		}
	}

}
