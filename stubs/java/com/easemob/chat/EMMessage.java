/*
 * Stand-in for the EaseMob chat SDK 2.x: a chat message with its send status and transfer
 * progress (percent); the status is null until a send ends.
 */
package com.easemob.chat;

public class EMMessage {
    public enum Status {
        SUCCESS, FAIL
    }

    public Status status;
    public int progress;
}
