// Stand-in for the modified markupartist ActionBar widget: a dark horizontal bar with a bold
// title and, at the right, one image button per action id.
package com.markupartist.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title bar with action buttons. Each action button is an ImageButton whose tag and content
 * description are the action's id, so it can be found with {@code findViewWithTag(id)}.
 */
public class ActionBar extends LinearLayout {

	private static final int BAR_COLOR = 0xFF33691E;

	private final TextView titleView;
	private final LinearLayout actionsView;

	public ActionBar(Context context) {
		this(context, null);
	}

	public ActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setBackgroundColor(BAR_COLOR);
		int pad = dp(8);

		titleView = new TextView(context);
		titleView.setTextColor(Color.WHITE);
		titleView.setTypeface(Typeface.DEFAULT_BOLD);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		titleView.setSingleLine(true);
		titleView.setEllipsize(TextUtils.TruncateAt.END);
		titleView.setPadding(pad, pad, pad, pad);
		addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

		actionsView = new LinearLayout(context);
		actionsView.setOrientation(HORIZONTAL);
		actionsView.setGravity(Gravity.CENTER_VERTICAL);
		addView(actionsView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	public void setTitle(CharSequence title) {
		titleView.setText(title);
	}

	public CharSequence getTitle() {
		return titleView.getText();
	}

	/**
	 * Adds a button for the action; a click calls {@code action.performAction(button)}. Does
	 * nothing when a button with the same id is already there.
	 */
	public void addAction(final ActionDrawable action) {
		String id = action.getId();
		if (findAction(id) != null) {
			return;
		}
		ImageButton button = new ImageButton(getContext());
		button.setImageDrawable(action.getDrawable());
		button.setTag(id);
		button.setContentDescription(id);
		button.setBackgroundColor(Color.TRANSPARENT);
		int pad = dp(8);
		button.setPadding(pad, pad, pad, pad);
		button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				action.performAction(v);
			}
		});
		actionsView.addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	/** Number of action buttons. */
	public int getActionCount() {
		return actionsView.getChildCount();
	}

	private View findAction(String id) {
		for (int i = 0; i < actionsView.getChildCount(); i++) {
			View child = actionsView.getChildAt(i);
			Object tag = child.getTag();
			if (tag == null ? id == null : tag.equals(id)) {
				return child;
			}
		}
		return null;
	}

	private int dp(int value) {
		return Math.round(value * getResources().getDisplayMetrics().density);
	}

	/**
	 * An action shown as an icon button, identified by its id.
	 */
	public interface ActionDrawable {

		Drawable getDrawable();

		/** Called on click with the clicked button. */
		void performAction(View view);

		String getId();
	}
}
