/*
 * Groups two FameBean lists, hitTable and illustrates; both start empty, so a bean built without
 * data returns empty lists, though the setters accept null.
 */
package com.lorlaza.footballmatch.bean;

import java.util.ArrayList;
import java.util.List;

public class HallFameData {

   public List<FameBean> hitTable = new ArrayList<FameBean>();

   public List<FameBean> illustrates = new ArrayList<FameBean>();

    public List<FameBean> getHitTable() {
        return hitTable;
    }

    public void setHitTable(List<FameBean> hitTable) {
        this.hitTable = hitTable;
    }

    public List<FameBean> getIllustrates() {
        return illustrates;
    }

    public void setIllustrates(List<FameBean> illustrates) {
        this.illustrates = illustrates;
    }
}
