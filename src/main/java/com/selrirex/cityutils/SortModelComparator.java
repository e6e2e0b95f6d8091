package com.selrirex.cityutils;

import com.selrirex.bean.SortModelBean;

import java.util.Comparator;

public final class SortModelComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        SortModelBean a = (SortModelBean) o1;
        SortModelBean b = (SortModelBean) o2;
        // 定位 entries sort first and 热门 entries next, so a stable sort keeps their relative
        // order. All others sort by their letters.
        int ra = rank(a.getSortLetters());
        int rb = rank(b.getSortLetters());
        if (ra != rb || ra < 2)
            return ra - rb;
        else
            return a.getSortLetters().compareTo(b.getSortLetters());
    }

    private static int rank(String letters) {
        if (letters.equals("定位"))
            return 0;
        if (letters.equals("热门"))
            return 1;
        return 2;
    }
}
