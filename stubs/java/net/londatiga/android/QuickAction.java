// Stand-in for the modified londatiga QuickAction widget: a PopupWindow under an anchor view
// holding one row (icon + title) per action item.
package net.londatiga.android;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Popup list of actions. A row click dismisses the popup and then reports the row's position
 * and action id to the listener.
 */
public class QuickAction {

	public static final int VERTICAL = 1;
	/** setAnimStyle value for the "reflect" animation, also the default. */
	public static final int ANIM_REFLECT = 4;

	private final Context context;
	private final LinearLayout rows;
	private final PopupWindow popup;
	private OnActionItemClickListener listener;
	private int animStyle = ANIM_REFLECT;

	/** @param orientation 1 for a vertical list, anything else for a horizontal row */
	public QuickAction(Context context, int orientation) {
		this.context = context;
		rows = new LinearLayout(context);
		rows.setOrientation(orientation == VERTICAL ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
		rows.setBackgroundColor(0xFF424242);

		ScrollView scroll = new ScrollView(context);
		scroll.addView(rows);

		popup = new PopupWindow(context);
		popup.setContentView(scroll);
		popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);
		popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	/** Adds a row for the item; by default its click dismisses and notifies the listener. */
	public ViewData addActionItem(ActionItem item) {
		final int pos = rows.getChildCount();
		final int actionId = item.getActionId();
		int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);

		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setGravity(Gravity.CENTER_VERTICAL);
		row.setPadding(pad, pad, pad, pad);
		row.setClickable(true);
		row.setFocusable(true);
		if (item.getIcon() != null) {
			ImageView icon = new ImageView(context);
			icon.setImageDrawable(item.getIcon());
			row.addView(icon);
		}
		TextView title = new TextView(context);
		title.setText(item.getTitle());
		title.setTextColor(Color.WHITE);
		title.setPadding(pad, 0, pad, 0);
		row.addView(title);

		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if (listener != null) {
					listener.onItemClick(QuickAction.this, pos, actionId);
				}
			}
		});
		rows.addView(row);
		return new ViewData(row, pos);
	}

	/** A click listener that only dismisses the popup; {@code pos} is not used. */
	public View.OnClickListener createEmptyClickListener(int pos) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		};
	}

	public void setOnActionItemClickListener(OnActionItemClickListener listener) {
		this.listener = listener;
	}

	/** Shows the popup below the anchor, with the animation stored by {@link #setAnimStyle(int)}. */
	public void show(View anchor) {
		popup.setAnimationStyle(animStyle == ANIM_REFLECT ? android.R.style.Animation_Dialog : 0);
		popup.showAsDropDown(anchor);
	}

	/** Stores the animation style for the next {@link #show(View)}: 4 is "reflect", others none. */
	public void setAnimStyle(int animStyle) {
		this.animStyle = animStyle;
	}

	public void dismiss() {
		if (popup.isShowing()) {
			popup.dismiss();
		}
	}

	public boolean isShowing() {
		return popup.isShowing();
	}

	/**
	 * A row added by {@link QuickAction#addActionItem(ActionItem)} and its position.
	 */
	public static class ViewData {

		private final View container;
		private final int pos;

		public ViewData(View container, int pos) {
			this.container = container;
			this.pos = pos;
		}

		/** The row view. */
		public View getContainer() {
			return container;
		}

		/** The row's 0-based position. */
		public int getPos() {
			return pos;
		}
	}

	/**
	 * Receives row clicks.
	 */
	public interface OnActionItemClickListener {

		void onItemClick(QuickAction source, int pos, int actionId);
	}
}
