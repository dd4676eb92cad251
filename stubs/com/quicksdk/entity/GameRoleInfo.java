// Stand-in for the channel SDK's game role (see QuickSDK): keeps each field it is given, in order.
package com.quicksdk.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class GameRoleInfo {

    /**
     * Unlike the SDK's GameRoleInfo, which has a getter for each field, this stub has no getters;
     * values are kept only in this map and can be read back only through toString().
     */
    private final Map<String, String> fields = new LinkedHashMap<>();

    public void setServerID(String v) {
        fields.put("serverID", v);
    }

    public void setServerName(String v) {
        fields.put("serverName", v);
    }

    public void setGameRoleName(String v) {
        fields.put("gameRoleName", v);
    }

    public void setGameRoleID(String v) {
        fields.put("gameRoleID", v);
    }

    public void setGameUserLevel(String v) {
        fields.put("gameUserLevel", v);
    }

    public void setVipLevel(String v) {
        fields.put("vipLevel", v);
    }

    public void setGameBalance(String v) {
        fields.put("gameBalance", v);
    }

    public void setPartyName(String v) {
        fields.put("partyName", v);
    }

    public void setRoleCreateTime(String v) {
        fields.put("roleCreateTime", v);
    }

    public void setPartyId(String v) {
        fields.put("partyId", v);
    }

    public void setGameRoleGender(String v) {
        fields.put("gameRoleGender", v);
    }

    public void setGameRolePower(String v) {
        fields.put("gameRolePower", v);
    }

    public void setPartyRoleId(String v) {
        fields.put("partyRoleId", v);
    }

    public void setPartyRoleName(String v) {
        fields.put("partyRoleName", v);
    }

    public void setProfessionId(String v) {
        fields.put("professionId", v);
    }

    public void setProfession(String v) {
        fields.put("profession", v);
    }

    public void setFriendlist(String v) {
        fields.put("friendlist", v);
    }


    @Override
    public String toString() {
        return fields.toString();
    }
}
