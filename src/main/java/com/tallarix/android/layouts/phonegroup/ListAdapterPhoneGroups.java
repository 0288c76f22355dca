/*
 * Grid adapter that shows one group per cell. The label comes from column 1 of the item at that
 * position and passes through the changeText hook and the translator. Because isGroupsWithImages
 * returns true, each cell also loads an image from a URL built from the untranslated text and the
 * document type id. Cells are recycled through convertView, and the URL id stored on the
 * SmartImageView is compared with the new URL, so an image is reloaded only when the cell now
 * shows a different group.
 */
package com.tallarix.android.layouts.phonegroup;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;
import com.tallarix.android.core.ActivityVisionCommonCore;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.layouts.common.AbstractListAdapterItems;
import com.tallarix.android.layouts.common.ControlCreateUrlGroup;
import com.tallarix.android.text.ControlTranslate;
import com.tallarix.android.view.components.ControlServiceActions;
import com.tallarix.android.view.data.DataTextView;
import com.tallarix.pda.entity.PdaDocumentitem;
import com.garritia.android.core.controls.ControlBugs;
import com.garritia.android.viewgp.R;
import com.garritia.library.consts.ConstMethods;

import java.util.List;

/**
 * Wyświetla obrazki z innej strony
 */
public class ListAdapterPhoneGroups extends AbstractListAdapterItems {

    /**
     * Only its id is read, to build image URLs.
     */
    private DocumentTypeDesc documentTypeDesc;

    public ListAdapterPhoneGroups(ActivityVisionCommonCore activityVisionCommonCore, List<PdaDocumentitem> listEntity, DocumentTypeDesc documentTypeDesc) {
        super(activityVisionCommonCore, listEntity);
        this.documentTypeDesc = documentTypeDesc;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LinearLayout linearLayoutAppFilter;
        // A null convertView means there is no recycled cell; the inflated layout must have a
        // LinearLayout root, as the cast requires.
        if (convertView==null) {
            linearLayoutAppFilter = (LinearLayout) activityVisionCommonCore.getVisionActivity().getLayoutInflater().inflate( getLayoutId(), null);
        } else {
            linearLayoutAppFilter = (LinearLayout) convertView;
        }

        // Column 1 of the entity at this position holds the group text; the click handler parses
        // the same column, so label and link come from one value.
        DataTextView dataTextView = ControlServiceActions.parseDataTextViewFromCol1(listEntity, position);
        String textOriginal = dataTextView.getText();

        // The URL is built from the changed but untranslated text, so the image does not depend on
        // the display language.
        String text = changeText(textOriginal);
        String textTranslated = ControlTranslate.getValueLabel(text);

        TextView textViewTitle = (TextView) linearLayoutAppFilter.findViewById(R.id.TextViewIdAppFilterItemTitle);
        if (textViewTitle!=null) {
            textViewTitle.setText(textTranslated);
        } else {
            // A missing title view is reported, but the cell is still returned and the image step
            // still runs.
            ControlBugs.sendVisionExceptionNull(activityVisionCommonCore.getVisionActivity(), ListAdapterPhoneGroups.class, "ConvertViewTVTitle", ListAdapterPhoneGroups.class);
        }

        if (isGroupsWithImages()) {
            String url = createUrl(text, documentTypeDesc);

            SmartImageView smartImageViewGroupImage = (SmartImageView) linearLayoutAppFilter.findViewById(R.id.ImageViewIdAppFilterItemTitle);
            if (smartImageViewGroupImage!=null) {
                String idUrlContact = smartImageViewGroupImage.getIdUrlContact();
                // A recycled cell still carries the previous group's URL, and only when it differs
                // is the old bitmap cleared and a loading background shown, so a cell showing the
                // same group is not reset.
                if (idUrlContact==null || !idUrlContact.equals(url)) {
                    smartImageViewGroupImage.setImageBitmap(null);
                    smartImageViewGroupImage.setBackgroundColor(Color.parseColor("#000000"));
                    smartImageViewGroupImage.setBackgroundDrawable(activityVisionCommonCore.getVisionActivity().getResources().getDrawable(R.drawable.imageloading));
                    // In this branch the stored URL is null or different, so the helper starts a
                    // load unless url is empty.
                    setSmartImageViewGroupImage(smartImageViewGroupImage, url);
                }
            }
        }

        return linearLayoutAppFilter;
    }

    // Tworzy adres URL
    // text = tekst grupy
    // documentTypeDesc  obiekt z danymi typu dokumentu

    @SuppressLint("DefaultLocale")
    public String createUrl(String text, DocumentTypeDesc documentTypeDesc) {

        long id = documentTypeDesc.getId();

        return ControlCreateUrlGroup.createUrlGroup( text, id); // utworz predefiniowany url
    }



    // Ustawia nowy obazek na ImageView jeśli to potrzebne
    public void setSmartImageViewGroupImage(SmartImageView smartImageViewGroupImage, String url) {

        // An empty or null URL hides the view but keeps its space (INVISIBLE rather than GONE), so
        // grid cells keep their size.
        if (!ConstMethods.isEmptyOrNull(url)) {
            String idUrlContact = smartImageViewGroupImage.getIdUrlContact();
            // Loads only when the stored URL differs; an equal URL leaves the current image as it
            // is.
            if (idUrlContact!=null) {
                if (!idUrlContact.equals(url)) {
                    smartImageViewGroupImage.setImageUrl( url );
                    smartImageViewGroupImage.setVisibility( View.VISIBLE );
                }
            } else {
                smartImageViewGroupImage.setImageUrl( url );
                smartImageViewGroupImage.setVisibility( View.VISIBLE );
            }
        } else {
            smartImageViewGroupImage.setVisibility( View.INVISIBLE );
        }
    }

    // Pozwala zmienić tekst przed wyświetleniem
    public String changeText(String text) {
        // Returns the text unchanged here; an override changes both the label and the image URL,
        // since getView uses the result for both.
        return text;
    }

    /**
     * Picks the image cell layout whenever images are enabled, which is the layout getView expects
     * to hold ImageViewIdAppFilterItemTitle.
     */
    protected int getLayoutId() {
        return isGroupsWithImages() ? R.layout.ac_layout_phonegroups_image_item : R.layout.ac_layout_phonegroups_item;
    }

    /**
     * Always true, so getView always takes the image branch and getLayoutId always returns the
     * image layout.
     */
    public static boolean isGroupsWithImages() {
        return true;
    }

}
