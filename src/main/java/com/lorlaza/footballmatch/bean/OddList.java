/*
 * One odds row; isChoosed starts true, unlike OddsCompany, where it starts false.
 */
package com.lorlaza.footballmatch.bean;

public class OddList{
    public boolean isChoosed = true;
    public String fract;
    public int countNum;
    public String odd;
}
