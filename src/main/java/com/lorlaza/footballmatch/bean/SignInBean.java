/*
 * Carries a user's sign-in state (rule text, sign flag, signed days, scores, profile fields and
 * the userId, token, time and sign values) and passes it between Android components as a
 * Parcelable. writeToParcel puts eleven values in a fixed order, and the Parcel constructor reads
 * them back in exactly that order; any mismatch shifts every later field. signRule and isSign are
 * not in that sequence, so a copy rebuilt from a parcel has null and 0 for them.
 */
package com.lorlaza.footballmatch.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SignInBean implements Parcelable {

    /**
     * "userId": 127,
     * "token": "<token>",
     * "time": "1526546094909",
     * "sign": "<sign>",
     */
    public String signRule;
    public int isSign;
    private int userId;
    private String token;
    private String time;
    private String sign;

    /**
     * Leaves every field at its default; signDays is still the empty list from its initializer.
     */
    public SignInBean() {
    }

    /**
     * Reads in the write order: int userId, string token, ints restScore and totalScore, strings
     * scoreUrl and headerPic, int signDone, string username, the signDays list, then strings time
     * and sign.
     */
    protected SignInBean(Parcel in) {
        this.userId = in.readInt();
        this.token = in.readString();
        this.restScore = in.readInt();
        this.totalScore = in.readInt();
        this.scoreUrl = in.readString();
        this.headerPic = in.readString();
        this.signDone = in.readInt();
        this.username = in.readString();
        // A fresh list is filled by readList, which appends the values stored by writeList, using
        // Integer's class loader to read them back.
        this.signDays = new ArrayList<Integer>();
        in.readList(this.signDays, Integer.class.getClassLoader());
        this.time = in.readString();
        this.sign = in.readString();
    }

    public String getSignRule() {
        return signRule;
    }

    public void setSignRule(String signRule) {
        this.signRule = signRule;
    }

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * signDays : [0,2]
     * restScore : 0
     * totalScore : 5
     * scoreUrl : http://app.example/FootballMatchSysWeb/#/page/integralStore
     * headerPic : 1526441432100png
     * signDone : 0
     * username : user0001
     */
    public int restScore;
    public int totalScore;
    public String scoreUrl;
    public String headerPic;
    public int signDone;
    public String username;
    /**
     * Starts as an empty list, so getSignDays is non-null on a new instance until setSignDays
     * replaces it.
     */
    public List<Integer> signDays = new ArrayList<>();

    public int getRestScore() {
        return restScore;
    }

    public void setRestScore(int restScore) {
        this.restScore = restScore;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public String getScoreUrl() {
        return scoreUrl;
    }

    public void setScoreUrl(String scoreUrl) {
        this.scoreUrl = scoreUrl;
    }

    public String getHeaderPic() {
        return headerPic;
    }

    public void setHeaderPic(String headerPic) {
        this.headerPic = headerPic;
    }

    public int getSignDone() {
        return signDone;
    }

    public void setSignDone(int signDone) {
        this.signDone = signDone;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public List<Integer> getSignDays() {
        return signDays;
    }

    public void setSignDays(List<Integer> signDays) {
        this.signDays = signDays;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.userId);
        dest.writeString(this.token);
        dest.writeInt(this.restScore);
        dest.writeInt(this.totalScore);
        dest.writeString(this.scoreUrl);
        dest.writeString(this.headerPic);
        dest.writeInt(this.signDone);
        dest.writeString(this.username);
        // signDays sits ninth, between username and time; moving this call means moving the
        // readList call to the same spot.
        dest.writeList(this.signDays);
        dest.writeString(this.time);
        dest.writeString(this.sign);
    }


    /**
     * CREATOR is the static field Android looks up to rebuild a SignInBean from a Parcel; newArray
     * only allocates an array of nulls.
     */
    public static final Creator<SignInBean> CREATOR = new Creator<SignInBean>() {
        @Override
        public SignInBean createFromParcel(Parcel source) {
            return new SignInBean(source);
        }

        @Override
        public SignInBean[] newArray(int size) {
            return new SignInBean[size];
        }
    };
}
