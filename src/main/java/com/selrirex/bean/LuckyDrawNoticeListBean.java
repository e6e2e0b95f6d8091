/*
 * Holds one lottery notice, with its turn, name, date and a list of LuckyDrawNoticeListChildBean
 * winners, behind plain accessor pairs.
 */
package com.selrirex.bean;

import java.util.List;

public class LuckyDrawNoticeListBean {
	private String lotteryTurn;//期数，显示格式：Turn
	private String  lotteryName;//标题
	/**
	 * The date is stored as given; nothing here checks it against the stated format.
	 */
	private String  lotteryDate;//日期，显示格式：yy-mm-dd
	private List<LuckyDrawNoticeListChildBean> lotteryWinerList;//得奖者列表
	/**
	 * Returns the stored list itself and is null until the setter runs, so callers need a null
	 * check before iterating.
	 */
	public List<LuckyDrawNoticeListChildBean> getLotteryWinerList() {
		return lotteryWinerList;
	}
	public void setLotteryWinerList(
			List<LuckyDrawNoticeListChildBean> lotteryWinerList) {
		this.lotteryWinerList = lotteryWinerList;
	}
	public String getLotteryTurn() {
		return lotteryTurn;
	}
	public void setLotteryTurn(String lotteryTurn) {
		this.lotteryTurn = lotteryTurn;
	}
	public String getLotteryName() {
		return lotteryName;
	}
	public void setLotteryName(String lotteryName) {
		this.lotteryName = lotteryName;
	}
	public String getLotteryDate() {
		return lotteryDate;
	}
	public void setLotteryDate(String lotteryDate) {
		this.lotteryDate = lotteryDate;
	}
}
