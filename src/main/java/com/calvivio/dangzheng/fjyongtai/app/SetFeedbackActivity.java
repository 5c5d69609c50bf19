/*
 * Collects user feedback and submits it. The header's right button calls send and records
 * analytics event "021". send trims the text, rejects it if empty, and posts Contents and Imei
 * through a FeedbackRunnable on a new thread. feedbackhandler reports the outcome: on success it
 * clears the field and closes the screen, and on failure it keeps the text so the user can try
 * again.
 */
package com.calvivio.dangzheng.fjyongtai.app;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.olive.tools.android.CommonHelper;
import com.calvivio.dangzheng.fjyongtai.R;
import com.calvivio.dangzheng.fjyongtai.thread.FeedbackRunnable;
import com.calvivio.dangzheng.uitls.StringUtils;
import com.calvivio.lndangzheng.BaseActivity;
import com.calvivio.lndangzheng.utils.AnalyticsUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SetFeedbackActivity extends BaseActivity {
	RelativeLayout layout_head;
	EditText et_feedback;//意见反馈内容
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setfeedback);
		et_feedback=(EditText) this.findViewById(R.id.et_feedback);
		
		handyView = getHandyView();
		handyView.setMiddleViewText("添加反馈");
		
		handyView.setRightViewOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				send();
				
				//统计用户点击记录
				AnalyticsUtils.setEvent(SetFeedbackActivity.this,"021", "", "") ;
			}});
		
	}
	
	
	
	public void send(){
		// Trimming means text made only of whitespace counts as empty and is rejected before any
		// request is made.
		String feedback=et_feedback.getText().toString().trim();
		if(StringUtils.isEmpty(feedback))
		{
			showToast("反馈不能为空");
			return;
		}
		
		List<NameValuePair> mpostdata = new ArrayList<NameValuePair>();
		mpostdata.add(new BasicNameValuePair("Contents", feedback));
		// The Imei field is filled from CommonHelper.getMidNotSecret for this device.
		mpostdata.add(new BasicNameValuePair("Imei", CommonHelper.getMidNotSecret(this)));
		// Each tap starts a new request thread; nothing stops a second submit while one is still
		// pending.
		new Thread(new FeedbackRunnable(feedbackhandler, this, mpostdata, null)).start();
	}
	
	/**
	 * This Handler is created on the main thread, so toasts and finish run there. Code 0 means
	 * success and -1 means failure; any other code is ignored.
	 */
	private Handler feedbackhandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				showToast("反馈成功");
				et_feedback.setText("");
				finish();
				break;
				
			case -1:
				showToast("反馈失败");
				
				break;
			}
		};
	};
	

}
