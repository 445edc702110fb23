/*
 * Stand-in for the Tencent live SDK: a command (number and parameter) sent to a live room, such
 * as "viewer left".
 */
package com.tencent.livesdk;

public class ILVCustomCmd {
    private int cmd;
    private ILVText.ILVTextType type = ILVText.ILVTextType.eGroupMsg;
    private String destId;
    private String param = "";

    public ILVCustomCmd() {
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public ILVText.ILVTextType getType() {
        return type;
    }

    public void setType(ILVText.ILVTextType type) {
        this.type = type;
    }

    public String getDestId() {
        return destId;
    }

    void setDestId(String destId) {
        this.destId = destId;
    }

    public String getParam() {
        return param;
    }

    void setParam(String param) {
        this.param = param;
    }
}
