/*
 * Holds one lottery's details: state and result codes, name, content, a small picture, oldPrice,
 * nowTasteValue and a list of LuckyDrawDetailsImgsBean images. Every scalar is a String with a
 * plain accessor pair. Unlike the Serializable beans nearby, it implements no interface.
 */
package com.selrirex.bean;

import java.util.List;

public class LuckyDrawDetailsBean {
	private String islottery;//是否抽过奖，0为没中奖，1为中过奖
	/**
	 * State codes are text, so "1".equals(lotteryState) is the sound test, and it returns false
	 * when the field is null.
	 */
	private String lotteryState;//0为抽奖结束，1为抽奖开始,2为即将开始
	private String lotterySmallPic;
	private String lotteryName;
	/**
	 * The setter stores the caller's list itself, so later changes to that list show through
	 * getLotteryImgs.
	 */
	private List<LuckyDrawDetailsImgsBean> lotteryImgs;
	private String oldPrice;
	private String nowTasteValue;
	public String getLotteryState() {
		return lotteryState;
	}
	public void setLotteryState(String lotteryState) {
		this.lotteryState = lotteryState;
	}
	public String getLotterySmallPic() {
		return lotterySmallPic;
	}
	public void setLotterySmallPic(String lotterySmallPic) {
		this.lotterySmallPic = lotterySmallPic;
	}
	public String getLotteryName() {
		return lotteryName;
	}
	public void setLotteryName(String lotteryName) {
		this.lotteryName = lotteryName;
	}
	public List<LuckyDrawDetailsImgsBean> getLotteryImgs() {
		return lotteryImgs;
	}
	public void setLotteryImgs(List<LuckyDrawDetailsImgsBean> lotteryImgs) {
		this.lotteryImgs = lotteryImgs;
	}
	public String getOldPrice() {
		return oldPrice;
	}
	public void setOldPrice(String oldPrice) {
		this.oldPrice = oldPrice;
	}
	public String getNowTasteValue() {
		return nowTasteValue;
	}
	public void setNowTasteValue(String nowTasteValue) {
		this.nowTasteValue = nowTasteValue;
	}
	/**
	 * Declared after most of the accessors; the placement has no effect.
	 */
	private String lotterycontent;//主题介绍
	public String getLotterycontent() {
		return lotterycontent;
	}
	public void setLotterycontent(String lotterycontent) {
		this.lotterycontent = lotterycontent;
	}
	public String getIslottery() {
		return islottery;
	}
	public void setIslottery(String islottery) {
		this.islottery = islottery;
	}
	
}
