/*
 * Stand-in for the EaseMob chat SDK 2.x: the content of a message (see TextMessageBody).
 */
package com.easemob.chat;

public abstract class MessageBody {
}
