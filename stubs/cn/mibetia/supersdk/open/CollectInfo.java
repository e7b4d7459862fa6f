/*
 * Stand-in for the platform SDK's role event: the sign-in and billing service is not part of this
 * project. See SuperPlatform.
 */
package cn.mibetia.supersdk.open;

import java.util.Map;

public class CollectInfo {

    private final int action;
    private final String serverId;
    private final String serverName;
    private final String roleId;
    private final String roleName;
    private final int roleLevel;
    private final String description;
    private final Map<String, String> extInfo;

    public CollectInfo(int action, String serverId, String serverName, String roleId, String roleName,
                       int roleLevel, String description, Map<String, String> extInfo) {
        this.action = action;
        this.serverId = serverId;
        this.serverName = serverName;
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.description = description;
        this.extInfo = extInfo;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    @Override
    public String toString() {
        return "action=" + action + " serverId=" + serverId + " serverName=" + serverName
                + " roleId=" + roleId + " roleName=" + roleName + " level=" + roleLevel
                + " description=" + description + " ext=" + extInfo;
    }
}
