/*
 * Holds one record of a value with its type and date, all strings, set and returned with no
 * parsing.
 */
package com.selrirex.bean;

public class ConversionDetailsBean {
	/**
	 * No field is checked or converted, so a numeric value must be parsed by the caller.
	 */
	private String tasteValue;
	private String tasteValueType;
	private String tasteValueDate;
	
	public String getTasteValue() {
		return tasteValue;
	}
	public void setTasteValue(String tasteValue) {
		this.tasteValue = tasteValue;
	}
	public String getTasteValueType() {
		return tasteValueType;
	}
	public void setTasteValueType(String tasteValueType) {
		this.tasteValueType = tasteValueType;
	}
	public String getTasteValueDate() {
		return tasteValueDate;
	}
	public void setTasteValueDate(String tasteValueDate) {
		this.tasteValueDate = tasteValueDate;
	}
}
