/*
 * Supplies the rows of the app review list. Each row is inflated from the review layout or taken
 * from a recycled view, then filled from one PdaDocumentitem. The text fields take the user, date,
 * title and body from columns 1, 2, 4 and 5, with null shown as an empty string, and the picture
 * url comes from column 9. Picture loading is guarded so that a recycled row keeps its bitmap when
 * the url is unchanged.
 */
package com.tallarix.android.layouts.app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;
import com.tallarix.android.core.ActivityVisionCommonCore;
import com.tallarix.android.layouts.common.AbstractListAdapterItems;
import com.tallarix.pda.entity.PdaDocumentitem;
import com.garritia.android.core.controls.ControlBugs;
import com.garritia.android.viewgp.R;
import com.garritia.library.consts.ConstMethods;

import java.util.List;

/**
 * The entity list and the activity wrapper are held by AbstractListAdapterItems; this class only
 * builds the row views.
 */
public class ListAdapterAppItemReviews extends AbstractListAdapterItems
{

    public ListAdapterAppItemReviews(ActivityVisionCommonCore activityVisionCommonCore, List<PdaDocumentitem> listEntity)
    {
        super(activityVisionCommonCore, listEntity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        LinearLayout layoutAppFilter;
        SmartImageView smartImageViewGroupImage;
        if(convertView == null)
        {
            Activity visionActivity = activityVisionCommonCore.getVisionActivity();
            // Inflated with no parent, so the layout_ attributes on the row layout's root are not
            // applied when the row is created.
            layoutAppFilter = (LinearLayout)visionActivity.getLayoutInflater().inflate(R.layout.ac_layout_appitem_item_review, null);
        }
        else
        {
            layoutAppFilter = (LinearLayout)convertView;
            smartImageViewGroupImage = (SmartImageView)layoutAppFilter.findViewById(R.id.ImageViewIdAppItemReview);
            // a recycled view without its image view is reported and replaced by a fresh one
            if(smartImageViewGroupImage == null)
            {
                ControlBugs.sendVisionExceptionNull(activityVisionCommonCore.getVisionActivity(), ListAdapterAppItemReviews.class, "ConvertViewIV", ListAdapterAppItemReviews.class);
                layoutAppFilter = (LinearLayout)activityVisionCommonCore.getVisionActivity().getLayoutInflater().inflate(R.layout.ac_layout_appitem_item_review, null);
            }
        }
        // The position comes from the list widget and must lie within listEntity.
        PdaDocumentitem pdaDocumentitem = listEntity.get(position);

        TextView textViewReviewUser = (TextView)layoutAppFilter.findViewById(R.id.TextViewIdAppItemReviewUser);
        // Each text view is optional: a layout without it is skipped silently, unlike the image
        // view check above, which sends a report.
        if(textViewReviewUser != null)
        {
            String col1 = pdaDocumentitem.getCol1();
            if(col1 == null)
            {
                col1 = "";
            }
            textViewReviewUser.setText(col1);
        }
        TextView textViewReviewDate = (TextView)layoutAppFilter.findViewById(R.id.TextViewIdAppItemReviewDate);
        if(textViewReviewDate != null)
        {
            String col2 = pdaDocumentitem.getCol2();
            if(col2 == null)
            {
                col2 = "";
            }
            textViewReviewDate.setText(col2);
        }
        TextView textViewReviewTitle = (TextView)layoutAppFilter.findViewById(R.id.TextViewIdAppItemReviewTitle);
        if(textViewReviewTitle != null)
        {
            String col4 = pdaDocumentitem.getCol4();
            if(col4 == null)
            {
                col4 = "";
            }
            textViewReviewTitle.setText(col4);
        }
        TextView textViewReviewDescr = (TextView)layoutAppFilter.findViewById(R.id.TextViewIdAppItemReviewDescr);
        if(textViewReviewDescr != null)
        {
            String col5 = pdaDocumentitem.getCol5();
            if(col5 == null)
            {
                col5 = "";
            }
            textViewReviewDescr.setText(col5);
        }
        String url = pdaDocumentitem.getCol9();
        // Looked up again because the branch above may have replaced the recycled row with a
        // freshly inflated one.
        smartImageViewGroupImage = (SmartImageView)layoutAppFilter.findViewById(R.id.ImageViewIdAppItemReview);
        if(smartImageViewGroupImage != null)
        {
            String idUrlContact = smartImageViewGroupImage.getIdUrlContact();
            // the image reloads only when the url differs from the one the view already holds or
            // the view was hidden by a row without url, so scrolling back keeps the loaded bitmap;
            // the old bitmap is cleared first so the previous row's picture does not show while
            // loading
            if((idUrlContact == null) || (!idUrlContact.equals(url)) || (smartImageViewGroupImage.getVisibility() != View.VISIBLE))
            {
                smartImageViewGroupImage.setImageBitmap(null);
                setSmartImageViewGroupImage(smartImageViewGroupImage, url);
            }
        }
        return layoutAppFilter;
    }
    
    
    
    /**
     * An empty or null url hides the image but keeps its space; otherwise the url is loaded only
     * when it differs from the view's current one or the view is hidden
     */
    public void setSmartImageViewGroupImage(SmartImageView smartImageViewGroupImage, String url)
    {
        if(ConstMethods.isEmptyOrNull(url) == false)
        {
            String idUrlContact = smartImageViewGroupImage.getIdUrlContact();
            // For example, a view holding a.png with a row url of b.png takes the second branch
            // and loads b.png. A view with no url yet takes the first branch. Either way the view
            // ends up visible.
            if(idUrlContact == null)
            {
                smartImageViewGroupImage.setImageUrl(url);
                smartImageViewGroupImage.setVisibility(View.VISIBLE);
            }
            else if((idUrlContact.equals(url) == false) || (smartImageViewGroupImage.getVisibility() != View.VISIBLE))
            {
                smartImageViewGroupImage.setImageUrl(url);
                smartImageViewGroupImage.setVisibility(View.VISIBLE);
            }
        }
        else
        { 
            smartImageViewGroupImage.setVisibility(View.INVISIBLE);
        }
    }
}
