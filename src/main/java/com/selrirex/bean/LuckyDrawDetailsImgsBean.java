/*
 * Wraps one lotterypic String, the element type of a lottery's image list.
 */
package com.selrirex.bean;

public class LuckyDrawDetailsImgsBean {
	private String lotterypic;

	public String getLotterypic() {
		return lotterypic;
	}

	public void setLotterypic(String lotterypic) {
		this.lotterypic = lotterypic;
	}
}
