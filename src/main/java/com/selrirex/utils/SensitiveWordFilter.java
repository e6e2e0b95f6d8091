/*
 * Masks listed words in a text with asterisks by running one regex replaceAll per list entry, in
 * array order.
 */
package com.selrirex.utils;

public final class SensitiveWordFilter {

	/**
	 * Entries may repeat; a repeat finds nothing left to replace because the first pass already
	 * masked it.
	 */
	private static String[] sensitiveWords = new String[]{ "一党专政", "乱交", "喷尿",
		"阴唇", "插插", "吹萧", "猛插", "喷精", "小穴", "精液", "幼交", "狂干", "兽交", "群交", "露毛",
		"潮吹", "肛交", "内射", "鸡巴", "阴茎", "开苞", "阴道", "阴蒂", "肉棍", "肉棒", "肉洞", "荡妇",
		"阴囊", "睾丸", "插我", "插你", "插她", "插他", "干你", "干她", "干他", "射精", "口交", "性交",
		"性骚扰", "屁眼", "阴户", "阴门", "阴毛", "鸡巴", "大法", "大纪元", "真善忍", "明慧网", "李洪志",
		"法轮", "法论", "法沦", "法伦", "发轮", "发沦", "发伦", "轮功", "轮攻", "沦功", "沦公", "沦攻",
		"论功", "论公", "伦攻", "伦功", "伦公", "六四", "台独", "柴玲", "魏京生", "台湾独立", "西藏独立",
		"新疆独立", "坐台", "暴动", "暴乱", "文字狱", "自焚", "张丕林", "一党", "专政", "法轮", "法论",
		"法沦", "法伦", "发轮", "发论", "发沦", "发伦", "轮功", "轮公", "轮攻", "沦功", "沦公", "沦攻",
		"论攻", "论功", "论公", "伦攻", "伦功", "伦公", "民运", "台独", "台湾独立", "西藏独立", "新疆独立",
		"暴乱", "文字狱", "张丕林", "抽插", "冰毒", "假币", "假币", "雷管", "炸药", "炸弹", "枪支", "枪支",
		"手枪", "手枪", "传九退三", "春药", "春药", "慈悲功", "大逼", "大法大福", "大纪园", "大法弟子",
		"大法洪传", "大法新闻社", "大法修炼者", "大法之声", "大砝弟子", "大花逼", "大记元", "大纪", "大纪元时报",
		"大纪元杂志", "大禁", "大陆当权者", "大陆独裁者", "大陆同修", "大学骚乱", "大圆满法", "大祚荣", "代缴",
		"代开", "代开", "挡坦克", "党保平安", "党棍", "党禁", "八老", "白立朴", "鲍戈", "鲍彤", "北美自由论坛",
		"博讯", "艾未未，蔡崇国", "曹长青", "陈炳基", "陈破空", "陈总统", "高智晟", "持不同政见", "赤匪", "赤化",
		"自由论坛", "达赖", "李登辉", "邓笑贫", "迪里夏提", "地下教会", "地下刊物", "J巴", "K粉", "毒品", "大麻",
		"海洛因", "艾司唑仑", "安定片", "八九见证", "办高利贷", "办理文凭", "办理证件", "办证", "卖淫，办理文凭",
		"办理证件", "报禁", "报码聊天", "暴力镇压", "爆炸物", "北美讲坛", "北美巡回讲法", "贝领", "被立王", "苯巴比妥",
		"苯乙酸诺龙", "变革之风", "财政部绝密", "藏春阁", "藏妇会", "藏青会", "操B", "操逼", "操比", "插B",
		"禅密功", "超常科学", "车仑", "成佛做主", "董宜胜", "独夫", "独立台湾会", "热比娅", "邓二世", "邓力群自述",
		"邓派", "狄玉明", "地西泮片", "地震天谴", "递进民主", "裸聊", "激情视频", "丁子霖", "叮丙诺菲", "定情粉",
		"定情药", "东北独立", "东方闪电", "全能神", "强奸", "轮奸", "迷药" };

	/**
	 * Throws NullPointerException for null text; empty text comes back empty. When an earlier
	 * entry lies inside a later, longer one, the earlier pass masks those characters first and the
	 * longer entry then never matches.
	 */
	public static String maskSensitiveWords(String text) {
		String sensitiveWord = "";
		String asterisk = "";
		for (int i = 0; i < sensitiveWords.length; i++) {// 循环比较每个敏感词汇
			sensitiveWord = sensitiveWords[i];
			// Words of one to four characters become that many asterisks, so the text keeps its
			// length.
			if (sensitiveWord.length() == 1) {
				asterisk = "*";
				text = text.replaceAll(sensitiveWord, asterisk);
			}else if(sensitiveWord.length() == 2){
				asterisk = "**";
				text = text.replaceAll(sensitiveWord, asterisk);
			}
			else if(sensitiveWord.length() == 3){
				asterisk = "***";
				text = text.replaceAll(sensitiveWord, asterisk);
			}
			else if(sensitiveWord.length() == 4){
				asterisk = "****";
				text = text.replaceAll(sensitiveWord, asterisk);
			}
			else {
				// Words of five or more characters always become exactly five asterisks, so a
				// six-character word shortens the text by one.
				asterisk = "*****";
				text = text.replaceAll(sensitiveWord, asterisk);
			}
		}
		return text;
	}

}
