/*
 * Delivery-address form with name, phone, street address and postcode fields, plus province, city
 * and district spinners. The province spinner is filled from R.array.province, and its selections
 * go to ProvinceSelectedListener. The static setSpinnerAdapter fills any spinner from an array
 * resource in the same way. Saving is wired to SaveAddressClickListener, with
 * DeliveryAddressHandler created last, and uid comes from the launching Intent.
 */
package com.velnovex.android;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralrano.bean.ApiResult;

public class DeliveryAddressActivity extends BaseActivity {
	
	private ImageView backImage;
	private TextView titleText;
	
	EditText nameEdit;
	EditText phoneEdit;
	EditText addressEdit;
	EditText zipEdit;
	
	Spinner provinceSpinner;
	Spinner citySpinner;
	Spinner districtSpinner;
	
	private ArrayAdapter provinceAdapter;
	
	ArrayAdapter cityAdapter;
	ArrayAdapter districtAdapter;
	
	Handler handler;
	
	ApiResult saveResult;
	SaveAddressTask saveTask;
	
	String uid;
	String city;
	String district;
	String name;
	String province;
	String address;
	String districtCode;
	
	String selectedProvince;
	String selectedCity;
	String selectedDistrict;
	String phone;
	String zipCode;
	
	Integer provinceId;
	Integer cityId;
	
	// 省份、城市对应的数组资源
	int[] provinceLabels = {R.array.cities_beijing};
	int[] cityLabels = {R.array.districts_beijing,
			R.array.districts_beijing_xicheng,
			R.array.districts_beijing_chaoyang,
			R.array.districts_beijing_haidian,
			R.array.districts_beijing_fengtai,
			R.array.districts_beijing_shijingshan,
			R.array.districts_beijing_mentougou,
			R.array.districts_beijing_fangshan,
			R.array.districts_beijing_tongzhou,
			R.array.districts_beijing_shunyi,
			R.array.districts_beijing_changping,
			R.array.districts_beijing_daxing,
			R.array.districts_beijing_huairou,
			R.array.districts_beijing_pinggu};
	
	private Button saveButton;
	
	// 用数组资源为下拉框设置适配器
	static void setSpinnerAdapter(DeliveryAddressActivity activity, Spinner spinner, int arrayId) {
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(activity, arrayId,
				android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.deliver_info);
		
		MyApplication.getInstance().addActivity(this);
		
		// uid is null when the Intent carries no "uid" extra.
		uid = getIntent().getStringExtra("uid");
		
		titleText = (TextView) findViewById(R.id.txt_add_title);
		titleText.setText(R.string.label_delivery_address);
		
		backImage = (ImageView) findViewById(R.id.image_back_to1);
		backImage.setOnClickListener(new DeliveryAddressCloseListener(this));
		
		
		nameEdit = (EditText) findViewById(R.id.input_receiver_name);
		phoneEdit = (EditText) findViewById(R.id.input_receiver_mobile);
		addressEdit = (EditText) findViewById(R.id.input_receiver_address);
		zipEdit = (EditText) findViewById(R.id.input_receiver_post);
		
		provinceSpinner = (Spinner) findViewById(R.id.cmb_deliver_info1);
		
		// The prompt is the title shown when the spinner opens its choices as a dialog.
		provinceSpinner.setPrompt("请选择省份");
        provinceAdapter = ArrayAdapter.createFromResource(this, R.array.province, android.R.layout.simple_spinner_item);
        provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        provinceSpinner.setAdapter(provinceAdapter);
        
        provinceSpinner.setOnItemSelectedListener(new ProvinceSelectedListener(this));
		saveButton = (Button) findViewById(R.id.save_deliver);
		
		saveButton.setOnClickListener(new SaveAddressClickListener(this));
		// handler is assigned only after both listeners are set, so it is still null if either
		// listener fires before onCreate returns.
		handler = new DeliveryAddressHandler(this);
	}
}
