/*
 * Shows a phone's rating block in a header view: a daily-interest row plus design, features and
 * performance rows. Each row has a text value and a bar whose width is scaled from that value. The
 * values come from columns 1, 3, 4 and 5 of the first document item of the PHONE_VOTES type.
 * convertRating and convertRatingDaily turn the strings into integers scaled by 100, and setRating
 * maps such an integer to a pixel width against the row's maximum.
 */
package com.tallarix.android.layouts.phone;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallarix.android.data.AbstractDocumentData;
import com.tallarix.android.enums.EnumAndroidCountryPhones;
import com.tallarix.android.enums.EnumDocumentItemTypeCustom;
import com.tallarix.android.enums.EnumPhoneItems;
import com.tallarix.android.layouts.ConstTextApps;
import com.tallarix.pda.appbeans.PdaDocumentitemAppSessionBean;
import com.tallarix.pda.entity.PdaDocumentitem;
import com.garritia.android.viewgp.R;
import com.garritia.library.util.ControlConvert;

import java.util.List;

public class ControlShowPhoneRatings {
	/**
	 * Any exception, such as a missing view, is caught and printed, which leaves the header in
	 * whatever state it had reached.
	 */
	static void handleRating(EnumAndroidCountryPhones enumAndroidCountryPhones,
									   AbstractDocumentData documentData, ViewGroup header, Activity activity) {
		try {
			handleRatingReal(enumAndroidCountryPhones, documentData, header, activity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private static void handleRatingReal(EnumAndroidCountryPhones enumAndroidCountryPhones,
										 AbstractDocumentData documentData, ViewGroup header, Activity activity) {
		LinearLayout linearLayoutPhoneItemMainRatingsId = (LinearLayout)header.findViewById(R.id.LinearLayoutPhoneItemMainRatingsId);
		
		PdaDocumentitem pdaDocumentitemRating = null;
		
		// Only the first item of the list is read; a missing bean, a null list or an empty list
		// leaves the block untouched.
		Long idDitRating = new EnumDocumentItemTypeCustom(EnumPhoneItems.PHONE_VOTES, enumAndroidCountryPhones.getDtApp()).getIdFull2(); 
		PdaDocumentitemAppSessionBean pdaDocumentitemAppSession = documentData.getPdaDocumentitemAppSession(idDitRating );
		if (pdaDocumentitemAppSession != null) {
			List<PdaDocumentitem> listEntityApps = pdaDocumentitemAppSession.getListEntity();				
			if ((listEntityApps != null) && (listEntityApps.size() > 0)) {
				pdaDocumentitemRating = listEntityApps.get(0);
			}
		}
		
		if (pdaDocumentitemRating != null) {
			String dailyInterest = pdaDocumentitemRating.getCol1();
			String ratingDesign = pdaDocumentitemRating.getCol3();
			String ratingFeatures = pdaDocumentitemRating.getCol4();
			String ratingPerformance = pdaDocumentitemRating.getCol5();
		
			// Layout rows 5, 4 and 3 hold design, features and performance, in that order.
			String rating5 = ratingDesign;
			String rating4 = ratingFeatures;
			String rating3 = ratingPerformance;
			
			boolean showRating = false;
			// Daily interest alone does not make the block visible; at least one of the three
			// category ratings must be non-null. Once the block is visible, every row is filled,
			// and a null value shows as 0 with a stub bar.
			if ((rating3 != null) ||
					(rating4 != null) ||
					(rating5 != null)) {
				showRating = true;
			} 
			if (showRating == true) {
				linearLayoutPhoneItemMainRatingsId.setVisibility(View.VISIBLE);
				LinearLayout linearLayoutPhoneItemMainRatingsRow3IdView =(LinearLayout)linearLayoutPhoneItemMainRatingsId.findViewById(R.id.LinearLayoutPhoneItemMainRatingsRow3Id);
				LinearLayout linearLayoutPhoneItemMainRatingsRow4IdView =(LinearLayout)linearLayoutPhoneItemMainRatingsId.findViewById(R.id.LinearLayoutPhoneItemMainRatingsRow4Id);
				LinearLayout linearLayoutPhoneItemMainRatingsRow5IdView =(LinearLayout)linearLayoutPhoneItemMainRatingsId.findViewById(R.id.LinearLayoutPhoneItemMainRatingsRow5Id);
				LinearLayout linearLayoutPhoneItemMainRatingsRowDailyIdView =(LinearLayout)linearLayoutPhoneItemMainRatingsId.findViewById(R.id.LinearLayoutPhoneItemMainRatingsRowDailyId);
			
				TextView textViewPhoneItemMainRatingsRowDailyRatingNoId = (TextView)linearLayoutPhoneItemMainRatingsId.findViewById(R.id.TextViewPhoneItemMainRatingsRowDailyRatingNoId);
				TextView textViewPhoneItemMainRatingsRow5RatingNoId = (TextView)linearLayoutPhoneItemMainRatingsId.findViewById(R.id.TextViewPhoneItemMainRatingsRow5RatingNoId);
				TextView textViewPhoneItemMainRatingsRow4RatingNoId = (TextView)linearLayoutPhoneItemMainRatingsId.findViewById(R.id.TextViewPhoneItemMainRatingsRow4RatingNoId);
				TextView textViewPhoneItemMainRatingsRow3RatingNoId = (TextView)linearLayoutPhoneItemMainRatingsId.findViewById(R.id.TextViewPhoneItemMainRatingsRow3RatingNoId);
				
				TextView textViewPhoneItemMainRatingsRowDailyRatingId = (TextView)linearLayoutPhoneItemMainRatingsId.findViewById(R.id.TextViewPhoneItemMainRatingsRowDailyRatingId);
				TextView textViewPhoneItemMainRatingsRow5RatingId = (TextView)linearLayoutPhoneItemMainRatingsId.findViewById(R.id.TextViewPhoneItemMainRatingsRow5RatingId);
				TextView textViewPhoneItemMainRatingsRow4RatingId = (TextView)linearLayoutPhoneItemMainRatingsId.findViewById(R.id.TextViewPhoneItemMainRatingsRow4RatingId);
				TextView textViewPhoneItemMainRatingsRow3RatingId = (TextView)linearLayoutPhoneItemMainRatingsId.findViewById(R.id.TextViewPhoneItemMainRatingsRow3RatingId);			

				textViewPhoneItemMainRatingsRowDailyRatingId.setText(ConstTextApps.INTEREST + ": ");
				textViewPhoneItemMainRatingsRow5RatingId.setText(ConstTextApps.DESIGN + ": ");
				textViewPhoneItemMainRatingsRow4RatingId.setText(ConstTextApps.FEATURES + ": ");
				textViewPhoneItemMainRatingsRow3RatingId.setText(ConstTextApps.PERFORMANCE + ": ");
				
				TextView textViewPhoneItemMainRatingsRowDailyRatingBarId = 
						(TextView)linearLayoutPhoneItemMainRatingsId.findViewById(R.id.TextViewPhoneItemMainRatingsRowDailyRatingBarId);
				TextView textViewPhoneItemMainRatingsRow5RatingBarId = 
						(TextView)linearLayoutPhoneItemMainRatingsId.findViewById(R.id.TextViewPhoneItemMainRatingsRow5RatingBarId);
				TextView textViewPhoneItemMainRatingsRow4RatingBarId = 
						(TextView)linearLayoutPhoneItemMainRatingsId.findViewById(R.id.TextViewPhoneItemMainRatingsRow4RatingBarId);
				TextView textViewPhoneItemMainRatingsRow3RatingBarId = 
						(TextView)linearLayoutPhoneItemMainRatingsId.findViewById(R.id.TextViewPhoneItemMainRatingsRow3RatingBarId);
	
				// Category ratings are scaled by 100, so "7.5" becomes 750. They are drawn against
				// a maximum of 1000, so a 10 fills the full bar width.
				int rating3No = convertRating(rating3);
				int rating4No = convertRating(rating4);
				int rating5No = convertRating(rating5);

				setRating(rating5,
						linearLayoutPhoneItemMainRatingsRow5IdView, 
						textViewPhoneItemMainRatingsRow5RatingNoId, activity,
						textViewPhoneItemMainRatingsRow5RatingBarId, rating5No , 1000);
				setRating(rating4, 
						linearLayoutPhoneItemMainRatingsRow4IdView, 
						textViewPhoneItemMainRatingsRow4RatingNoId, activity,
						textViewPhoneItemMainRatingsRow4RatingBarId, rating4No, 1000);
				setRating(rating3, 
						linearLayoutPhoneItemMainRatingsRow3IdView, 
						textViewPhoneItemMainRatingsRow3RatingNoId, activity,
						textViewPhoneItemMainRatingsRow3RatingBarId, rating3No, 1000);
				
				// Daily interest is a percentage: "45%" becomes 4500 against a maximum of 10000,
				// so 100% fills the bar.
				int dailyInterestNo = convertRatingDaily(dailyInterest);
				int max = 10000;
				setRating(dailyInterest, 
						linearLayoutPhoneItemMainRatingsRowDailyIdView, 
						textViewPhoneItemMainRatingsRowDailyRatingNoId, activity,
						textViewPhoneItemMainRatingsRowDailyRatingBarId, dailyInterestNo , max);
				
				// The bar widths were changed directly on their layout params, and that change
				// only shows after a new layout pass.
				linearLayoutPhoneItemMainRatingsId.requestLayout();			
				
			}
		}
	}
	
	
	/**
	 * Null and "N/A" count as 0, and any "%" is removed before parsing; a null parse result also
	 * gives 0. The value is truncated after multiplying, so "12.345%" gives 1234.
	 */
	private static int convertRatingDaily(String rating) { 
		if (rating == null) {
			rating = "0";
		}
		rating = rating.replace("%", "");
		Double no = ControlConvert.toDouble("N/A".equals(rating) == true ? "0" : rating);
		return (no == null ? 0 : (int)(no * 100));
	}
	
	/**
	 * Same scaling as convertRatingDaily but without the "%" and "N/A" handling: null becomes 0,
	 * and "3.25" becomes 325.
	 */
	public static int convertRating(String rating) { 
		Double no = ControlConvert.toDouble(rating == null ? "0" : rating);
		return (no == null ? 0 : (int)(no*100));
	}
	
	/**
	 * The full bar width is five ninths of the display width in pixels, and the bar gets the
	 * ratingNo/maxRating share of it. For a 1080 px display and 750 out of 1000, max is 600 and
	 * the bar is 750*600/1000 = 450 px. A zero maxRating gives 2 px. A width that truncates to
	 * zero gives 5 px for a positive rating and 2 px otherwise, so a tiny value still looks
	 * different from none.
	 */
	public static void setRating(String rating, LinearLayout linearLayoutPhoneItemMainRatingsRowIdView,
			TextView textViewPhoneItemMainRatingsRowRatingNoId, Activity activity,
			TextView textViewPhoneItemMainRatingsRowRatingBarId, int ratingNo, int maxRating) {
		if (rating == null) {
			rating="0";
		}
		DisplayMetrics displaymetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int width = displaymetrics.widthPixels;
		int max =width * 5 / 9;
	
		int pxWidth = (maxRating == 0 ? 2: ratingNo*max/maxRating);
		if (pxWidth == 0) {
			if (ratingNo > 0) {
				pxWidth = 5;
			} else {
				pxWidth = 2;
			}
		}
		// The bar view shows no text; only its width carries the value.
		textViewPhoneItemMainRatingsRowRatingBarId.setText("");
		textViewPhoneItemMainRatingsRowRatingBarId.getLayoutParams().width =  pxWidth; 
		
		// The label shows the raw string after a space, such as " 45%", or " 0" for null.
		textViewPhoneItemMainRatingsRowRatingNoId.setText(" " + rating);
	}
	
}
