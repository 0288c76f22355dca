package com.tallarix.android.layouts.appfilter;

import com.tallarix.android.core.ActivityVisionCommonCore;
import com.tallarix.android.layouts.phonefilter.ListAdapterPhoneFiltersPaging;

import java.util.List;

/**
 * The page-number grid of an app list: the same grid as the phone lists'.
 */
public class ListAdapterAppFiltersPaging extends ListAdapterPhoneFiltersPaging {

	public ListAdapterAppFiltersPaging(ActivityVisionCommonCore activityVisionCommonCore, List<Integer> listEntity, int pageCurrent) {
		super(activityVisionCommonCore, listEntity, pageCurrent);
	}
}
