/*
 * Part of the stand-in backend (see StubServer): one account.
 */
package stubserver;

class User {
    int userId;
    String telephone = "";
    /** md5 hex of the password, as the client sends it. */
    String password = "";
    String username = "";
    String sex = "未知";
    String userSign = "";
    String headerPic = "";
    String openid = "";
    int isBindingWechat;
    int totalScore;
    int restScore;
}
