/*
 * Stand-in for the platform SDK's signed-in account: the sign-in and billing service is not part
 * of this project. See SuperPlatform.
 */
package cn.mibetia.supersdk.open;

public class SuperLogin {

    private final String openId;
    private final String username;
    private final String areaId;
    private final boolean authenticated;
    private final String birthday;

    SuperLogin(String openId, String username, String areaId, boolean authenticated, String birthday) {
        this.openId = openId;
        this.username = username;
        this.areaId = areaId;
        this.authenticated = authenticated;
        this.birthday = birthday;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUsername() {
        return username;
    }

    public String getAreaId() {
        return areaId;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    public String getBirthday() {
        return birthday;
    }
}
