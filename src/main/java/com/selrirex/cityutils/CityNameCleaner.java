/*
 * Deletes every occurrence of each listed administrative suffix from a city name, anywhere in the
 * string, working through the table in order.
 */
package com.selrirex.cityutils;

public final class CityNameCleaner {
    private static final String[] suffixes = new String[]
            {"市", "自治县", "地区", "蒙古族藏族自治州", "藏族羌族自治州", "藏族自治州", "彝族自治州", "回族自治州",
                    "蒙古自治州", "自治州", "地区", "林区"};

    public static String removeSuffixes(String name) {
        for (String suffix : suffixes)
            name = name.replace(suffix, "");
        return name;
    }
}
