/*
 * Describes one match row: the competition, both teams' names, logos and scores, start times as
 * strings, a status code with a separate status name, and collect and flash flags. Fields are
 * public and also exposed through getters and setters that neither check nor convert, and the
 * no-arg constructor leaves every field at its Java default.
 */
package com.lorlaza.footballmatch.bean;

public class MatchItemBean {

	public int eventId;
	/**
	 * Both times are kept as strings in whatever format they arrive in; nothing here parses or
	 * compares them.
	 */
	public String startGameTime;
	public String startBallTime;
	public int isCollect;
	/**
	 * The visitTeam fields mirror the homeTeam fields for the other side; scores are ints, so an
	 * unset score reads as 0, the same as a real 0.
	 */
	public int visitTeamScore;
	public String visitTeamName;
	public String visitTeamLogo;
	/**
	 * matchStatus holds the code and statusName holds separate text; each is set on its own, so
	 * nothing keeps the two in step.
	 */
	public int matchStatus;

	public int flashFlg;
	public int homeTeamScore;
	public String statusName;
	public String eventShortName;
	public String eventName;
	public String homeTeamName;
	public String homeTeamLogo;
	public int matchId;

	public MatchItemBean() {

	}

	public int getEventId() {
		return eventId;
	}

	public void setEventId(int eventId) {
		this.eventId = eventId;
	}

	public String getStartGameTime() {
		return startGameTime;
	}

	public void setStartGameTime(String startGameTime) {
		this.startGameTime = startGameTime;
	}

	public String getStartBallTime() {
		return startBallTime;
	}

	public void setStartBallTime(String startBallTime) {
		this.startBallTime = startBallTime;
	}

	public int getIsCollect() {
		return isCollect;
	}

	public void setIsCollect(int isCollect) {
		this.isCollect = isCollect;
	}

	public int getVisitTeamScore() {
		return visitTeamScore;
	}

	public void setVisitTeamScore(int visitTeamScore) {
		this.visitTeamScore = visitTeamScore;
	}

	public String getVisitTeamName() {
		return visitTeamName;
	}

	public void setVisitTeamName(String visitTeamName) {
		this.visitTeamName = visitTeamName;
	}

	public String getVisitTeamLogo() {
		return visitTeamLogo;
	}

	public void setVisitTeamLogo(String visitTeamLogo) {
		this.visitTeamLogo = visitTeamLogo;
	}

	public int getMatchStatus() {
		return matchStatus;
	}

	public void setMatchStatus(int matchStatus) {
		this.matchStatus = matchStatus;
	}

	public int getFlashFlg() {
		return flashFlg;
	}

	public void setFlashFlg(int flashFlg) {
		this.flashFlg = flashFlg;
	}

	public int getHomeTeamScore() {
		return homeTeamScore;
	}

	public void setHomeTeamScore(int homeTeamScore) {
		this.homeTeamScore = homeTeamScore;
	}

	public String getStatusName() {
		return statusName;
	}

	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}

	public String getEventShortName() {
		return eventShortName;
	}

	public void setEventShortName(String eventShortName) {
		this.eventShortName = eventShortName;
	}

	public String getEventName() {
		return eventName;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	public String getHomeTeamName() {
		return homeTeamName;
	}

	public void setHomeTeamName(String homeTeamName) {
		this.homeTeamName = homeTeamName;
	}

	public String getHomeTeamLogo() {
		return homeTeamLogo;
	}

	public void setHomeTeamLogo(String homeTeamLogo) {
		this.homeTeamLogo = homeTeamLogo;
	}

	public int getMatchId() {
		return matchId;
	}

	public void setMatchId(int matchId) {
		this.matchId = matchId;
	}

}
