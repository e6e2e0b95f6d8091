package com.selrirex.cityutils;

import com.selrirex.bean.SortModelBean;

import java.util.Comparator;

public final class SortModelComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        SortModelBean a = (SortModelBean) o1;
        SortModelBean b = (SortModelBean) o2;
        // Any pair involving 定位 or 热门 compares equal, so a stable sort leaves those entries in
        // place. All others sort by their letters.
        if (a.getSortLetters().equals("定位")
                || b.getSortLetters().equals("热门")
                || a.getSortLetters().equals("热门")
                || b.getSortLetters().equals("定位"))
            return 0;
        else
            return a.getSortLetters().compareTo(b.getSortLetters());
    }
}
