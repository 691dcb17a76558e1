package com.ralrano.bean;

/**
 * A deal class (classlist): its id, name, display order, deal count (classcount) and the number of classes (count).
 */
public class DealClass {

	private String classId, className, displayOrder, count, classCount;

	public String getClassId() { return classId; }
	public String getClassName() { return className; }
	public String getCount() { return count; }
	public void setClassId(String classId) { this.classId = classId; }
	public void setClassName(String className) { this.className = className; }
	public void setDisplayOrder(String displayOrder) { this.displayOrder = displayOrder; }
	public void setCount(String count) { this.count = count; }
	public void setClassCount(String classCount) { this.classCount = classCount; }
}
