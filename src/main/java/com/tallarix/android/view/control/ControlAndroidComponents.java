/*
 * Builds dashboard views in code: shortcut buttons, icon buttons, and vertical or horizontal rows.
 * It also turns text views into links, blue and underlined. On click, an http or https address
 * opens in the browser, and any other text goes to openServiceLink as a data service request.
 */
package com.tallarix.android.view.control;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.view.components.ControlServiceActions;

/**
 * Views of the default dashboard, and links in text.
 */
public class ControlAndroidComponents {

	private static final int LINK_COLOR = Color.parseColor("#1565C0");

	public static ImageButton createButtonShortcut(Activity activity) {
		ImageButton imageButton = new ImageButton(activity);
		// Shortcut buttons are 40 dip squares, for example 60 px at density 1.5.
		int px = ControlCss.dipToPx(40, activity);
		imageButton.setLayoutParams(new LinearLayout.LayoutParams(px, px));
		return imageButton;
	}

	/**
	 * A dashboard button with the icon of that name above its text.
	 */
	public static Button createButtonSystemMain(Activity activity, String iconName, Integer sizeDip) {
		Button button = new Button(activity);
		Drawable drawable = ControlIconDrawable.createDrawable(activity, iconName, false);
		// An icon name with no drawable falls back to a grey square, so the button always has an
		// icon.
		if (drawable == null) {
			drawable = ControlIconDrawable.createDrawableDefaultFilter(activity);
		}
		// The icon is drawn at half the button width. For example, sizeDip 80 gives a 40 dip icon
		// above the text and an 80 dip minimum width.
		button.setCompoundDrawablesWithIntrinsicBounds(null, ControlIcons.resizeDrawableDip(activity, drawable, sizeDip / 2), null, null);
		button.setMinWidth(ControlCss.dipToPx(sizeDip, activity));
		return button;
	}

	public static LinearLayout createLinearLayoutSystem(Activity activity) {
		LinearLayout linearLayout = new LinearLayout(activity);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		return linearLayout;
	}

	public static LinearLayout createLinearRowSystem(Activity activity) {
		LinearLayout linearLayout = new LinearLayout(activity);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		return linearLayout;
	}

	public static void formatAsLink(TextView textView) {
		textView.setTextColor(LINK_COLOR);
		// OR keeps the paint flags already set and adds the underline.
		textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
	}

	public static void openUrlInBrowser(Activity activity, String url) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/**
	 * Shows the text as a link: a web address opens in the browser, anything else is a request to
	 * the data service.
	 */
	public static void toLink(final VisionActivityDocument activityDocument, TextView textView, String text, final String link) {
		textView.setText(text);
		formatAsLink(textView);
		textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The link is captured when the text is set and is checked only when the view is
				// clicked.
				if (ControlServiceActions.isWebLink(link)) {
					openUrlInBrowser(activityDocument.getVisionActivity(), link);
				} else {
					ControlServiceActions.openServiceLink(activityDocument, link);
				}
			}
		});
	}
}
