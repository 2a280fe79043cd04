/*
 * One company entry with an isDelete int and a selection flag that starts false.
 */
package com.lorlaza.footballmatch.bean;

public class OddsCompany{
    public boolean isChoosed = false;
    public String companyNm;
    public String companyId;
    public int isDelete;
}
