/*
 * A title-bar wrapper that looks up its title text and right-hand button once, in the activity's
 * current content view. If that layout lacks them, they stay null.
 */
package com.calvivio.lndangzheng;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.calvivio.dangzheng.fjyongtai.R;

/**
 * 标题栏，布局 layout_head
 */
public class HandyView {
	private TextView middleView;
	private View rightView;

	public HandyView(Activity activity) {
		middleView = (TextView) activity.findViewById(R.id.tv_head_title);
		rightView = activity.findViewById(R.id.btn_head_right);
	}

	public View getRightView() {
		return rightView;
	}

	public void setMiddleViewText(String text) {
		middleView.setText(text);
	}

	public void setRightViewOnClickListener(View.OnClickListener l) {
		rightView.setOnClickListener(l);
	}
}
