package com.tallarix.android.layouts.app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.loopj.android.image.SmartImageView;
import com.tallarix.android.core.ActivityVisionCommonCore;
import com.tallarix.android.layouts.common.AbstractListAdapterItems;
import com.tallarix.pda.entity.PdaDocumentitem;
import com.garritia.android.core.controls.ControlBugs;
import com.garritia.android.viewgp.R;
import com.garritia.library.consts.ConstMethods;

import java.util.List;

/**
 * List adapter for screenshot rows, one image per item
 */
public class ListAdapterAppItemScreens extends AbstractListAdapterItems
{

    public ListAdapterAppItemScreens(ActivityVisionCommonCore activityVisionCommonCore, List<PdaDocumentitem> listEntity)
    {
        super(activityVisionCommonCore, listEntity);
    }

    /**
     * rows hold only the image view; it is looked up again after a possible re-inflate
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        LinearLayout layoutAppFilter;
        SmartImageView smartImageViewGroupImage;
        if(convertView == null)
        {
            Activity visionActivity = activityVisionCommonCore.getVisionActivity();
            layoutAppFilter = (LinearLayout)visionActivity.getLayoutInflater().inflate(R.layout.ac_layout_appitem_item_screen, null);
        }
        else
        {
            layoutAppFilter = (LinearLayout)convertView;
            smartImageViewGroupImage = (SmartImageView)layoutAppFilter.findViewById(R.id.ImageViewIdAppItemScreen);
            // a recycled view without its image view is reported and replaced by a fresh one
            if(smartImageViewGroupImage == null)
            {
                ControlBugs.sendVisionExceptionNull(activityVisionCommonCore.getVisionActivity(), ListAdapterAppItemScreens.class, "ConvertViewIV", ListAdapterAppItemScreens.class);
                layoutAppFilter = (LinearLayout)activityVisionCommonCore.getVisionActivity().getLayoutInflater().inflate(R.layout.ac_layout_appitem_item_screen, null);
            }
        }
        PdaDocumentitem pdaDocumentitem = listEntity.get(position);

        // the screenshot url is in col1
        String url = pdaDocumentitem.getCol1();
        smartImageViewGroupImage = (SmartImageView)layoutAppFilter.findViewById(R.id.ImageViewIdAppItemScreen);
        if(smartImageViewGroupImage != null)
        {
            String idUrlContact = smartImageViewGroupImage.getIdUrlContact();
            // reloads only for a new url or a view hidden by an item without url, so scrolling
            // back keeps the loaded bitmap; clearing first hides the previous row's picture while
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
