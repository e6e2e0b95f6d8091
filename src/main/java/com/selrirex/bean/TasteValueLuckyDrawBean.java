/*
 * Holds one lucky-draw entry as seven String fields, each read and written through a plain getter
 * and setter with no checks, conversion or defaults.
 */
package com.selrirex.bean;

/**
 * 美味值抽奖
 *
 */
public class TasteValueLuckyDrawBean {
	/**
	 * Every field starts as null until its setter runs, and each setter stores whatever reference
	 * it gets, including null or empty text.
	 */
	private String oldprice;
	private String lotteryId;
	private String lotteryName;
	/**
	 * Kept as text rather than a number, so any comparison or arithmetic on it must parse the
	 * string first.
	 */
	private String lotteryNowTasteValue;
	private String lotteryPic;
	private String lotteryState;
	private String lotterycontent;
	
	public String getLotteryState() {
		return lotteryState;
	}
	public void setLotteryState(String lotteryState) {
		this.lotteryState = lotteryState;
	}
	public String getLotteryId() {
		return lotteryId;
	}
	public void setLotteryId(String lotteryId) {
		this.lotteryId = lotteryId;
	}
	public String getLotteryName() {
		return lotteryName;
	}
	public void setLotteryName(String lotteryName) {
		this.lotteryName = lotteryName;
	}
	public String getOldprice() {
		return oldprice;
	}
	public void setOldprice(String oldprice) {
		this.oldprice = oldprice;
	}
	public String getLotteryNowTasteValue() {
		return lotteryNowTasteValue;
	}
	public void setLotteryNowTasteValue(String lotteryNowTasteValue) {
		this.lotteryNowTasteValue = lotteryNowTasteValue;
	}
	public String getLotteryPic() {
		return lotteryPic;
	}
	public void setLotteryPic(String lotteryPic) {
		this.lotteryPic = lotteryPic;
	}
	public String getLotterycontent() {
		return lotterycontent;
	}
	public void setLotterycontent(String lotterycontent) {
		this.lotterycontent = lotterycontent;
	}
	
}
