/*
 * Inflates the SNS layout and looks up its back button, title and list views; no listeners,
 * adapter or data are attached to them.
 */
package kr.co.lorbemex;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrerio.everyshot.androidapp.R;

import kr.co.lorbemex.compo.BaseActivity;

public class ASNS extends BaseActivity {
	
	/**
	 * Assigned in init but given no click listener, so pressing it has no effect.
	 */
	Button btBack;
	ListView lvList;
	TextView tvTitle;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.f_sns);
		init();

	}

	private void init(){
		btBack = (Button)findViewById(R.id.SNS_bt_Back);

		tvTitle = (TextView)findViewById(R.id.SNS_tv_title);

		lvList = (ListView)findViewById(R.id.SNS_lv_list);
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
