/*
 * Builds the form for adding or editing a delivery address: province, city and district spinners
 * filled from string-array resources, plus name, zip, phone and street fields. In onCreate the
 * province spinner gets its adapter first, its selected position then picks the entry of
 * cityArrayIds that fills the city spinner, and the city position picks the entry of
 * districtArrayIds that fills the district spinner, so the three must be set up in that order.
 * When the intent carries a non-empty "addressid" and a "state" of "update", the spinners and text
 * fields are preset from the OrderRecord passed as "orderBean". Back, save and province-change
 * events go to listener and handler objects that each receive this activity.
 */
package com.velnovex.android;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.ralrano.bean.OrderRecord;
import com.ralrano.bean.ApiResult;

public class DeliveryAddressAdd_UpdateActivity extends BaseActivity {
	private ImageView backButton;
	private Button saveButton;	
	private TextView titleText;
	private ArrayAdapter provinceAdapter;
	private ArrayAdapter cityAdapter;
	ArrayAdapter districtAdapter;
	Handler handler;
	Spinner provinceSpinner;
	Spinner districtSpinner;
	Spinner citySpinner;
	Integer provinceIndex;
	ApiResult saveResult;
	EditText nameEdit;
	EditText zipEdit;
	EditText detailEdit;
	EditText phoneEdit;
	String userId;
	AddUpdateSaveTask addressTask;
	String addressId;
	String consigneeName;
	String province;
	String city;
	String district;
	String phone;
	String zipCode;
	String address;
	/**
	 * Indexed by the province spinner's position to choose the city list; it holds a single entry.
	 */
	private int[] cityArrayIds = {R.array.cities_beijing};
	/**
	 * Indexed by the city spinner's position; each of the 14 entries is the district list for the
	 * city at that position, so its order must follow the order of the city array.
	 */
	int[] districtArrayIds = {R.array.districts_beijing,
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
	/**
	 * Edit mode needs this to equal "update" and addressId to be non-empty; any other value, or
	 * null, leaves the form blank for a new address.
	 */
	String state = "";
	Integer cityIndex;
	OrderRecord order = null;
	/**
	 * Replaces whatever the spinner showed with the items of the given string-array resource,
	 * using the platform's simple spinner layouts for both the closed view and the drop-down.
	 */
	void setSpinnerEntries(Spinner spinner, int arrayIds) {
		ArrayAdapter adapter = ArrayAdapter.createFromResource(this, arrayIds,
				android.R.layout.simple_spinner_item);
		// 设置下拉列表框的下拉选项样式
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// 将adapter 添加到spinner中
		spinner.setAdapter(adapter);

	}
	/**
	 * Linear search that compares str with each item's toString; the first match is selected and
	 * its index returned, and when nothing matches the selection is left alone and 0 is returned.
	 * For items "A", "B", "C" and str "B" it selects and returns 1. str must be non-null, since
	 * equals is called on it.
	 */
	public static int selectItemByText(Spinner spinner, String str) {
		int position=0;
		SpinnerAdapter adapter = spinner.getAdapter();
		// get the num of items
		int n = adapter.getCount();
		for (int i = 0; i < n; i++) {
			if (str.equals(adapter.getItem(i).toString())) {
				spinner.setSelection(i, true);;
				position = i;
				return i;
			}
		}

		return position;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.address_add_update);
		MyApplication.getInstance().addActivity(this);
		Intent intent = this.getIntent();
		userId = intent.getStringExtra("uid");
		addressId = intent.getStringExtra("addressid");
		state = intent.getStringExtra("state");
		order = (OrderRecord) intent.getSerializableExtra("orderBean");
		titleText = (TextView)findViewById(R.id.header_inc_title);
		titleText.setText(R.string.deliveryaddress_add_update);
		backButton = (ImageView)findViewById(R.id.header_inc_back);
		backButton.setOnClickListener(new AddUpdateCloseListener(this));
		nameEdit =(EditText)findViewById(R.id.address_name_edit);
		zipEdit = (EditText)findViewById(R.id.address_zip_edit);
		phoneEdit = (EditText)findViewById(R.id.address_phone_edit);
		detailEdit = (EditText)findViewById(R.id.address_detail_edit);
		provinceSpinner = (Spinner)this.findViewById(R.id.address_province_spinner);
		districtSpinner = (Spinner)this.findViewById(R.id.address_district_spinner);
		citySpinner = (Spinner)this.findViewById(R.id.address_city_spinner);
		provinceSpinner.setPrompt("");
		provinceAdapter = ArrayAdapter.createFromResource(
				this, R.array.provinces,
				android.R.layout.simple_spinner_item);
		// 设置下拉列表框的下拉选项样式
		provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// 将adapter 添加到spinner中
		provinceSpinner.setAdapter(provinceAdapter);
		// Read right after setAdapter, when a non-empty spinner sits on its first item, so this is
		// normally 0 and the city spinner starts with cityArrayIds[0].
		provinceIndex = provinceSpinner.getSelectedItemPosition();
		citySpinner.setPrompt("");
		setSpinnerEntries(citySpinner, cityArrayIds[provinceIndex]);
		// In edit mode the saved city is chosen by its text; a city that is not in the list falls
		// back to position 0.
		if(addressId!=null&&state!=null&&!addressId.equals("")&&state.equals("update")){
			int cityPosition = selectItemByText(citySpinner,order.getCity());
			citySpinner.setSelection(cityPosition);
		}
		// Read after the edit-mode preset so the district list matches the chosen city: city
		// position 3, for example, loads districtArrayIds[3].
		cityIndex = citySpinner.getSelectedItemPosition();
		districtSpinner.setPrompt("");
		setSpinnerEntries(districtSpinner, districtArrayIds[cityIndex]);
		if(addressId!=null&&state!=null&&!addressId.equals("")&&state.equals("update")){
			int districtPosition = selectItemByText(districtSpinner,order.getDistrict());
			districtSpinner.setSelection(districtPosition);
		}
		// Attached only after the city and district spinners have been filled and preset.
		provinceSpinner.setOnItemSelectedListener(new FirstLevelSelectedListener(this));
		
		//在编辑界面填充相关信息
		if(order!=null&&addressId!=null&&state!=null&&!addressId.equals("")&&state.equals("update")){
			nameEdit.setText(order.getConsigneeName());
			zipEdit.setText(order.getZipCode());
			phoneEdit.setText(order.getPhone());
			detailEdit.setText(order.getStreetAddress());
		}
		saveButton = (Button)findViewById(R.id.address_save_btn);
		saveButton.setOnClickListener(new SaveUpdateClickListener(this));
		handler = new AddUpdateHandler(this);	
	}
}
