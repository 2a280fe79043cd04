package com.lorlaza.footballmatch.bean;

import java.util.List;

/**
 * Team news for both sides. home and away share TeamMsg, and each one groups InfoMsg lines under a
 * typeNm heading, as in the sample above.
 */
public class Intelligence {

	/**
	 * away : {"infoList":[{"info":[{"type":37,"info":"佩兰因伤停出"},{"type":16,"info":"吕海因事停赛"},
	 * {"type":10,"info":"佩奥洛尼因伤停出"},{"type":37,"info":"卡雷拉因伤停出"},{"type":37,"info":"莫瑞尔，隆根甘因伤停出"
	 * },{"type":16,"info":"邓迪因身体不适"},{"type":10,"info":"伊辛巴巴耶娃因伤停出"}],"typeNm":"伤停"},
	 * {"info"
	 * :[{"type":10,"info":"梅内加佐，梅拉斯因伤停出"},{"type":37,"info":"普林加，维德拉因伤停出"} ]
	 * ,"typeNm":"可能的首发"}],"teamNm":"斯托克","teamId":2} home :
	 * {"infoList":[{"info":[{"type":16,"info":"
	 * 伊格纳谢维奇因个人禁赛"},{"type":10,"info
	 * ":"亚奇因伤停出"},{"type":37,"info":"乌利乔夫因伤停出"}],"typeNm"
	 * :"伤停"},{"info" :
	 * [{"type":10,"info":"科尔鲍，马扎拉尔因伤停出"},{"type":37,"info":"内斯塔
	 * ，普伊格，赫伯特因伤停出 "} ],"typeNm":"可能的首发"}],"teamNm":"奥萨苏纳","teamId":32}
	 */

	public TeamMsg away;
	/**
	 * infoList : [{"info":[{"type":16,"info":"
	 * 伊格纳谢维奇因个人禁赛"},{"type":10,"info":"亚
	 * 奇因伤停出"},{"type":37,"info":"乌利乔夫因伤停出"}],"typeNm":
	 * "伤停"},
	 * {"info":[
	 * {"type":10,"info":"科尔鲍，马扎拉尔因伤停出"},{"type"
	 * :37,"info":
	 * "内斯塔，普伊格，赫伯特因伤停出 "}],"typeNm":"可能的首发 "} ],"teamNm":"奥萨苏纳 ","teamId":32
	 */

	public TeamMsg home;

	/**
	 * These nested classes are non-static, so each instance needs an enclosing one. No list has an
	 * initializer, so every list starts null.
	 */
	public class TeamMsg {

		/**
		 * info : [{"type":16,"info":"伊格纳谢维奇因个人禁赛"},{"type":10,"info":"亚奇因伤停出"}
		 * ,{"type":37,"info":"乌利乔夫因伤停出"}] typeNm : 伤停
		 */

		public List<TeamInfo> infoList;
		public String teamNm;
		public int teamId;

		public class TeamInfo {
			/** "info": "佩兰因伤停出", "type": "37" */

			public String typeNm;
			public List<InfoMsg> info;

			public class InfoMsg {
				public String info;
				public int type;
			}
		}

	}
}
