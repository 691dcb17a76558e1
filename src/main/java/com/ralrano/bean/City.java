package com.ralrano.bean;

/**
 * A city (citylist): its id, name, display order, deal count (citycount) and the number of cities (count).
 */
public class City {

	private String cityId, cityName, displayOrder, count, cityCount;

	public String getCityCount() { return cityCount; }
	public String getCityId() { return cityId; }
	public String getCityName() { return cityName; }
	public String getCount() { return count; }
	public String getDisplayOrder() { return displayOrder; }
	public void setCityId(String cityId) { this.cityId = cityId; }
	public void setCityName(String cityName) { this.cityName = cityName; }
	public void setDisplayOrder(String displayOrder) { this.displayOrder = displayOrder; }
	public void setCount(String count) { this.count = count; }
	public void setCityCount(String cityCount) { this.cityCount = cityCount; }
}
