/*
 * Groups plans under a named theme by listing their ids, with an index that orders the themes.
 */
package com.example.pray_daily.modules.plan;

import java.io.Serializable;
import java.util.List;

public class ThemeEntity implements Serializable {
    /**
     * Key of ModelPlan's theme tree map, so themes are ordered by it and a repeated index keeps
     * the later theme.
     */
    private int index;
    private String themeName;

    /**
     * Each id must match a loaded plan id, or the whole configuration copy is rejected.
     */
    private List<Integer> themePlans;


    public ThemeEntity(int index, String themeName, List<Integer> themePlans) {
        this.index = index;
        this.themeName = themeName;
        this.themePlans = themePlans;
    }

    public int getIndex() {
        return index;
    }

    public String getThemeName() {
        return themeName;
    }

    public List<Integer> getThemePlans() {
        return themePlans;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public void setThemePlans(List<Integer> themePlans) {
        this.themePlans = themePlans;
    }

}
