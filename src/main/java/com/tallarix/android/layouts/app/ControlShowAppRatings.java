/*
 * Shows a one-to-five star rating histogram inside the app information view. handleRating wraps
 * handleRatingReal and catches any exception, so bad rating data only prints a stack trace.
 * handleRatingReal reads the RATINGSUM custom item rows, with the star level in col1 and the count
 * in col2, and converts each count through convertRating. If any count is positive, it makes the
 * ratings container visible and calls setRating for rows 5 down to 1, using the largest count from
 * getMax as the scale. setRating sizes each bar as a share of half the screen width.
 */
package com.tallarix.android.layouts.app;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tallarix.android.data.AbstractDocumentData;
import com.tallarix.android.enums.EnumAndroidCountryApps;
import com.tallarix.android.enums.EnumAppItems;
import com.tallarix.android.enums.EnumDocumentItemTypeCustom;
import com.tallarix.pda.appbeans.PdaDocumentitemAppSessionBean;
import com.tallarix.pda.entity.PdaDocumentitem;
import com.garritia.android.viewgp.R;
import com.garritia.library.util.ControlConvert;

import java.util.List;

public class ControlShowAppRatings {
  
  static void handleRating(EnumAndroidCountryApps androidCountryApp,AbstractDocumentData documentData,ScrollView linearLayoutInfo,
      Activity activity){
    // Any exception, such as a failed cast of a found view, is printed and swallowed, and the
    // container keeps whatever visibility it already had.
    try{
      handleRatingReal(androidCountryApp, documentData, linearLayoutInfo, activity);
    }catch(Exception e){
      e.printStackTrace();
    }
  }
  
  private static void handleRatingReal(EnumAndroidCountryApps androidCountryApp,AbstractDocumentData documentData,ScrollView linearLayoutInfo,
      Activity activity){
    LinearLayout linearLayoutAppItemMainRatingsId=(LinearLayout)linearLayoutInfo.findViewById(R.id.LinearLayoutAppItemMainRatingsId);    
    Long idAppRating=new EnumDocumentItemTypeCustom(EnumAppItems.RATINGSUM,androidCountryApp.getDtApp()).getIdFull2();
    PdaDocumentitemAppSessionBean pdaDocumentitemAppSession=documentData.getPdaDocumentitemAppSession(idAppRating);
    String rating1=null;
    String rating2=null;
    String rating3=null;
    String rating4=null;
    String rating5=null;
    if(pdaDocumentitemAppSession!=null){
      List<PdaDocumentitem> listEntityApps=pdaDocumentitemAppSession.getListEntity();
      if(listEntityApps!=null){
        for(PdaDocumentitem pdaDocumentitem:listEntityApps){
          // Rows whose col1 is not exactly "1" to "5" are ignored; if a level appears twice, the
          // later row's count wins.
          String rating=pdaDocumentitem.getCol1();
          String ratingCount=pdaDocumentitem.getCol2();
          if("5".equals(rating)){
            rating5=ratingCount;
          }else if("4".equals(rating)){
            rating4=ratingCount;
          }else if("3".equals(rating)){
            rating3=ratingCount;
          }else if("2".equals(rating)){
            rating2=ratingCount;
          }else if("1".equals(rating)){
            rating1=ratingCount;
          }
        }
      }
    }
    // This first check only needs some count string to exist; the numeric check below still hides
    // the histogram when every count converts to 0, e.g. all "0" or unparsable.
    if(rating1!=null || rating2!=null || rating3!=null || rating4!=null || rating5!=null){
      // it means there are some rating for app
      int rating1NoInt=convertRating(rating1);
      int rating2NoInt=convertRating(rating2);      
      int rating3NoInt=convertRating(rating3);       
      int rating4NoInt=convertRating(rating4);      
      int rating5NoInt=convertRating(rating5);
      boolean showRating=false;
      if(rating1NoInt>0 || rating2NoInt>0 || rating3NoInt>0 ||  rating4NoInt>0 || rating5NoInt>0){
        showRating=true;
      }
      if(showRating){
        linearLayoutAppItemMainRatingsId.setVisibility(View.VISIBLE);
        
        LinearLayout linearLayoutAppItemMainRatingsRow1IdView=(LinearLayout)linearLayoutAppItemMainRatingsId.findViewById(R.id.LinearLayoutAppItemMainRatingsRow1Id);
        LinearLayout linearLayoutAppItemMainRatingsRow2IdView=(LinearLayout)linearLayoutAppItemMainRatingsId.findViewById(R.id.LinearLayoutAppItemMainRatingsRow2Id);
        LinearLayout linearLayoutAppItemMainRatingsRow3IdView=(LinearLayout)linearLayoutAppItemMainRatingsId.findViewById(R.id.LinearLayoutAppItemMainRatingsRow3Id);
        LinearLayout linearLayoutAppItemMainRatingsRow4IdView=(LinearLayout)linearLayoutAppItemMainRatingsId.findViewById(R.id.LinearLayoutAppItemMainRatingsRow4Id);
        LinearLayout linearLayoutAppItemMainRatingsRow5IdView=(LinearLayout)linearLayoutAppItemMainRatingsId.findViewById(R.id.LinearLayoutAppItemMainRatingsRow5Id);                
 
        TextView textViewAppItemMainRatingsRow5RatingNoId=(TextView)linearLayoutAppItemMainRatingsId.findViewById(R.id.TextViewAppItemMainRatingsRow5RatingNoId);
        TextView textViewAppItemMainRatingsRow4RatingNoId=(TextView)linearLayoutAppItemMainRatingsId.findViewById(R.id.TextViewAppItemMainRatingsRow4RatingNoId);
        TextView textViewAppItemMainRatingsRow3RatingNoId=(TextView)linearLayoutAppItemMainRatingsId.findViewById(R.id.TextViewAppItemMainRatingsRow3RatingNoId);
        TextView textViewAppItemMainRatingsRow2RatingNoId=(TextView)linearLayoutAppItemMainRatingsId.findViewById(R.id.TextViewAppItemMainRatingsRow2RatingNoId);
        TextView textViewAppItemMainRatingsRow1RatingNoId=(TextView)linearLayoutAppItemMainRatingsId.findViewById(R.id.TextViewAppItemMainRatingsRow1RatingNoId);             
                    
        
        TextView textViewAppItemMainRatingsRow5RatingBarId=(TextView)linearLayoutAppItemMainRatingsId.findViewById(R.id.TextViewAppItemMainRatingsRow5RatingBarId);
        TextView textViewAppItemMainRatingsRow4RatingBarId=(TextView)linearLayoutAppItemMainRatingsId.findViewById(R.id.TextViewAppItemMainRatingsRow4RatingBarId);
        TextView textViewAppItemMainRatingsRow3RatingBarId=(TextView)linearLayoutAppItemMainRatingsId.findViewById(R.id.TextViewAppItemMainRatingsRow3RatingBarId);
        TextView textViewAppItemMainRatingsRow2RatingBarId=(TextView)linearLayoutAppItemMainRatingsId.findViewById(R.id.TextViewAppItemMainRatingsRow2RatingBarId);
        TextView textViewAppItemMainRatingsRow1RatingBarId=(TextView)linearLayoutAppItemMainRatingsId.findViewById(R.id.TextViewAppItemMainRatingsRow1RatingBarId);     
        // The largest count becomes the full bar width, so the most common level always spans half
        // the screen.
        int maxRatingInt=getMax(rating1NoInt,rating2NoInt,rating3NoInt,rating4NoInt,rating5NoInt);
        // Each row gets its raw string for the label and its converted number for the bar length.
        setRating(rating5,linearLayoutAppItemMainRatingsRow5IdView,textViewAppItemMainRatingsRow5RatingNoId,activity,textViewAppItemMainRatingsRow5RatingBarId,rating5NoInt,maxRatingInt);
        setRating(rating4,linearLayoutAppItemMainRatingsRow4IdView,textViewAppItemMainRatingsRow4RatingNoId,activity,textViewAppItemMainRatingsRow4RatingBarId,rating4NoInt,maxRatingInt);
        setRating(rating3,linearLayoutAppItemMainRatingsRow3IdView,textViewAppItemMainRatingsRow3RatingNoId,activity,textViewAppItemMainRatingsRow3RatingBarId,rating3NoInt,maxRatingInt);
        setRating(rating2,linearLayoutAppItemMainRatingsRow2IdView,textViewAppItemMainRatingsRow2RatingNoId,activity,textViewAppItemMainRatingsRow2RatingBarId,rating2NoInt,maxRatingInt);
        setRating(rating1,linearLayoutAppItemMainRatingsRow1IdView,textViewAppItemMainRatingsRow1RatingNoId,activity,textViewAppItemMainRatingsRow1RatingBarId,rating1NoInt,maxRatingInt);                
        // The bar widths were changed directly on layout params, so a new layout pass is requested
        // once, after all five rows are set.
        linearLayoutAppItemMainRatingsId.requestLayout();
      }// got Any Rating   
    }// got Any Rating
  }

  private static int getMax(int rating1NoInt,int rating2NoInt,int rating3NoInt,int rating4NoInt,
      int rating5NoInt){
    // Starting from 0 means negative counts never become the scale; the result is 0 only when no
    // count is positive.
    int maxRatingInt=0;
    if(rating1NoInt>maxRatingInt){
      maxRatingInt=rating1NoInt;
    }
    if(rating2NoInt>maxRatingInt){
      maxRatingInt=rating2NoInt;
    }
    if(rating3NoInt>maxRatingInt){
      maxRatingInt=rating3NoInt;
    }
    if(rating4NoInt>maxRatingInt){
      maxRatingInt=rating4NoInt;
    }
    if(rating5NoInt>maxRatingInt){
      maxRatingInt=rating5NoInt;
    }
    return maxRatingInt;
  }
  
    /**
     * Strips dots, commas and spaces used as digit grouping before parsing, e.g. "1,234" becomes
     * "1234" and then 1234. A null input and a failed parse both give 0.
     */
    public static int convertRating(String rating){
      if(rating==null){
        rating="0";
      }
      rating=rating.replace(".","");
      rating=rating.replace(",","");
      rating=rating.replace(" ","");
      Integer ratingInt=ControlConvert.toInteger(rating);
      if(ratingInt==null){
        ratingInt=0;
      }
      return ratingInt;
    }
  
    public static void setRating(String rating,LinearLayout linearLayoutAppItemMainRatingsRowIdView,
        TextView textViewAppItemMainRatingsRowRatingNoId,Activity activity,TextView textViewAppItemMainRatingsRowRatingBarId,int ratingInt,
        int maxRatingInt
        ){
      // A missing count is shown as " 0" rather than left blank.
      if(rating==null){
        rating="0";
      }
      DisplayMetrics metrics=new DisplayMetrics();
      activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
      // Half the display width in pixels is the longest bar, e.g. 540 on a 1080-pixel-wide screen.
      int pixelWidth=(metrics.widthPixels)*1/2;
      int pixelWidthRating=0;
      // The bar gets a 2-pixel width when maxRatingInt is 0, so the division below never runs with
      // a zero divisor.
      if(maxRatingInt==0){
        // avoid divide by zero
        pixelWidthRating=2;        
      }else{
        // Widening to long keeps ratingInt times pixelWidth from overflowing int for large counts;
        // e.g. 300 of a 1200 maximum with pixelWidth 540 gives 300*540/1200 = 135 pixels.
        pixelWidthRating=(int)((long)ratingInt*pixelWidth/maxRatingInt);
        // Integer division can round small shares down to 0, e.g. 1 of 2000 with 540 pixels;
        // nonzero counts then get 5 pixels so they stay visible, and zero counts get 2.
        if(pixelWidthRating==0){
          // keep a small bar visible
          if(ratingInt>0){
            pixelWidthRating=5;
           }
           else{
           pixelWidthRating=2;
           }
        }
      }
      textViewAppItemMainRatingsRowRatingBarId.setText("");
      // The width is written into the existing layout params and only takes effect on the layout
      // pass requested by the caller.
      textViewAppItemMainRatingsRowRatingBarId.getLayoutParams().width=pixelWidthRating;
      // The leading space separates the count text from the bar beside it.
      textViewAppItemMainRatingsRowRatingNoId.setText(" "+rating); 
    }  
  
}
