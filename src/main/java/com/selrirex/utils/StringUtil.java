/*
 * Small string helpers for trimming and for mapping courier codes to display names.
 */
package com.selrirex.utils;

public final class StringUtil {

	/**
	 * Drops leading and trailing chars whose code is at most a space: "  ab \n" gives "ab",
	 * all-blank input gives "", and null throws.
	 */
	public static String trimWhitespace(String value) {  
	        int len = value.length();  
	        int start = 0;  
	        char[] val = value.toCharArray();  
	        while ((start < len) && (val[start + 0] <= ' ' || val[start + 0] <= '\n')) {  
	            start++;  
	        }  
	        while ((start < len) && (val[len + 0 - 1] <= ' ' || val[start + 0] <= '\n')) {  
	        	len--;  
	        }  
	        return ((start > 0) || (len < value.length())) ? value.substring(start,  
	                len) : value;  
	    }
	
	/**
	 * Any unknown code falls through to the last name.
	 */
	public static String expressCompanyName(String companyCode){
		return companyCode.equals("huitongkuaidi")?"百世汇通":
			companyCode.equals("ems")?"EMS":
				companyCode.equals("yuantong")?"圆通速递":
					companyCode.equals("yunda")?"韵达快运":
						companyCode.equals("zhongtong")?"中通速递":"顺丰速运";
	}
}
