/*
 * Covers the delivery-address screens against a fresh TuanServer per test: the list for uid 1, the
 * add and edit form with its city and district spinners, delete through a confirm dialog, the
 * order form's own address entry, and the empty-field checks. After each action, Host.idleUntil
 * runs until the server's reply shows in the adapter or the progress dialog is gone. The server's
 * addresses table is then read directly to confirm what was stored. The seeded table holds one
 * address for user 1, which the tests add to, edit or delete.
 */
package com.velnovex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorrelia.android.api.TuanApi;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import tuan.server.TuanServer;

@RunWith(RobolectricTestRunner.class)
public class DeliveryAddressTest {
	private TuanServer server;

	@Before
	public void startServer() throws Exception {
		server = TuanServer.start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** The address list as the account page opens it, loaded. */
	private static DeliveryAddressListActivity openList() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeliveryAddressListActivity.class).putExtra("uid", "1");
		DeliveryAddressListActivity list = Robolectric.buildActivity(DeliveryAddressListActivity.class, intent).setup().get();
		// A null progress dialog means the first load has finished.
		Host.idleUntil(() -> list.progressDialog == null);
		return list;
	}

	private static String row(DeliveryAddressListActivity list, int position, int id) {
		// Waits until the row exists, since the list may still be filling.
		Host.idleUntil(() -> list.listAdapter.getCount() > position);
		// With no convertView and no parent, the adapter builds a fresh row to read.
		return ((TextView) list.listAdapter.getView(position, null, null).findViewById(id)).getText().toString();
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static void choose(Spinner spinner, int position) {
		// Idling the looper lets the selection, and any refill it triggers, take effect.
		spinner.setSelection(position);
		Host.idleUntil(() -> spinner.getSelectedItemPosition() == position);
	}

	private static JSONObject address(TuanServer server, int index) {
		return server.table("addresses").get(index);
	}

	@Test
	public void listsTheUsersAddressesAndGoesBack() {
		DeliveryAddressListActivity list = openList();
		assertEquals(1, list.listAdapter.getCount());
		assertEquals("张三", row(list, 0, R.id.address_item_name));
		assertEquals("13800138000", row(list, 0, R.id.address_item_phone));
		assertEquals("北京市东城区东直门街道东直门内大街1号 100007", row(list, 0, R.id.address_item_detail));
		list.findViewById(R.id.header_inc_back).performClick();
		assertTrue(list.isFinishing());
	}

	@Test
	public void addedAddressIsStoredWithItsPickedDistrictAndListed() throws Exception {
		DeliveryAddressListActivity list = openList();
		list.findViewById(R.id.address_list_add_btn).performClick();
		DeliveryAddressAdd_UpdateActivity add = Host.next(DeliveryAddressAdd_UpdateActivity.class);
		type(add, R.id.address_name_edit, "李四");
		type(add, R.id.address_phone_edit, "13700000000");
		type(add, R.id.address_detail_edit, "中关村大街2号");
		type(add, R.id.address_zip_edit, "100080");
		// City 3 refills the district spinner. Once the first district changes, the refill has
		// arrived and a district can be picked. City 3 and district 4 end up as the city and town
		// checked below.
		choose(add.citySpinner, 3);
		Host.idleUntil(() -> "万寿路街道".equals(String.valueOf(add.districtSpinner.getItemAtPosition(0))));
		choose(add.districtSpinner, 4);
		add.findViewById(R.id.address_save_btn).performClick();
		// Both must hold: the form has closed and the list has reloaded with the new row.
		Host.idleUntil(() -> add.isFinishing() && list.listAdapter.getCount() == 2);
		// Index 1, because the new address is appended after the seeded one.
		JSONObject added = address(server, 1);
		assertEquals("李四 北京市 海淀区 中关村街道 中关村大街2号 100080 13700000000", added.getString("name") + " "
				+ added.getString("province") + " " + added.getString("city") + " " + added.getString("town") + " "
				+ added.getString("address") + " " + added.getString("zip") + " " + added.getString("tel"));
		assertEquals("李四", row(list, 1, R.id.address_item_name));
	}

	@Test
	public void editedAddressKeepsItsPlaceAndChangesOnTheServer() throws Exception {
		DeliveryAddressListActivity list = openList();
		Host.idleUntil(() -> list.listAdapter.getCount() == 1);
		list.listAdapter.getView(0, null, null).performClick();
		DeliveryAddressAdd_UpdateActivity edit = Host.next(DeliveryAddressAdd_UpdateActivity.class);
		assertEquals("张三", ((EditText) edit.findViewById(R.id.address_name_edit)).getText().toString());
		// The edit form opens with both spinners set to the stored city and town.
		assertEquals("东城区", edit.citySpinner.getSelectedItem());
		assertEquals("东直门街道", edit.districtSpinner.getSelectedItem());
		type(edit, R.id.address_phone_edit, "13911112222");
		choose(edit.citySpinner, 4);
		Host.idleUntil(() -> "右安门街道".equals(String.valueOf(edit.districtSpinner.getItemAtPosition(0))));
		choose(edit.districtSpinner, 3);
		edit.findViewById(R.id.address_save_btn).performClick();
		// Waits for the form to close and for the list's reload to finish.
		Host.idleUntil(() -> edit.isFinishing() && list.progressDialog == null);
		// Still one row: the edit changed the seeded address in place.
		assertEquals(1, server.table("addresses").size());
		// Only the phone, city and town changed; the street and zip keep their seeded values.
		assertEquals("13911112222 丰台区 卢沟桥街道 东直门内大街1号 100007", address(server, 0).getString("tel") + " "
				+ address(server, 0).getString("city") + " " + address(server, 0).getString("town") + " "
				+ address(server, 0).getString("address") + " " + address(server, 0).getString("zip"));
		assertEquals("13911112222", row(list, 0, R.id.address_item_phone));
	}

	@Test
	public void deletedAddressLeavesTheServerAndTheList() {
		DeliveryAddressListActivity list = openList();
		Host.idleUntil(() -> list.listAdapter.getCount() == 1);
		// A long click asks for confirmation, and the dialog's positive button confirms the
		// delete.
		list.listAdapter.getView(0, null, null).performLongClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.idleUntil(() -> list.listAdapter.getCount() == 0 && list.progressDialog == null);
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertTrue(server.table("addresses").isEmpty());
	}

	@Test
	public void orderFormPickersFillCitiesThenDistricts() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeliveryAddressActivity.class).putExtra("uid", "1");
		DeliveryAddressActivity form = Robolectric.buildActivity(DeliveryAddressActivity.class, intent).setup().get();
		Host.idleUntil(() -> form.citySpinner != null && form.districtSpinner.getAdapter() != null);
		// Fourteen cities are offered, and the first city's districts fill the second spinner.
		assertEquals(14, form.citySpinner.getCount());
		assertEquals("东华门街道", form.districtSpinner.getItemAtPosition(0));
		// Position 13 is the last city, and picking it refills the districts.
		choose(form.citySpinner, 13);
		Host.idleUntil(() -> "滨河街道".equals(String.valueOf(form.districtSpinner.getItemAtPosition(0))));
	}

	@Test
	public void anEmptyFieldIsRefusedOnBothForms() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeliveryAddressAdd_UpdateActivity.class).putExtra("uid", "1");
		DeliveryAddressAdd_UpdateActivity add = Robolectric.buildActivity(DeliveryAddressAdd_UpdateActivity.class, intent).setup().get();
		type(add, R.id.address_name_edit, "李四");
		type(add, R.id.address_phone_edit, "13700000000");
		type(add, R.id.address_detail_edit, "中关村大街2号");
		// The add form is missing the zip and the order form the street address. Each save is
		// refused with one toast, two in all.
		add.findViewById(R.id.address_save_btn).performClick();
		intent = new Intent(RuntimeEnvironment.getApplication(), DeliveryAddressActivity.class).putExtra("uid", "1");
		DeliveryAddressActivity form = Robolectric.buildActivity(DeliveryAddressActivity.class, intent).setup().get();
		Host.idleUntil(() -> form.districtSpinner != null && form.districtSpinner.getSelectedItem() != null);
		type(form, R.id.input_receiver_name, "李四");
		type(form, R.id.input_receiver_mobile, "13700000000");
		type(form, R.id.input_receiver_post, "100080");
		form.findViewById(R.id.save_deliver).performClick();
		Host.idleUntil(() -> ShadowToast.shownToastCount() == 2);
		// Neither form closes, and the table keeps only the seeded row.
		assertFalse(add.isFinishing() || form.isFinishing());
		assertEquals(1, server.table("addresses").size());
	}

	@Test
	public void addressAddedFromTheOrderIsOfferedThere() throws Exception {
		// Logs user 1 in through the loginInfo preferences before the order screen opens.
		RuntimeEnvironment.getApplication().getSharedPreferences("loginInfo", Context.MODE_PRIVATE).edit()
				.putString("uid", "1").putString("username", "demo").commit();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class)
				.putExtra("tuanDetaildata", TuanApi.getTuan("11"));
		OrderActivity order = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
		RadioGroup addresses = order.findViewById(R.id.time_change);
		// One radio button per saved address, here the seeded one.
		Host.idleUntil(() -> addresses.getChildCount() == 1);
		order.findViewById(R.id.actionText).performClick();
		DeliveryAddressActivity form = Host.next(DeliveryAddressActivity.class);
		type(form, R.id.input_receiver_name, "李四");
		type(form, R.id.input_receiver_mobile, "13700000000");
		type(form, R.id.input_receiver_address, "东华门大街3号");
		type(form, R.id.input_receiver_post, "100006");
		// Waits for the district spinner to be filled and to have a selection before saving.
		Host.idleUntil(() -> form.districtSpinner != null && form.districtSpinner.getSelectedItem() != null);
		form.findViewById(R.id.save_deliver).performClick();
		Host.idleUntil(() -> form.isFinishing() && addresses.getChildCount() == 2);
		String offered = ((TextView) addresses.getChildAt(1)).getText().toString();
		// The new option begins with name, phone and the joined province, city, district and
		// street; startsWith leaves the rest of its text unchecked.
		assertTrue(offered, offered.startsWith("李四 13700000000 北京市东城区东华门街道东华门大街3号"));
		assertEquals("100006", address(server, 1).getString("zip"));
	}
}
