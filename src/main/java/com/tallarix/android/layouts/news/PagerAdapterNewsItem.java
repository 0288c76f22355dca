/*
 * Builds the pages for a single news item's pager. The constructor first passes the inherited list
 * to CommandCreateAdapterItem.createPromoAppsItemPage, then adds one text page whose factory
 * inflates the layout and copies the PdaDocument columns into it when the pager instantiates it.
 * Title and date are set as plain text, and the two descriptions are rendered from HTML with an
 * image getter from ControlImage. The source column and both link columns are parsed by
 * DataTextView and routed by reloadDataReal to either a link or plain text that forwards clicks to
 * its parent.
 */
package com.tallarix.android.layouts.news;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallarix.android.data.DocumentData;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.enums.EnumAndroidCountryNews;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.layouts.common.CommandCreateAdapterItem;
import com.tallarix.android.layouts.common.PagerAdapterCommon;
import com.tallarix.android.view.components.ControlImage;
import com.tallarix.android.view.control.ControlAndroidComponents;
import com.tallarix.android.view.data.DataTextView;
import com.tallarix.pda.entity.PdaDocument;
import com.garritia.android.viewgp.R;

public class PagerAdapterNewsItem extends PagerAdapterCommon {

    public PagerAdapterNewsItem(final VisionActivityDocument visionActivityDocument, final DocumentData documentData, final EnumAndroidCountryNews enumAndroidCountryNews, final DocumentTypeDesc documentTypeDesc) {
        super(visionActivityDocument);


        // Runs before the news page is added, so any promo page it adds comes first, matching the
        // tab order in SwipeyTabsAdapterNewsItem.
        CommandCreateAdapterItem.createPromoAppsItemPage(visionActivityDocument, list);

        {   CommandCreateAdapterItem item = new CommandCreateAdapterItem() {
            // Runs only when the pager asks for the page, so the PdaDocument is read then and not
            // at construction; it is used without a null check, which relies on DocumentNewsItem
            // refusing to build this adapter when it is null.
            public View instantiateItem(View container, LayoutInflater layoutInflater) {
                RelativeLayout linearLayoutInfo = (RelativeLayout) layoutInflater.inflate(R.layout.ac_layout_newsitem_text, null);
                PdaDocument pdaDocument = documentData.getPdaDocument();

                {   TextView textViewTitle = (TextView) linearLayoutInfo.findViewById(R.id.TextViewIdNewsTitle);
                    String title = pdaDocument.getCol1();
                    // Every column is optional: a null value leaves the view with whatever text
                    // the layout gives it.
                    if (title != null) {
                        textViewTitle.setText(title);
                    }
                }

                {   TextView textViewDate = (TextView) linearLayoutInfo.findViewById(R.id.TextViewIdNewsDate);
                    String date = pdaDocument.getCol4();
                    if (date != null) {
                        textViewDate.setText(date);
                    }
                }

                {   TextView textViewSource = (TextView) linearLayoutInfo.findViewById(R.id.TextViewIdNewsSource);
                    String source = pdaDocument.getCol5();
                    // The source is not shown as it stands: DataTextView splits it into text plus
                    // a link or service flag, which reloadDataReal then acts on.
                    if (source != null) {
                        DataTextView dataTextView = new DataTextView();
                        dataTextView.parse(source);
                        reloadDataReal(textViewSource, dataTextView);
                    }
                }

                {   TextView textViewDescr1 = (TextView) linearLayoutInfo.findViewById(R.id.TextViewNewsItemText1Id);
                    String descr = pdaDocument.getCol2();
                    if (descr != null) {
                        Activity activity = visionActivityDocument.getVisionActivity();
                        // The image getter lets img tags in the description be loaded into the
                        // TextView; no tag handler is given, so other unknown tags are left to
                        // Html's defaults.
                        Spanned dataHtml = Html.fromHtml(descr, ControlImage.getImgGetter(textViewDescr1, activity), null);
                        textViewDescr1.setText( dataHtml );
                    }
                }

                {   TextView textViewDescr2 = (TextView) linearLayoutInfo.findViewById(R.id.TextViewNewsItemText2Id);
                    String descr2 = pdaDocument.getCol3();
                    if (descr2 != null) {
                        Activity activity = visionActivityDocument.getVisionActivity();
                        Spanned dataHtml = Html.fromHtml(descr2, ControlImage.getImgGetter(textViewDescr2, activity), null);
                        textViewDescr2.setText( dataHtml );
                    }
                }

                {   TextView textViewLink = (TextView) linearLayoutInfo.findViewById(R.id.TextViewNewsItemLinkId);
                    // Columns 6 and 7 fill two separate link views, the plain and the mobile one,
                    // through the same parse-and-route path as the source.
                    String link = pdaDocument.getCol6();
                    if (link != null) {
                        DataTextView dataTextView = new DataTextView();
                        dataTextView.parse(link);
                        reloadDataReal(textViewLink, dataTextView);
                    }
                }

                {   TextView textViewLink = (TextView) linearLayoutInfo.findViewById(R.id.TextViewNewsItemLinkMobileId);
                    String link = pdaDocument.getCol7();
                    if (link != null) {
                        DataTextView dataTextView = new DataTextView();
                        dataTextView.parse(link);
                        reloadDataReal(textViewLink, dataTextView);
                    }
                }

                // addItem from PagerAdapterCommon attaches the page to the container before the
                // same view is returned to the pager.
                addItem(container, linearLayoutInfo);
                return linearLayoutInfo;
            }
        };

        list.add(item);
        }
    }

    /**
     * Service values and links both end in ControlAndroidComponents.toLink with the parsed text
     * and link; anything else is set as text, styled as a link, and made to pass its clicks to the
     * parent. The service check comes first, so a value flagged as both takes the service route.
     */
    private void reloadDataReal(TextView textViewSource, DataTextView dataTextView) {
        if( dataTextView.isService() ) {
            handleServiceLink(dataTextView, textViewSource);
        } else {
            String text = dataTextView.getText();
            if( dataTextView.isLink() ) {
                setTextLink(dataTextView, text, textViewSource);
            } else {
                textViewSource.setText(text);
                ControlAndroidComponents.formatAsLink(textViewSource);
                setClickToParent(textViewSource);
            }
        }
    }

    /**
     * The cast throws if the parent is not a LinearLayout, and the outer catch then leaves the
     * view with no click listener. Otherwise the listener keeps the parent and replays each click
     * on it, so the surrounding row's own click handling applies.
     */
    private void setClickToParent(TextView textViewSource) {
        try {
            ViewParent parent = textViewSource.getParent();
            final LinearLayout linearLayout = (LinearLayout) parent;
            textViewSource.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        linearLayout.performClick();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * activityDocument is inherited from PagerAdapterCommon and is passed to toLink together with
     * the parsed link.
     */
    private void setTextLink(DataTextView dataTextView, String text, TextView textViewSource) {
        ControlAndroidComponents.toLink(activityDocument, textViewSource, text, dataTextView.getLink());
    }

    private void handleServiceLink(DataTextView dataTextView, TextView textViewSource) {
        String text = dataTextView.getText();
        String link = dataTextView.getLink();
        ControlAndroidComponents.toLink(activityDocument, textViewSource, text, link);
    }

}
