/*
 * Gathers the home page sections into eight arrays of other bean types, each set and read whole
 * through its accessor pair with no logic between.
 */
package com.selrirex.bean;

import java.io.Serializable;

//		主页面 食得趣
		public class HomePageBean implements Serializable{

			
			/**
			 * Serializing this bean writes every element of the non-null arrays, so each element
			 * type must be Serializable or writeObject throws NotSerializableException.
			 */
			private static final long serialVersionUID = 3472789168405597421L;
			
			
			/**
			 * newmenu and hotMenu share the element type hotMenu, so both sections carry the same
			 * shape of entry.
			 */
			private hotMenu newmenu[];	///  最新菜谱	
			
			private HomeLabBean	lab[];//		实验室
			/**
			 * The field hotMenu has the same name as its type; Java tells them apart by context,
			 * so in an expression inside this class hotMenu means the field.
			 */
			private hotMenu hotMenu[];	//    		全部大作
			private nowFood nowFood[];	//			此时食物
			private hotSearchPeopleBean hotPeople[];//			全部人集


			private HomeSpecialBean special[];//专题
			
			private HomeWorksBean work[];//  最新首页作品展示List
			private HomeProduct product[]; //产品

			/**
			 * Getters return the stored array itself, not a copy, so changing an element through
			 * one changes this bean; setters likewise keep the caller's array.
			 */
			public HomeProduct[] getProduct() {
				return product;
			}
			public void setProduct(HomeProduct[] product) {
				this.product = product;
			}
			public HomeLabBean[] getLab() {
				return lab;
			}
			public void setLab(HomeLabBean[] lab) {
				this.lab = lab;
			}
			public hotMenu[] getNewmenu() {
				return newmenu;
			}
			public void setNewmenu(hotMenu[] newmenu) {
				this.newmenu = newmenu;
			}
			public HomeWorksBean[] getWork() {
				return work;
			}
			public void setWork(HomeWorksBean[] work) {
				this.work = work;
			}
			public HomeSpecialBean[] getSpecial() {
				return special;
			}
			public void setSpecial(HomeSpecialBean[] special) {
				this.special = special;
			}
			public hotMenu[] getHotMenu() {
				return hotMenu;
			}
			public void setHotMenu(hotMenu[] hotMenu) {
				this.hotMenu = hotMenu;
			}
			public nowFood[] getNowFood() {
				return nowFood;
			}
			public void setNowFood(nowFood[] nowFood) {
				this.nowFood = nowFood;
			}
			public hotSearchPeopleBean[] getHotPeople() {
				return hotPeople;
			}
			public void setHotPeople(hotSearchPeopleBean[] hotPeople) {
				this.hotPeople = hotPeople;
			}
			public static long getSerialversionuid() {
				return serialVersionUID;
			}

	
}
