/*
 * An activity base that sets the title-bar text through BaseActivity's initHandyView.
 */
package com.calvivio.dangzheng;

import com.calvivio.lndangzheng.BaseActivity;

public class UIBaseActivity00002 extends BaseActivity {
	protected void initHead(String title) {
		initHandyView(title);
	}
}
