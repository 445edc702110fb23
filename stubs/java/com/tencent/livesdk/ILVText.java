/*
 * Stand-in for the Tencent live SDK: a text message of a live room, its text, kind and the room
 * it was sent to.
 */
package com.tencent.livesdk;

public class ILVText {
    public enum ILVTextType {
        eGroupMsg
    }

    private String text;
    private ILVTextType type = ILVTextType.eGroupMsg;
    private String destId;

    public String getText() {
        return text;
    }

    public ILVTextType getType() {
        return type;
    }

    public String getDestId() {
        return destId;
    }

    void setText(String text) {
        this.text = text;
    }

    void setDestId(String destId) {
        this.destId = destId;
    }
}
